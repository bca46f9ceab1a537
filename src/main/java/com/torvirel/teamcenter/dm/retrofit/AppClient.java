package com.torvirel.teamcenter.dm.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.torvirel.utilities.BackendAddress;
import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the Teamcenter REST services (DM). BASE_URL is the one address of the
 * Teamcenter side: the APQP, risk-management and weight-management clients build theirs from it.
 * Every path of AppInterface is relative, so the address ends with "/".
 */
public class AppClient {

    public static final String BASE_URL = "https://teamcenter.corp.example/pdconnect/";

    private static Retrofit retrofit;

    /**
     * Callbacks run on the main thread, as every screen expects. Retrofit 2.9 picks this itself
     * only on a Dalvik VM, so the clients name it.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * One shared instance. The converter is a plain Gson, so fields without @Expose are sent too.
     */
    public static AppInterface getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendAddress.of(BASE_URL))
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(AppInterface.class);
    }

    /**
     * A client for the login call: the user name and password travel in an HTTP Basic
     * Authorization header of every request, never in the body. Not cached, since it holds the
     * credentials.
     */
    public static AppInterface getClientForSignup(String username, String password) {
        final String credentials = Credentials.basic(username, password);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request().newBuilder()
                                .header("Authorization", credentials)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        Retrofit signupRetrofit = new Retrofit.Builder()
                .baseUrl(BackendAddress.of(BASE_URL))
                .client(httpClient)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return signupRetrofit.create(AppInterface.class);
    }
}

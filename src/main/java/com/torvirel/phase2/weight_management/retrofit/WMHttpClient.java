/*
 * Hands out WMHttpInterface from one lazily built Retrofit instance that shares the base URL and
 * MAIN_THREAD executor of the imported AppClient. Two converter factories are registered and
 * Retrofit asks them in order: the JSONObject factory first, then Gson for every other type.
 */
package com.torvirel.phase2.weight_management.retrofit;

import com.torvirel.utilities.BackendAddress;
import com.torvirel.teamcenter.dm.retrofit.AppClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the weight-management service, on the Teamcenter address.
 */
public class WMHttpClient {

    private static Retrofit retrofit;

    public static WMHttpInterface getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendAddress.of(AppClient.BASE_URL))
                    .callbackExecutor(AppClient.MAIN_THREAD)
                    .addConverterFactory(new JSONObjectConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(WMHttpInterface.class);
    }

    /**
     * Replies declared as org.json.JSONObject are parsed as the JSON text they are; Gson reads the
     * rest.
     */
    static class JSONObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Exact class match; returning null tells Retrofit to try the next factory, which here
            // is Gson.
            if (type != JSONObject.class) {
                return null;
            }
            return new Converter<ResponseBody, JSONObject>() {
                @Override
                public JSONObject convert(ResponseBody body) throws IOException {
                    try {
                        // string() reads the whole body into memory; text that is not a JSON
                        // object becomes an IOException, which Retrofit reports as a failed call.
                        return new JSONObject(body.string());
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
            };
        }
    }
}

package com.torvirel.teamcenter.apqp.retrofit;

import com.torvirel.utilities.BackendAddress;
import com.torvirel.teamcenter.dm.retrofit.AppClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the APQP service. Three of its paths (setvisibilitydate, submitremarks,
 * documentslist) have the same names as DM paths with other bodies, so APQP lives under its own
 * "apqp/" folder of the Teamcenter address.
 */
public class APQPAppClient {

    public static final String BASE_URL = AppClient.BASE_URL + "apqp/";

    private static Retrofit retrofit;

    public static APQPAppInterface getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendAddress.of(BASE_URL))
                    .callbackExecutor(AppClient.MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(APQPAppInterface.class);
    }
}

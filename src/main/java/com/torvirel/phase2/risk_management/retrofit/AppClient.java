/*
 * Hands out the risk-management AppInterface from one Retrofit instance, built on the first call
 * and kept in a static field; later calls reuse it and only create a new interface proxy.
 */
package com.torvirel.phase2.risk_management.retrofit;

import com.torvirel.utilities.BackendAddress;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the risk-management service, on the Teamcenter address.
 */
public class AppClient {

    private static Retrofit retrofit;

    public static AppInterface getClient() {
        if (retrofit == null) {
            // Takes the base URL and the MAIN_THREAD callback executor from the other AppClient,
            // so replies arrive on that same executor; Gson converts the bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BackendAddress.of(com.torvirel.teamcenter.dm.retrofit.AppClient.BASE_URL))
                    .callbackExecutor(com.torvirel.teamcenter.dm.retrofit.AppClient.MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(AppInterface.class);
    }
}

package com.torvirel.phase2.weight_management.retrofit;

import com.torvirel.utilities.BackendAddress;
import com.torvirel.teamcenter.dm.retrofit.AppClient;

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
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(WMHttpInterface.class);
    }
}

/*
 * Retrofit description of the weight service's part-list POST; the request object is sent as the
 * body and the reply is read as a JSONObject.
 */
package com.torvirel.phase2.weight_management.retrofit;

import com.torvirel.phase2.weight_management.model.WMPartDetailsRequest;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WMHttpInterface {

    @POST("getWeightAllPartDetails")
    Call<JSONObject> WMPartDetailsAPI(@Body WMPartDetailsRequest wmPartDetailsRequest);
}

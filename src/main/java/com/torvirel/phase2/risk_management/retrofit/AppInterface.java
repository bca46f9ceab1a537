/*
 * Declares the Retrofit service for risk management: one call to list risk items, one to update a
 * risk and one to create a new risk. Each method sends its request object as the POST body to a
 * path relative to the Retrofit instance's base URL and returns a Call, which does nothing until
 * executed or enqueued.
 */
package com.torvirel.phase2.risk_management.retrofit;

import com.torvirel.phase2.risk_management.entities.request.CreateRiskRequest;
import com.torvirel.phase2.risk_management.entities.request.EditRiskRequest;
import com.torvirel.phase2.risk_management.entities.request.RiskListRequest;
import com.torvirel.phase2.risk_management.entities.response.CreateRiskResponse;
import com.torvirel.phase2.risk_management.entities.response.EditRiskResponse;
import com.torvirel.phase2.risk_management.entities.response.RiskListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppInterface {
    /**
     * The request body carries the filter for the list; the reply is parsed into RiskListResponse.
     */
    @POST("getRiskItemDetails")
    Call<RiskListResponse> getRiskList(@Body RiskListRequest riskListRequest);

    /**
     * Sends the edited risk to "updateRisk"; the result comes back as EditRiskResponse.
     */
    @POST("updateRisk")
    Call<EditRiskResponse> editRisk(@Body EditRiskRequest editRiskRequest);

    /**
     * Posts a new risk to "createNewRisk" and parses the reply as CreateRiskResponse.
     */
    @POST("createNewRisk")
    Call<CreateRiskResponse> saveCreate(@Body CreateRiskRequest createRiskRequest);
}

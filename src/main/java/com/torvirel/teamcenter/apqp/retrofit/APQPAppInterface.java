/*
 * Declares the Retrofit endpoints used by the APQP screens. Each method posts its request object
 * as the body, encoded by whatever converter the Retrofit instance is built with. The body goes to
 * a path resolved against that instance's base URL. Each method returns a Call that sends nothing
 * until execute or enqueue is called on it.
 */
package com.torvirel.teamcenter.apqp.retrofit;

import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPCftRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPDocumentRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPMainActivityRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPRefreshRemarksRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPRemarksRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPVisibilityRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.PartGroupRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPCftResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPDocumentResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPMainActivityResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPRefreshRemarksResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPRemarksResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPVisibilityResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.PartGroupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A client is obtained by passing this interface to Retrofit.create; method names are not sent,
 * only the annotation paths.
 */
public interface APQPAppInterface {

    @POST("partgroupdetails")

    Call<PartGroupResponse> PartGroupAPI(@Body PartGroupRequest partGroupRequest);

    @POST("part_activity_details")

    Call<APQPMainActivityResponse> MainActivtyAPI(@Body APQPMainActivityRequest mainActivityRequest);

    /**
     * The path names the sub-activity endpoint although the method is named for refreshing
     * remarks, so match server routes by the path string rather than the method name.
     */
    @POST("part_subactivity")

    Call<APQPRefreshRemarksResponse> RefreshRemarks(@Body APQPRefreshRemarksRequest refreshRemarksRequest);

    @POST("setvisibilitydate")

    Call<APQPVisibilityResponse> SetVisibilityDate(@Body APQPVisibilityRequest visibilityRequest);

    @POST("submitremarks")

    Call<APQPRemarksResponse> SubmitRemarks(@Body APQPRemarksRequest remarksRequest);

    @POST("documentslist")

    Call<APQPDocumentResponse> APQPDocument(@Body APQPDocumentRequest documentRequest);

    @POST("partcft_details")

    Call<APQPCftResponse> CftList(@Body APQPCftRequest cftRequest);


}

/*
 * Declares the backend's Retrofit endpoints. Each is a POST whose single argument is sent as the
 * request body. Its response body is converted to the named response type by the converter the
 * Retrofit instance is built with. Paths are resolved against that instance's base URL. A method
 * only builds a Call; nothing goes over the network until the caller executes or enqueues it.
 */
package com.torvirel.teamcenter.dm.retrofit;

import com.torvirel.teamcenter.TeamCenterLoginRequest;
import com.torvirel.teamcenter.TeamCenterLoginResponse;
import com.torvirel.teamcenter.dm.cloud.entities.request.ActivityRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.CftRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.DmRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.DocumentsRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.GatewayRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.ProjectListRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.RemarksRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.TlsRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.VisibilityDateRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.ActivityResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.CftResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.DmResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.DocumentsResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.GatewayResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.ProjectListResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.RemarksResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.TlsResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.VisibilityDateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppInterface {
    @POST("login")
    Call<TeamCenterLoginResponse> Login(@Body TeamCenterLoginRequest loginRequest);

    /**
     * This is overloaded with the ProjectListRequest method below. The compile-time type of the
     * argument decides whether "gateways" or "json/getAssignedProjectList" is called.
     */
    @POST("gateways")
    Call<GatewayResponse> ProjetcList(@Body GatewayRequest gatewayRequest);

    @POST("submitremarks")
    Call<RemarksResponse> Remarks(@Body RemarksRequest remarksRequest);

    @POST("dmlist")
    Call<DmResponse> DmList(@Body DmRequest dmRequest);

    @POST("tlslist")
    Call<TlsResponse> TLSList(@Body TlsRequest tlsRequest);

    @POST("cftmapping")
    Call<CftResponse> CFTList(@Body CftRequest cftRequest);

    @POST("activities")
    Call<ActivityResponse> ActivityList(@Body ActivityRequest activityRequest);

    @POST("documentslist")
    Call<DocumentsResponse> DocumentsList(@Body DocumentsRequest documentsRequest);

    @POST("setvisibilitydate")
    Call<VisibilityDateResponse> VisibilityDate(@Body VisibilityDateRequest visibilityDateRequest);

    /**
     * Passing a GatewayRequest to ProjetcList instead would post to "gateways", so callers must
     * hold the right request type.
     */
    @POST("json/getAssignedProjectList")
    Call<ProjectListResponse> ProjetcList(@Body ProjectListRequest dataObj);
}

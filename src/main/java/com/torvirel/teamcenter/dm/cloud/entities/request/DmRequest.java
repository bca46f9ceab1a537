/*
 * Carries the identifiers of a dm request: the BUID, user and project set plus a gateway id and
 * gateway name. Gson writes each field under the key in its @SerializedName, so the keys stay
 * fixed even though the field names mix camel case and snake case.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DmRequest {
    @SerializedName("BUID")
    @Expose
    private String bUID;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("gateway_id")
    @Expose
    private String gatewayId;
    /**
     * Here the Java name already equals its key gateway_name, and its accessors keep the
     * underscore.
     */
    @SerializedName("gateway_name")
    @Expose
    private String gateway_name;


    /**
     * Gateway id precedes gateway name; both are String, so swapping them still compiles.
     */
    public DmRequest(String bUID, String userid, String projectId, String gatewayId, String gateway_name) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.gatewayId = gatewayId;
        this.gateway_name = gateway_name;
    }

    public String getBUID() {
        return bUID;
    }

    public void setBUID(String bUID) {
        this.bUID = bUID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getGateway_name() {
        return gateway_name;
    }

    public void setGateway_name(String gateway_name) {
        this.gateway_name = gateway_name;
    }


}

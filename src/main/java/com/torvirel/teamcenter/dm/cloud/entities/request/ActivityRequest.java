/*
 * Carries the five identifiers of one activity request as a Gson-mapped body: BUID, user, project,
 * gateway and dm id. Each field maps to a fixed JSON key through @SerializedName, so renaming a
 * Java field leaves the wire format unchanged, while changing an annotation value changes it.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Activity request pojo
public class ActivityRequest {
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
    @SerializedName("dm_id")
    @Expose
    private String dmId;


    /**
     * All five parameters are String, so the order must match the fields; a swapped pair still
     * compiles and sends the wrong ids under each key.
     */
    public ActivityRequest(String bUID, String userid, String projectId, String gatewayId, String dmId) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.gatewayId = gatewayId;
        this.dmId = dmId;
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

    public String getDmId() {
        return dmId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }
}

/*
 * Carries the identifiers of one activity together with a remark text as a Gson-mapped body: BUID,
 * user, project, gateway, dm and activity id. Each field is written under the key in its
 * @SerializedName, such as remarksDesc as remarks_desc. Values are stored as given, with no
 * checks.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemarksRequest {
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
    @SerializedName("activity_id")
    @Expose
    private String activityId;
    /**
     * The remark text goes out as remarks_desc; its length and content pass through unchanged
     * here.
     */
    @SerializedName("remarks_desc")
    @Expose
    private String remarksDesc;

    /**
     * Seven String parameters must follow field order, with the remark last; a misplaced id still
     * compiles, and Gson leaves out a null one under default settings.
     */
    public RemarksRequest(String bUID, String userid, String projectId, String gatewayId, String dmId, String activityId, String remarksDesc) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.gatewayId = gatewayId;
        this.dmId = dmId;
        this.activityId = activityId;
        this.remarksDesc = remarksDesc;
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getRemarksDesc() {
        return remarksDesc;
    }

    public void setRemarksDesc(String remarksDesc) {
        this.remarksDesc = remarksDesc;
    }
}

/*
 * Holds the three values that Gson writes under the keys userid, BUID and project_id; unlike the
 * other request types it carries no part group or part key.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartGroupRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("BUID")
    @Expose
    private String bUID;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    /**
     * Parameter order is userid, bUID, projectId, which differs from APQPRefreshRemarksRequest,
     * where BUID comes first.
     */
    public PartGroupRequest(String userid, String bUID, String projectId) {
        this.userid = userid;
        this.bUID = bUID;
        this.projectId = projectId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBUID() {
        return bUID;
    }

    public void setBUID(String bUID) {
        this.bUID = bUID;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

}

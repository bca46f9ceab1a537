/*
 * Carries BUID, user id and project id as a Gson-mapped body under the keys BUID, userid and
 * project_id.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CftRequest {
    @SerializedName("BUID")
    @Expose
    private String bUID;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("project_id")
    @Expose
    private String projectId;

    /**
     * Nothing is checked here; a null argument leaves that field null, which default Gson leaves
     * out of the JSON.
     */
    public CftRequest(String bUID, String userid, String projectId) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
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


}

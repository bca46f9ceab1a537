/*
 * Carries BUID, user id and project id under the JSON keys BUID, userid and project_id, the same
 * three-field shape as CftRequest and GatewayRequest.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TlsRequest {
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
     * Arguments are stored as given; a null one leaves its field null and its key absent from
     * default Gson output.
     */
    public TlsRequest(String bUID, String userid, String projectId) {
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

/*
 * Carries BUID, user id and project id for a gateway request under the JSON keys BUID, userid and
 * project_id.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Gateway request pojo
public class GatewayRequest {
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
     * The parameter is spelled BUID but stored in bUID; Gson writes it under BUID either way
     * because the key comes from the annotation.
     */
    public GatewayRequest(String BUID, String userid, String projectId) {
        this.bUID = BUID;
        this.userid = userid;
        this.projectId = projectId;
    }

    public String getBUID() {
        return bUID;
    }

    public void setBUID(String BUID) {
        this.bUID = BUID;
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

/*
 * Holds the same four identifiers under the same JSON keys (userid, project_id, partgroup_id and
 * part_id) as APQPCftRequest, but as a separate type, so a change to one class's keys does not
 * carry over to the other.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPMainActivityRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    @SerializedName("partgroup_id")
    @Expose
    private String partgroupId;

    @SerializedName("part_id")
    @Expose
    private String partId;



    public APQPMainActivityRequest(String userid, String projectId, String partgroupId, String partId) {
        this.userid = userid;
        this.projectId = projectId;
        this.partgroupId = partgroupId;
        this.partId = partId;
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

    public String getPartgroupId() {
        return partgroupId;
    }

    public void setPartgroupId(String partgroupId) {
        this.partgroupId = partgroupId;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }


}

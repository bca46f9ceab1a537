/*
 * Carries four identifiers that Gson writes under the snake_case keys set by each @SerializedName,
 * such as project_id and partgroup_id, so the JSON keys follow the annotations rather than the
 * Java field names. The constructor sets every field at once with no checks, and the setters can
 * replace any of them afterwards.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPCftRequest {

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

    /**
     * Stores each argument as given, null included; with Gson's default settings a null field is
     * left out of the written JSON.
     */
    public APQPCftRequest(String userid, String projectId, String partgroupId, String partId) {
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

/*
 * Carries the identifiers that lead down to one activity as a Gson-mapped body: BUID, user,
 * project, gateway, dm and activity ids, plus a task category. Each value goes out under the key
 * named in its @SerializedName, for example activityId as activity_id. Fields are plain mutable
 * strings with no checks, so the caller must fill them all and keep them consistent with each
 * other.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//Documents request pojo
public class DocumentsRequest {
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
     * The task category is a free string here; no set of allowed values is enforced.
     */
    @SerializedName("task_category")
    @Expose
    private String taskCategory;

    /**
     * Seven String parameters in field order; any two swapped still compile, and a null one leaves
     * its key out under default Gson settings.
     */
    public DocumentsRequest(String bUID, String userid, String projectId, String gatewayId, String dmId, String activityId, String taskCategory) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.gatewayId = gatewayId;
        this.dmId = dmId;
        this.activityId = activityId;
        this.taskCategory = taskCategory;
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

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }
}

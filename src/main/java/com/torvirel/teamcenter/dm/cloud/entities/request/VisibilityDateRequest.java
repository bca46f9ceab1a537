/*
 * Carries the identifiers of one activity as a Gson-mapped body: BUID, user, project, gateway, dm
 * and activity ids, with a task category and two dates. Each field goes out under the key in its
 * @SerializedName, for example endDate as end_date and changedDate as changed_date. The dates are
 * held as plain strings, so the caller alone sets their format, and nothing here parses or checks
 * them.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisibilityDateRequest {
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
    @SerializedName("task_category")
    @Expose
    private String taskCategory;
    /**
     * End date and changed date are separate keys; setting one does not touch the other.
     */
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("changed_date")
    @Expose
    private String changedDate;

    /**
     * Nine String parameters in field order, ending with end date then changed date; swapping
     * those two still compiles and sends each date under the other's key.
     */
    public VisibilityDateRequest(String bUID, String userid, String projectId, String gatewayId, String dmId, String activityId, String taskCategory, String endDate, String changedDate) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.gatewayId = gatewayId;
        this.dmId = dmId;
        this.activityId = activityId;
        this.taskCategory = taskCategory;
        this.endDate = endDate;
        this.changedDate = changedDate;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }


    /**
     * Returns the stored string as is, or null if none was given.
     */
    public String getChangedDate() {
        return changedDate;
    }

    public void setChangedDate(String changedDate) {
        this.changedDate = changedDate;
    }
}

/*
 * Gathers eight string identifiers for one remarks refresh call and maps them to JSON keys in
 * mixed styles: BUID, MainActivityId and SubActivityId are capitalised, while the rest are
 * snake_case. Gson reads the annotated fields directly, so accessor names such as getBUID have no
 * effect on the JSON; only the @SerializedName values do. The constructor fills all eight fields
 * in one go and performs no checks.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPRefreshRemarksRequest {

    /**
     * The key is the upper-case BUID while the field is bUID; renaming the field leaves the JSON
     * unchanged, but changing the annotation value does not.
     */
    @SerializedName("BUID")
    @Expose
    private String bUID;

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

    @SerializedName("task_id")
    @Expose
    private String taskId;

    @SerializedName("MainActivityId")
    @Expose
    private String mainActivityId;

    @SerializedName("SubActivityId")
    @Expose
    private String subActivityId;


    /**
     * Arguments are positional and all Strings, so swapping two of them, for example taskId and
     * mainActivityId, still compiles and sends each value under the other key.
     */
    public APQPRefreshRemarksRequest(String bUID, String userid, String projectId, String partgroupId, String partId, String taskId, String mainActivityId, String subActivityId) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.partgroupId = partgroupId;
        this.partId = partId;
        this.taskId = taskId;
        this.mainActivityId = mainActivityId;
        this.subActivityId = subActivityId;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMainActivityId() {
        return mainActivityId;
    }

    public void setMainActivityId(String mainActivityId) {
        this.mainActivityId = mainActivityId;
    }

    public String getSubActivityId() {
        return subActivityId;
    }

    public void setSubActivityId(String subActivityId) {
        this.subActivityId = subActivityId;
    }

}

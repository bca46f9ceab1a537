/*
 * Packages a remark text together with the user, project, part group, part and task identifiers it
 * belongs to, written by Gson under the keys userid, project_id, partgroup_id, part_id, task_id
 * and remarks_desc. All six values are plain Strings set through the constructor, and the setters
 * let one instance be reused by overwriting fields in place.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPRemarksRequest {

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

    @SerializedName("remarks_desc")
    @Expose
    private String remarksDesc;

    /**
     * No field is derived from another; each argument is stored unchanged, so an empty remark is
     * sent as an empty string, while a null one is omitted under default Gson settings.
     */
    public APQPRemarksRequest(String userid, String projectId, String partgroupId, String partId, String taskId, String remarksDesc) {
        this.userid = userid;
        this.projectId = projectId;
        this.partgroupId = partgroupId;
        this.partId = partId;
        this.taskId = taskId;
        this.remarksDesc = remarksDesc;
    }

    /**
     *
     * @return
     * The userid
     */
    public String getUserid() {
        return userid;
    }

    /**
     *
     * @param userid
     * The userid
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     *
     * @return
     * The projectId
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     *
     * @param projectId
     * The project_id
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     *
     * @return
     * The partgroupId
     */
    public String getPartgroupId() {
        return partgroupId;
    }

    /**
     *
     * @param partgroupId
     * The partgroup_id
     */
    public void setPartgroupId(String partgroupId) {
        this.partgroupId = partgroupId;
    }

    /**
     *
     * @return
     * The partId
     */
    public String getPartId() {
        return partId;
    }

    /**
     *
     * @param partId
     * The part_id
     */
    public void setPartId(String partId) {
        this.partId = partId;
    }

    /**
     *
     * @return
     * The taskId
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     *
     * @param taskId
     * The task_id
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     *
     * @return
     * The remarksDesc
     */
    public String getRemarksDesc() {
        return remarksDesc;
    }

    /**
     *
     * @param remarksDesc
     * The remarks_desc
     */
    public void setRemarksDesc(String remarksDesc) {
        this.remarksDesc = remarksDesc;
    }

}

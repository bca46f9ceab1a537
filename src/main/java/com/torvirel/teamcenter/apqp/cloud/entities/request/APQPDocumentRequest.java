/*
 * Request body of four string identifiers that Gson writes as JSON under the keys BUID, userid,
 * project_id and task_id. All four are set once in the constructor and read only through getters,
 * so an instance never changes after it is built.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPDocumentRequest {

    @SerializedName("BUID")
    @Expose
    private String bUID;

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    @SerializedName("task_id")
    @Expose
    private String taskId;

    /**
     * Any argument may be null; a default Gson leaves null fields out of the JSON instead of
     * writing null.
     */
    public APQPDocumentRequest(String bUID, String userid, String projectId, String taskId) {
        this.bUID = bUID;
        this.userid = userid;
        this.projectId = projectId;
        this.taskId = taskId;
    }

    public String getBUID() {
        return bUID;
    }

    public String getUserid() {
        return userid;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTaskId() {
        return taskId;
    }
}

/*
 * Carries one gateway entry that Gson deserializes from a JSON object with lower-case snake_case
 * keys. Each key is mapped by the @SerializedName on its field and kept by @Expose where Gson
 * filters on it. All eight values are strings, including the completion percentage, the applicable
 * flag and the completion status, so callers parse or compare them as text. Gson matches by key
 * name, so the order of the fields and accessor pairs has no effect. The accessors only read or
 * assign the fields.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gateway {

    /**
     * A value such as "75" stays a string; numeric work needs parsing, plus handling for null when
     * the key is absent.
     */
    @SerializedName("percent_completion")
    @Expose
    private String percentCompletion;
    @SerializedName("milestone")
    @Expose
    private String milestone;
    @SerializedName("gateway_id")
    @Expose
    private String gatewayId;
    @SerializedName("gateway_name")
    @Expose
    private String gatewayName;
    @SerializedName("task_type")
    @Expose
    private String taskType;
    @SerializedName("project_id")
    @Expose
    private String projectId;
    /**
     * Not a boolean: a check for a true-like value must compare text, and the exact spelling the
     * server sends decides the result.
     */
    @SerializedName("applicable")
    @Expose
    private String applicable;
    @SerializedName("status_completion")
    @Expose
    private String statusCompletion;

    public String getMilestone() {
        return milestone;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getPercentCompletion() {
        return percentCompletion;
    }

    public void setPercentCompletion(String percentCompletion) {
        this.percentCompletion = percentCompletion;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getApplicable() {
        return applicable;
    }

    public void setApplicable(String applicable) {
        this.applicable = applicable;
    }

    public String getStatusCompletion() {
        return statusCompletion;
    }

    public void setStatusCompletion(String statusCompletion) {
        this.statusCompletion = statusCompletion;
    }

}

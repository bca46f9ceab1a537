/*
 * Carries one activity entry as Gson parses it from a reply's list, with each field matched to the
 * JSON key named in its @SerializedName. Every field is a String, including percentages, flags and
 * dates, so values arrive as text and no parsing or checking happens here. The getters and setters
 * only read and write the fields. Any field whose key is missing from the JSON stays null. The
 * class implements Serializable and holds only Strings, so an instance can pass through Java
 * serialization whole.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Activitylist implements Serializable {

    @SerializedName("dm_id")
    @Expose
    private String dmId;

    @SerializedName("gateway_id")
    @Expose
    private String gatewayId;
    @SerializedName("current_stage")
    @Expose
    private String currentStage;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("current_holder")
    @Expose
    private String currentHolder;


    @SerializedName("function_name")
    @Expose
    private String functionName;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    @SerializedName("owner_id")
    @Expose
    private String ownerId;

    @SerializedName("project_id")
    @Expose
    private String projectId;
    /**
     * Kept as text: Gson's String reading turns a JSON boolean true into "true" and a number into
     * its digits, so callers compare strings rather than test a boolean.
     */
    @SerializedName("applicable")
    @Expose
    private String applicable;
    /**
     * A missing or null key leaves this null, so calling a method directly on the getter's result
     * would throw NullPointerException.
     */
    @SerializedName("doc_exist")
    @Expose
    private String docExist;
    /**
     * Held as text even when the reply sends a number, so an id of 7 arrives as "7" and
     * comparisons between ids are string comparisons.
     */
    @SerializedName("act_id")
    @Expose
    private String actId;
    @SerializedName("status_completion")
    @Expose
    private String statusCompletion;
    @SerializedName("milestone")
    @Expose
    private String milestone;
    /**
     * A JSON number such as 40 is read as the text "40"; callers needing a number must parse it,
     * and a value like 40.5 fails Integer.parseInt but passes Double.parseDouble.
     */
    @SerializedName("percent_completion")
    @Expose
    private String percentCompletion;
    /**
     * Held separately from percent_completion in the same text form; nothing here relates the two
     * values.
     */
    @SerializedName("moderated_percent_completion")
    @Expose
    private String moderatedPercentCompletion;

    @SerializedName("act_name")
    @Expose
    private String actName;


    @SerializedName("task_type")
    @Expose
    private String taskType;
    /**
     * Stored exactly as the JSON text with no date parsing, so its format is whatever the reply
     * sends.
     */
    @SerializedName("plan_finish")
    @Expose
    private String planFinish;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * The Java field and the JSON key both use the spelling visibilty; the key must match the
     * reply character for character for Gson to fill it.
     */
    @SerializedName("visibilty_date")
    @Expose
    private String visibiltyDate;

    public String getVisibiltyDate() {
        return visibiltyDate;
    }

    public void setVisibiltyDate(String visibiltyDate) {
        this.visibiltyDate = visibiltyDate;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(String currentStage) {
        this.currentStage = currentStage;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCurrentHolder() {
        return currentHolder;
    }

    public void setCurrentHolder(String currentHolder) {
        this.currentHolder = currentHolder;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getPlanFinish() {
        return planFinish;
    }

    public void setPlanFinish(String planFinish) {
        this.planFinish = planFinish;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApplicable() {
        return applicable;
    }

    public void setApplicable(String applicable) {
        this.applicable = applicable;
    }

    public String getDocExist() {
        return docExist;
    }

    public void setDocExist(String docExist) {
        this.docExist = docExist;
    }

    public String getMilestone() {
        return milestone;
    }

    public void setMilestone(String milestone) {
        this.milestone = milestone;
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

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getModeratedPercentCompletion() {
        return moderatedPercentCompletion;
    }

    public void setModeratedPercentCompletion(String moderatedPercentCompletion) {
        this.moderatedPercentCompletion = moderatedPercentCompletion;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStatusCompletion() {
        return statusCompletion;
    }

    public void setStatusCompletion(String statusCompletion) {
        this.statusCompletion = statusCompletion;
    }

    public String getDmId() {
        return dmId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }
}

/*
 * Carries one entry of a DM list as Gson parses it, each field filled from the JSON key in its
 * @SerializedName. Its keys match Activitylist's apart from two: it adds dm_name and audit_data
 * and lacks act_id and act_name, so only 19 keys are shared between the two. Every field is a
 * String, and the class only stores and returns values, with no parsing, defaults or checks. A key
 * missing from the reply leaves its field null.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dmlist implements Serializable {

    /**
     * Read as text, so a numeric JSON id such as 15 arrives as "15"; comparing ids means comparing
     * strings.
     */
    @SerializedName("dm_id")
    @Expose
    private String dmId;
    /**
     * Present here but not in Activitylist, so an activity entry alone carries no DM name.
     */
    @SerializedName("dm_name")
    @Expose
    private String dmName;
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
    @SerializedName("task_type")
    @Expose
    private String taskType;
    /**
     * Raw date text; no format is enforced.
     */
    @SerializedName("plan_finish")
    @Expose
    private String planFinish;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("function_name")
    @Expose
    private String functionName;
    @SerializedName("role_name")
    @Expose
    private String roleName;
    @SerializedName("owner_id")
    @Expose
    private String ownerId;
    /**
     * A JSON boolean arrives as "true" or "false" and a number as its digits, since Gson's String
     * reading accepts both.
     */
    @SerializedName("applicable")
    @Expose
    private String applicable;
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("doc_exist")
    @Expose
    private String docExist;
    @SerializedName("milestone")
    @Expose
    private String milestone;
    /**
     * Text, not a number: a value of 75 is stored as "75", and callers must parse it; 75.5 fails
     * Integer.parseInt yet parses with Double.parseDouble.
     */
    @SerializedName("percent_completion")
    @Expose
    private String percentCompletion;
    /**
     * Separate from percent_completion; nothing here keeps the two consistent.
     */
    @SerializedName("moderated_percent_completion")
    @Expose
    private String moderatedPercentCompletion;
    /**
     * Kept as text like the other fields; the class sets no default, so it is null when the key is
     * absent.
     */
    @SerializedName("status_completion")
    @Expose
    private String statusCompletion;
    /**
     * The key is spelled visibilty, as in Activitylist, and must stay so to match the reply; the
     * value is kept as the raw date text.
     */
    @SerializedName("visibilty_date")
    @Expose
    private String visibiltyDate;

    /**
     * A plain String: if the reply sends a JSON object or array under audit_data, Gson throws
     * instead of filling the field. Its String reading accepts only strings, numbers, booleans and
     * null.
     */
    @SerializedName("audit_data")
    @Expose
    private String audit_data;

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

    public String getDmName() {
        return dmName;
    }

    public void setDmName(String dmName) {
        this.dmName = dmName;
    }

    public String getDmId() {
        return dmId;
    }

    public void setDmId(String dmId) {
        this.dmId = dmId;
    }

    public String getAudit_data() {
        return audit_data;
    }

    public void setAudit_data(String audit_data) {
        this.audit_data = audit_data;
    }
}

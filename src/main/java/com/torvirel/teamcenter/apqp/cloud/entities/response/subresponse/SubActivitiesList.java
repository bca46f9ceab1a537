/*
 * Holds one sub-activity record read from JSON by Gson, with each property kept as a String under
 * the exact key the service sends, snake_case and PascalCase keys mixed as they come. Every field
 * carries @Expose, so the record still maps fully when Gson is built to exclude fields lacking
 * that annotation. It implements Serializable and all its fields are Strings, so an instance can
 * travel in an Intent extra or Bundle. Setters only assign, so a key absent from the JSON leaves
 * its field null and its getter returns null.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field makes older serialized copies fail to deserialize with InvalidClassException.
 */
public class SubActivitiesList implements Serializable {

    @SerializedName("task_id")
    @Expose
    private String taskId;
    @SerializedName("SubActivityId")
    @Expose
    private String subActivityId;
    @SerializedName("SubActivityName")
    @Expose
    private String subActivityName;
    @SerializedName("task_owner_name")
    @Expose
    private String taskOwnerName;
    /**
     * Kept as a String: Gson's String handling also accepts a JSON number, so a value such as 75
     * arrives as "75" and callers must parse it themselves.
     */
    @SerializedName("Percentage")
    @Expose
    private String percentage;
    @SerializedName("doc_exist")
    @Expose
    private String docExist;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Dates stay as raw text; no parsing happens here, so any format check falls to the caller.
     */
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("Applicability")
    @Expose
    private String applicability;
    @SerializedName("complete_status")
    @Expose
    private String completeStatus;
    /**
     * The field is wBS while the key is "WBS" and the accessors are getWBS/setWBS; Gson binds by
     * the key only, so the casing difference does not affect parsing.
     */
    @SerializedName("WBS")
    @Expose
    private String wBS;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SubActivitySequence")
    @Expose
    private String subActivitySequence;
    @SerializedName("task_owner_user_id")
    @Expose
    private String taskOwnerUserId;
    @SerializedName("Role")
    @Expose
    private String role;
    @SerializedName("PlanEnd")
    @Expose
    private String planEnd;
    @SerializedName("VisibilityEnd")
    @Expose
    private String visibilityEnd;

    public String getApplicability() {
        return applicability;
    }

    public void setApplicability(String applicability) {
        this.applicability = applicability;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDocExist() {
        return docExist;
    }

    public void setDocExist(String docExist) {
        this.docExist = docExist;
    }

    public String getWBS() {
        return wBS;
    }

    public void setWBS(String wBS) {
        this.wBS = wBS;
    }

    public String getSubActivityId() {
        return subActivityId;
    }

    public void setSubActivityId(String subActivityId) {
        this.subActivityId = subActivityId;
    }

    public String getPlanEnd() {
        return planEnd;
    }

    public void setPlanEnd(String planEnd) {
        this.planEnd = planEnd;
    }

    public String getSubActivityName() {
        return subActivityName;
    }

    public void setSubActivityName(String subActivityName) {
        this.subActivityName = subActivityName;
    }

    public String getTaskOwnerName() {
        return taskOwnerName;
    }

    public void setTaskOwnerName(String taskOwnerName) {
        this.taskOwnerName = taskOwnerName;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getTaskOwnerUserId() {
        return taskOwnerUserId;
    }

    public void setTaskOwnerUserId(String taskOwnerUserId) {
        this.taskOwnerUserId = taskOwnerUserId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getSubActivitySequence() {
        return subActivitySequence;
    }

    public void setSubActivitySequence(String subActivitySequence) {
        this.subActivitySequence = subActivitySequence;
    }

    public String getVisibilityEnd() {
        return visibilityEnd;
    }

    public void setVisibilityEnd(String visibilityEnd) {
        this.visibilityEnd = visibilityEnd;
    }
}

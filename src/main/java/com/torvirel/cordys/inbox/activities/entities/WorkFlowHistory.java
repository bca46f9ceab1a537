/*
 * Maps one stage of a workflow history JSON array onto eleven text fields through Gson and exposes
 * each through a getter and setter. Every field carries @Expose, so all eleven are read and
 * written whether or not Gson is set to exclude fields without that annotation. It implements
 * Serializable, so parsed entries can also move as whole objects.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkFlowHistory implements Serializable {
    /**
     * Gson reads a JSON number into a String field as its text, so a stage number sent as 3 binds
     * here as "3".
     */
    @Expose
    @SerializedName("stage_number")
    private String stageNumber;
    @Expose
    @SerializedName("function")
    private String function;
    @Expose
    @SerializedName("cumulative_work")
    private String cumulativeWork;
    /**
     * Durations and cumulative work are plain text, so nothing here adds or compares them.
     */
    @Expose
    @SerializedName("plan_duration")
    private String planDuration;
    @Expose
    @SerializedName("actual_duration")
    private String actualDuration;
    @Expose
    @SerializedName("role")
    private String role;
    /**
     * The JSON key is "reamrks" exactly as written; Gson binds by this string, not by the Java
     * name, so renaming the field or its accessors is harmless but changing the annotation breaks
     * the match with payloads using this key.
     */
    @Expose
    @SerializedName("reamrks")
    private String reamrks;
    @Expose
    @SerializedName("approver")
    private String approver;
    @Expose
    @SerializedName("approval_date")
    private String approvalDate;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("stage_name")
    private String stageName;

    public String getStageNumber() {
        return stageNumber;
    }

    public void setStageNumber(String stageNumber) {
        this.stageNumber = stageNumber;
    }

    public String getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration(String actualDuration) {
        this.actualDuration = actualDuration;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getReamrks() {
        return reamrks;
    }

    public void setReamrks(String reamrks) {
        this.reamrks = reamrks;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public String getCumulativeWork() {
        return cumulativeWork;
    }

    public void setCumulativeWork(String cumulativeWork) {
        this.cumulativeWork = cumulativeWork;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}

/*
 * Carries the header data of one purchase requisition as a bag of properties: twenty-two text
 * fields, two Integer fields and a getter and setter pair for each. No method reads or changes any
 * other field, so values can be set in any order and none depends on another. Money values such as
 * totals, balances, estimates and cumulative amounts are held as text, so any sum or comparison
 * needs the caller to parse them first. The class implements Serializable so a filled instance can
 * move as one object.
 */
package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

public class PRHeaderDetails implements Serializable {

    /**
     * Amount fields hold text, not numbers: a value set as "1200.50" comes back as the same
     * string, with no rounding or formatting, so parsing rules live wherever the text is produced
     * or used.
     */
    private String requisitionNo, budgetBalance, initiationDate, cumRelReqAmt, justificationNote, totalValue, prdAmendmentVersion, description;
    private String cumTentReqAmt, estimatedValue, location, department, requestor, totalBudget,instanceId,general_remarks,budget_code,dated,initiatorName, plant, amendmentRemarks;
    /**
     * These two are boxed Integer rather than int, so they are null until set; assigning
     * getStatus() or getReferenceNumber() to an int while the field is still null throws
     * NullPointerException on unboxing.
     */
    private Integer referenceNumber, status;
    private String prApp;

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getAmendmentRemarks() {
        return amendmentRemarks;
    }

    public void setAmendmentRemarks(String amendmentRemarks) {
        this.amendmentRemarks = amendmentRemarks;
    }

    public String getBudgetBalance() {
        return budgetBalance;
    }

    public void setBudgetBalance(String budgetBalance) {
        this.budgetBalance = budgetBalance;
    }

    public String getCumRelReqAmt() {
        return cumRelReqAmt;
    }

    public void setCumRelReqAmt(String cumRelReqAmt) {
        this.cumRelReqAmt = cumRelReqAmt;
    }

    /**
     * Returns null when no status was set; check for null and compare with equals, since == on two
     * Integer objects compares identity and can fail for values outside the small cached range of
     * -128 to 127.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    /**
     * Same rule as getStatus: the reference number is only a usable number once a setter has
     * supplied one, otherwise this returns null.
     */
    public Integer getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(Integer referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getInitiationDate() {
        return initiationDate;
    }

    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    public String getEstimatedValue() {
        return estimatedValue;
    }

    public void setEstimatedValue(String estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public String getRequisitionNo() {
        return requisitionNo;
    }

    public void setRequisitionNo(String requisitionNo) {
        this.requisitionNo = requisitionNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJustificationNote() {
        return justificationNote;
    }

    public void setJustificationNote(String justificationNote) {
        this.justificationNote = justificationNote;
    }

    public String getPrApp() {
        return prApp;
    }

    public void setPrApp(String prApp) {
        this.prApp = prApp;
    }

    public String getCumTentReqAmt() {
        return cumTentReqAmt;
    }

    public void setCumTentReqAmt(String cumTentReqAmt) {
        this.cumTentReqAmt = cumTentReqAmt;
    }

    public String getTotalBudget() {
        return totalBudget;
    }

    public void setTotalBudget(String totalBudget) {
        this.totalBudget = totalBudget;
    }

    /**
     * The amendment version is text, so comparing versions as strings puts "10" before "9";
     * convert to a number first if an order is needed.
     */
    public String getPrdAmendmentVersion() {
        return prdAmendmentVersion;
    }

    public void setPrdAmendmentVersion(String prdAmendmentVersion) {
        this.prdAmendmentVersion = prdAmendmentVersion;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getGeneral_remarks() {
        return general_remarks;
    }

    public void setGeneral_remarks(String general_remarks) {
        this.general_remarks = general_remarks;
    }

    public String getBudget_code() {
        return budget_code;
    }

    public void setBudget_code(String budget_code) {
        this.budget_code = budget_code;
    }

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }
}

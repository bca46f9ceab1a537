/*
 * Gson binding for one purchase-request row in a filtered result: reference and PR numbers,
 * description, initiator, current owner, dates, money totals, amendment details and aging, each
 * tied by @SerializedName to a snake_case JSON key. Every value is kept as the raw string from the
 * reply, so callers do any number or date parsing. It maps the same JSON keys, with the same field
 * types, as PRListSubRes. Accessors only read and write the fields, so a missing key stays null.
 */
package com.torvirel.cordys.PRReports.cloud.response.subRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java serialization as a whole. No serialVersionUID is
 * declared, so the JVM derives one from the class's fields and members, and adding or renaming a
 * field changes it.
 */
public class PRFilterSubRes implements Serializable{

    @SerializedName("amendment_remarks")
    @Expose
    private String amendmentRemarks;
    @SerializedName("initiation_date")
    @Expose
    private String initiationDate;
    @SerializedName("current_owner")
    @Expose
    private String currentOwner;
    @SerializedName("pr_refno")
    @Expose
    private String prRefno;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("initiator_name")
    @Expose
    private String initiatorName;
    /**
     * totalAmount, totalBudget and totalValue are three separate keys stored as strings; nothing
     * here converts or sums them, and a value such as "1,200.50" reaches the UI as sent.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    @SerializedName("prno")
    @Expose
    private String prno;
    @SerializedName("total_budget")
    @Expose
    private String totalBudget;
    @SerializedName("total_value")
    @Expose
    private String totalValue;
    /**
     * The amendment version arrives as a string, so comparing versions is left to whoever reads
     * it.
     */
    @SerializedName("prd_amendment_version")
    @Expose
    private String prdAmendmentVersion;
    /**
     * aging is passed through exactly as sent; this class derives nothing from initiationDate.
     */
    @SerializedName("aging")
    @Expose
    private String aging;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getAmendmentRemarks() {
        return amendmentRemarks;
    }

    public void setAmendmentRemarks(String amendmentRemarks) {
        this.amendmentRemarks = amendmentRemarks;
    }

    public String getInitiationDate() {
        return initiationDate;
    }

    public void setInitiationDate(String initiationDate) {
        this.initiationDate = initiationDate;
    }

    public String getCurrentOwner() {
        return currentOwner;
    }

    public void setCurrentOwner(String currentOwner) {
        this.currentOwner = currentOwner;
    }

    public String getPrRefno() {
        return prRefno;
    }

    public void setPrRefno(String prRefno) {
        this.prRefno = prRefno;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrno() {
        return prno;
    }

    public void setPrno(String prno) {
        this.prno = prno;
    }

    public String getTotalBudget() {
        return totalBudget;
    }

    public void setTotalBudget(String totalBudget) {
        this.totalBudget = totalBudget;
    }

    public String getPrdAmendmentVersion() {
        return prdAmendmentVersion;
    }

    public void setPrdAmendmentVersion(String prdAmendmentVersion) {
        this.prdAmendmentVersion = prdAmendmentVersion;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

}

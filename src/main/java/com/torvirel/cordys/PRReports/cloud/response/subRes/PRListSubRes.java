/*
 * Gson binding for one purchase-request row in a list reply, with the same twelve snake_case keys
 * and string fields as PRFilterSubRes. Each accessor reads or writes its field directly, so absent
 * keys give null and values such as amounts and dates stay unparsed text. The class can take part
 * in Java serialization, which needs every field to be serializable; String is. Gson fills it
 * through reflection, so its fields are set without the setters being called.
 */
package com.torvirel.cordys.PRReports.cloud.response.subRes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever fields or members change,
 * and instances written earlier can then fail to read back.
 */
public class PRListSubRes implements Serializable{

    @SerializedName("amendment_remarks")
    @Expose
    private String amendmentRemarks;
    @SerializedName("initiation_date")
    @Expose
    private String initiationDate;
    @SerializedName("current_owner")
    @Expose
    private String currentOwner;
    /**
     * prRefno and prno come from separate keys, pr_refno and prno, and are kept apart here;
     * nothing links or checks one against the other.
     */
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
     * Money totals are strings, so sorting or adding them as text would order "900" after "1000".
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
    @SerializedName("prd_amendment_version")
    @Expose
    private String prdAmendmentVersion;
    /**
     * aging is stored as received; nothing in this class works it out from initiation_date.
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

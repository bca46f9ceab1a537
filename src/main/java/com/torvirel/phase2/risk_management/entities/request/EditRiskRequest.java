/*
 * Carries the fields of an edit to an existing risk for Gson to write as a JSON body, with each
 * key taken from its SerializedName. The risk is picked by item_id instead of a project. Besides
 * the fields shared with CreateRiskRequest, it adds six impact-area values and four review levels,
 * each with a _B value and remarks. It also adds start, due and tracking values, remarks,
 * controller and manager, a revised probability, impact and rank, lead approval and rejection, and
 * the status. All values are strings, and the accessors only store and return them, so any field
 * the caller does not set stays null.
 */
package com.torvirel.phase2.risk_management.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field carries Expose, so each is written even when Gson is set to include only exposed
 * fields.
 */
public class EditRiskRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * Selects which existing risk the edit applies to; CreateRiskRequest has no item_id and sends
     * e2_Project instead.
     */
    @SerializedName("item_id")
    @Expose
    private String itemId;

    /**
     * From here through e2_RiskFallBackPlan, the keys match those in CreateRiskRequest, so the
     * same values map to the same JSON names in both bodies.
     */
    @SerializedName("e2_Gateway")
    @Expose
    private String e2Gateway;

    @SerializedName("e2_RiskStatement")
    @Expose
    private String e2RiskStatement;

    @SerializedName("e2_RiskCategory")
    @Expose
    private String e2RiskCategory;

    @SerializedName("e2_RiskSubCategory")
    @Expose
    private String e2RiskSubCategory;

    @SerializedName("e2_RiskRootCause")
    @Expose
    private String e2RiskRootCause;

    @SerializedName("e2_RiskTrigger")
    @Expose
    private String e2RiskTrigger;

    @SerializedName("e2_RiskThreshold")
    @Expose
    private String e2RiskThreshold;

    /**
     * These three keys keep an underscore that the Java names drop, as in e2_Risk_Probability; the
     * values are strings, so a rank of 6 is sent as "6".
     */
    @SerializedName("e2_Risk_Probability")
    @Expose
    private String e2RiskProbability;

    @SerializedName("e2_Risk_Impact")
    @Expose
    private String e2RiskImpact;

    @SerializedName("e2_Risk_Rank")
    @Expose
    private String e2RiskRank;

    /**
     * The six impact-area keys, e2_RiskImpactScope through e2_RiskImpactBusiness, are sent next to
     * the overall e2_Risk_Impact; nothing in this class keeps them consistent with it.
     */
    @SerializedName("e2_RiskImpactScope")
    @Expose
    private String e2RiskImpactScope;

    @SerializedName("e2_RiskImpactSch")
    @Expose
    private String e2RiskImpactSch;

    @SerializedName("e2_RiskImpactCost")
    @Expose
    private String e2RiskImpactCost;

    @SerializedName("e2_RiskImpactQuality")
    @Expose
    private String e2RiskImpactQuality;

    @SerializedName("e2_RiskImpactResources")
    @Expose
    private String e2RiskImpactResources;

    @SerializedName("e2_RiskImpactBusiness")
    @Expose
    private String e2RiskImpactBusiness;

    @SerializedName("e2_ResponseStrategy")
    @Expose
    private String e2ResponseStrategy;

    @SerializedName("e2_RiskContingencyPlan")
    @Expose
    private String e2RiskContingencyPlan;

    @SerializedName("e2_RiskFallBackPlan")
    @Expose
    private String e2RiskFallBackPlan;

    /**
     * Each of the four review levels has its own _B key and its own _Remarks key, for example
     * e2_ReviewLvl1_B and e2_ReviewLvl1_Remarks. Setting one level does not touch any other.
     */
    @SerializedName("e2_ReviewLvl1_B")
    @Expose
    private String e2ReviewLvl1B;


    @SerializedName("e2_ReviewLvl2_B")
    @Expose
    private String e2ReviewLvl2B;


    @SerializedName("e2_ReviewLvl3_B")
    @Expose
    private String e2ReviewLvl3B;


    @SerializedName("e2_ReviewLvl4_B")
    @Expose
    private String e2ReviewLvl4B;

    /**
     * The remarks for each level go under e2_ReviewLvlN_Remarks, matching the _B key of the same
     * number N.
     */
    @SerializedName("e2_ReviewLvl1_Remarks")
    @Expose
    private String e2ReviewLvl1Remarks;

    @SerializedName("e2_ReviewLvl2_Remarks")
    @Expose
    private String e2ReviewLvl2Remarks;

    @SerializedName("e2_ReviewLvl3_Remarks")
    @Expose
    private String e2ReviewLvl3Remarks;

    @SerializedName("e2_ReviewLvl4_Remarks")
    @Expose
    private String e2ReviewLvl4Remarks;

    /**
     * Dates are plain strings, so their format is whatever the caller puts in; nothing here parses
     * or checks them.
     */
    @SerializedName("e2_RiskStartDate")
    @Expose
    private String e2RiskStartDate;

    @SerializedName("e2_RiskDueDate")
    @Expose
    private String e2RiskDueDate;

    @SerializedName("e2_RiskTrackingSchedule")
    @Expose
    private String e2RiskTrackingSchedule;


    /**
     * The key is e2_PM_Remarks, with underscores the Java name e2PMRemarks leaves out.
     */
    @SerializedName("e2_PM_Remarks")
    @Expose
    private String e2PMRemarks;


    /**
     * Controller and manager are separate strings under e2_RiskController and e2_RiskManager.
     */
    @SerializedName("e2_RiskController")
    @Expose
    private String e2RiskController;

    @SerializedName("e2_RiskManager")
    @Expose
    private String e2RiskManager;

    /**
     * The revised values are sent alongside the originals, but their keys have no extra
     * underscore: e2_RevisedRiskProbability, not e2_Revised_Risk_Probability.
     */
    @SerializedName("e2_RevisedRiskProbability")
    @Expose
    private String e2RevisedRiskProbability;

    @SerializedName("e2_RevisedRiskImpact")
    @Expose
    private String e2RevisedRiskImpact;

    @SerializedName("e2_RevisedRiskRank")
    @Expose
    private String e2RevisedRiskRank;

    /**
     * Lead approval and rejection travel under two separate keys, e2_RiskApprLead and
     * e2_RiskRejeLead.
     */
    @SerializedName("e2_RiskApprLead")
    @Expose
    private String e2RiskApprLead;

    @SerializedName("e2_RiskRejeLead")
    @Expose
    private String e2RiskRejeLead;

    /**
     * Status is free text under e2_RiskStatus; the class does not limit it to the five names that
     * RiskListAdapter maps to icons.
     */
    @SerializedName("e2_RiskStatus")
    @Expose
    private String e2RiskStatus;

    /**
     * Like every accessor below, these only read or write their one field, with no defaulting, so
     * a getter returns null until its setter is called.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * This getter only returns the stored item_id string; it is unrelated to an adapter's
     * getItemId.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getE2Gateway() {
        return e2Gateway;
    }

    public void setE2Gateway(String e2Gateway) {
        this.e2Gateway = e2Gateway;
    }

    public String getE2RiskStatement() {
        return e2RiskStatement;
    }

    public void setE2RiskStatement(String e2RiskStatement) {
        this.e2RiskStatement = e2RiskStatement;
    }

    public String getE2RiskCategory() {
        return e2RiskCategory;
    }

    public void setE2RiskCategory(String e2RiskCategory) {
        this.e2RiskCategory = e2RiskCategory;
    }

    public String getE2RiskSubCategory() {
        return e2RiskSubCategory;
    }

    public void setE2RiskSubCategory(String e2RiskSubCategory) {
        this.e2RiskSubCategory = e2RiskSubCategory;
    }

    public String getE2RiskRootCause() {
        return e2RiskRootCause;
    }

    public void setE2RiskRootCause(String e2RiskRootCause) {
        this.e2RiskRootCause = e2RiskRootCause;
    }

    public String getE2RiskTrigger() {
        return e2RiskTrigger;
    }

    public void setE2RiskTrigger(String e2RiskTrigger) {
        this.e2RiskTrigger = e2RiskTrigger;
    }

    public String getE2RiskThreshold() {
        return e2RiskThreshold;
    }

    public void setE2RiskThreshold(String e2RiskThreshold) {
        this.e2RiskThreshold = e2RiskThreshold;
    }

    public String getE2RiskProbability() {
        return e2RiskProbability;
    }

    public void setE2RiskProbability(String e2RiskProbability) {
        this.e2RiskProbability = e2RiskProbability;
    }

    public String getE2RiskImpact() {
        return e2RiskImpact;
    }

    public void setE2RiskImpact(String e2RiskImpact) {
        this.e2RiskImpact = e2RiskImpact;
    }

    public String getE2RiskRank() {
        return e2RiskRank;
    }

    public void setE2RiskRank(String e2RiskRank) {
        this.e2RiskRank = e2RiskRank;
    }

    public String getE2RiskImpactScope() {
        return e2RiskImpactScope;
    }

    public void setE2RiskImpactScope(String e2RiskImpactScope) {
        this.e2RiskImpactScope = e2RiskImpactScope;
    }

    public String getE2RiskImpactSch() {
        return e2RiskImpactSch;
    }

    public void setE2RiskImpactSch(String e2RiskImpactSch) {
        this.e2RiskImpactSch = e2RiskImpactSch;
    }

    public String getE2RiskImpactCost() {
        return e2RiskImpactCost;
    }

    public void setE2RiskImpactCost(String e2RiskImpactCost) {
        this.e2RiskImpactCost = e2RiskImpactCost;
    }

    public String getE2RiskImpactQuality() {
        return e2RiskImpactQuality;
    }

    public void setE2RiskImpactQuality(String e2RiskImpactQuality) {
        this.e2RiskImpactQuality = e2RiskImpactQuality;
    }

    public String getE2RiskImpactResources() {
        return e2RiskImpactResources;
    }

    public void setE2RiskImpactResources(String e2RiskImpactResources) {
        this.e2RiskImpactResources = e2RiskImpactResources;
    }

    public String getE2RiskImpactBusiness() {
        return e2RiskImpactBusiness;
    }

    public void setE2RiskImpactBusiness(String e2RiskImpactBusiness) {
        this.e2RiskImpactBusiness = e2RiskImpactBusiness;
    }

    public String getE2ResponseStrategy() {
        return e2ResponseStrategy;
    }

    public void setE2ResponseStrategy(String e2ResponseStrategy) {
        this.e2ResponseStrategy = e2ResponseStrategy;
    }

    public String getE2RiskContingencyPlan() {
        return e2RiskContingencyPlan;
    }

    public void setE2RiskContingencyPlan(String e2RiskContingencyPlan) {
        this.e2RiskContingencyPlan = e2RiskContingencyPlan;
    }

    public String getE2RiskFallBackPlan() {
        return e2RiskFallBackPlan;
    }

    public void setE2RiskFallBackPlan(String e2RiskFallBackPlan) {
        this.e2RiskFallBackPlan = e2RiskFallBackPlan;
    }


    /**
     * The review-level accessors come in the same per-level pairs as the fields, one _B getter and
     * setter per level.
     */
    public String getE2ReviewLvl1B() {
        return e2ReviewLvl1B;
    }

    public void setE2ReviewLvl1B(String e2ReviewLvl1B) {
        this.e2ReviewLvl1B = e2ReviewLvl1B;
    }

    public String getE2ReviewLvl2B() {
        return e2ReviewLvl2B;
    }

    public void setE2ReviewLvl2B(String e2ReviewLvl2B) {
        this.e2ReviewLvl2B = e2ReviewLvl2B;
    }

    public String getE2ReviewLvl3B() {
        return e2ReviewLvl3B;
    }

    public void setE2ReviewLvl3B(String e2ReviewLvl3B) {
        this.e2ReviewLvl3B = e2ReviewLvl3B;
    }

    public String getE2ReviewLvl4B() {
        return e2ReviewLvl4B;
    }

    public void setE2ReviewLvl4B(String e2ReviewLvl4B) {
        this.e2ReviewLvl4B = e2ReviewLvl4B;
    }

    public String getE2ReviewLvl1Remarks() {
        return e2ReviewLvl1Remarks;
    }

    public void setE2ReviewLvl1Remarks(String e2ReviewLvl1Remarks) {
        this.e2ReviewLvl1Remarks = e2ReviewLvl1Remarks;
    }

    public String getE2ReviewLvl2Remarks() {
        return e2ReviewLvl2Remarks;
    }

    public void setE2ReviewLvl2Remarks(String e2ReviewLvl2Remarks) {
        this.e2ReviewLvl2Remarks = e2ReviewLvl2Remarks;
    }

    public String getE2ReviewLvl3Remarks() {
        return e2ReviewLvl3Remarks;
    }

    public void setE2ReviewLvl3Remarks(String e2ReviewLvl3Remarks) {
        this.e2ReviewLvl3Remarks = e2ReviewLvl3Remarks;
    }

    public String getE2ReviewLvl4Remarks() {
        return e2ReviewLvl4Remarks;
    }

    public void setE2ReviewLvl4Remarks(String e2ReviewLvl4Remarks) {
        this.e2ReviewLvl4Remarks = e2ReviewLvl4Remarks;
    }

    /**
     * Start, due and tracking values pass through unchanged, in whatever text form the caller
     * chose.
     */
    public String getE2RiskStartDate() {
        return e2RiskStartDate;
    }

    public void setE2RiskStartDate(String e2RiskStartDate) {
        this.e2RiskStartDate = e2RiskStartDate;
    }

    public String getE2RiskDueDate() {
        return e2RiskDueDate;
    }

    public void setE2RiskDueDate(String e2RiskDueDate) {
        this.e2RiskDueDate = e2RiskDueDate;
    }

    public String getE2RiskTrackingSchedule() {
        return e2RiskTrackingSchedule;
    }

    public void setE2RiskTrackingSchedule(String e2RiskTrackingSchedule) {
        this.e2RiskTrackingSchedule = e2RiskTrackingSchedule;
    }

    public String getE2PMRemarks() {
        return e2PMRemarks;
    }

    public void setE2PMRemarks(String e2PMRemarks) {
        this.e2PMRemarks = e2PMRemarks;
    }

    public String getE2RiskController() {
        return e2RiskController;
    }

    public void setE2RiskController(String e2RiskController) {
        this.e2RiskController = e2RiskController;
    }

    public String getE2RiskManager() {
        return e2RiskManager;
    }

    public void setE2RiskManager(String e2RiskManager) {
        this.e2RiskManager = e2RiskManager;
    }

    /**
     * The revised accessors read and write separate fields, so setting a revised rank leaves
     * e2RiskRank as it was.
     */
    public String getE2RevisedRiskProbability() {
        return e2RevisedRiskProbability;
    }

    public void setE2RevisedRiskProbability(String e2RevisedRiskProbability) {
        this.e2RevisedRiskProbability = e2RevisedRiskProbability;
    }

    public String getE2RevisedRiskImpact() {
        return e2RevisedRiskImpact;
    }

    public void setE2RevisedRiskImpact(String e2RevisedRiskImpact) {
        this.e2RevisedRiskImpact = e2RevisedRiskImpact;
    }

    public String getE2RevisedRiskRank() {
        return e2RevisedRiskRank;
    }

    public void setE2RevisedRiskRank(String e2RevisedRiskRank) {
        this.e2RevisedRiskRank = e2RevisedRiskRank;
    }

    public String getE2RiskApprLead() {
        return e2RiskApprLead;
    }

    public void setE2RiskApprLead(String e2RiskApprLead) {
        this.e2RiskApprLead = e2RiskApprLead;
    }

    public String getE2RiskRejeLead() {
        return e2RiskRejeLead;
    }

    public void setE2RiskRejeLead(String e2RiskRejeLead) {
        this.e2RiskRejeLead = e2RiskRejeLead;
    }

    /**
     * The status returned here is the string most recently set, or null if none was set.
     */
    public String getE2RiskStatus() {
        return e2RiskStatus;
    }

    public void setE2RiskStatus(String e2RiskStatus) {
        this.e2RiskStatus = e2RiskStatus;
    }
}

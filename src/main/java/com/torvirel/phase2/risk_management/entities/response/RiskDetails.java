/*
 * Maps one nested block of risk attributes between JSON and Java through Gson. Every field is a
 * String bound by its @SerializedName key and flagged with @Expose. Values pass through the
 * getters and setters unchanged: nothing parses dates, ranks or probabilities, checks values, or
 * links related fields to each other. Fields are declared both above and below the accessors. Gson
 * finds fields by reflection and Java accepts field use before declaration, so this split has no
 * effect on mapping.
 */
package com.torvirel.phase2.risk_management.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of a Risk also writes this object, which works because this class is
 * Serializable as well.
 */
public class RiskDetails implements Serializable {

    @Expose
    @SerializedName("e2_PM_Remarks")
    private String e2PMRemarks;
    /**
     * The JSON key keeps underscores that the Java name drops, so "e2_ReviewLvl4_B" binds here as
     * e2ReviewLvl4B. Matching is exact and case-sensitive, so "e2_reviewlvl4_b" would be ignored.
     */
    @Expose
    @SerializedName("e2_ReviewLvl4_B")
    private String e2ReviewLvl4B;
    @Expose
    @SerializedName("e2_RiskManager")
    private String e2RiskManager;
    /**
     * Fields ending in App are separate strings beside their counterparts without the suffix;
     * e2RiskImpactBusiness, for example, is declared near the end. The class neither sets nor
     * checks one from the other.
     */
    @Expose
    @SerializedName("e2_RiskImpactBusinessApp")
    private String e2RiskImpactBusinessApp;
    @Expose
    @SerializedName("e2_Project")
    private String e2Project;
    @Expose
    @SerializedName("e2_RiskController")
    private String e2RiskController;
    @Expose
    @SerializedName("e2_Gateway")
    private String e2Gateway;
    @Expose
    @SerializedName("e2_ReviewLvl2_Remarks")
    private String e2ReviewLvl2Remarks;
    /**
     * Has a counterpart, e2RiskImpactSchApp, that is stored independently; the two values can
     * disagree without any error.
     */
    @Expose
    @SerializedName("e2_RiskImpactSch")
    private String e2RiskImpactSch;
    @Expose
    @SerializedName("e2_RiskTrigger")
    private String e2RiskTrigger;
    @Expose
    @SerializedName("e2_RiskRootCause")
    private String e2RiskRootCause;
    @Expose
    @SerializedName("e2_ReviewLvl3_Remarks")
    private String e2ReviewLvl3Remarks;
    @Expose
    @SerializedName("e2_RiskSubCategory")
    private String e2RiskSubCategory;
    /**
     * This key and "owning_user" lack the e2_ prefix that every other key in this class carries,
     * so a search for e2_ keys misses them.
     */
    @Expose
    @SerializedName("owning_group")
    private String owningGroup;
    @Expose
    @SerializedName("e2_ReviewLvl4_Remarks")
    private String e2ReviewLvl4Remarks;
    @Expose
    @SerializedName("e2_RiskSource")
    private String e2RiskSource;
    /**
     * Dates stay as raw strings in whatever format the JSON sends. Comparing or sorting them as
     * text matches date order only for formats such as yyyy-MM-dd.
     */
    @Expose
    @SerializedName("e2_RiskDueDate")
    private String e2RiskDueDate;
    /**
     * The key has an extra underscore ("e2_Risk_Impact"), unlike "e2_RiskImpactSch" and the other
     * impact keys. A JSON property named "e2_RiskImpact" would not reach this field.
     */
    @Expose
    @SerializedName("e2_Risk_Impact")
    private String e2RiskImpact;
    @Expose
    @SerializedName("e2_RiskStartDate")
    private String e2RiskStartDate;
    @Expose
    @SerializedName("e2_ReviewLvl2_B")
    private String e2ReviewLvl2B;
    @Expose
    @SerializedName("e2_ReviewLvl3_B")
    private String e2ReviewLvl3B;
    @Expose
    @SerializedName("e2_RiskCategory")
    private String e2RiskCategory;
    @Expose
    @SerializedName("e2_ReviewLvl1_B")
    private String e2ReviewLvl1B;
    /**
     * Probability is kept as text with no numeric check. Compared as strings, "10" sorts before
     * "9", so convert before any arithmetic or ordering.
     */
    @Expose
    @SerializedName("e2_Risk_Probability")
    private String e2RiskProbability;
    @Expose
    @SerializedName("e2_RiskImpactResources")
    private String e2RiskImpactResources;
    @Expose
    @SerializedName("e2_RiskImpactResourceApp")
    private String e2RiskImpactResourceApp;
    @Expose
    @SerializedName("e2_RiskImpactScope")
    private String e2RiskImpactScope;
    @Expose
    @SerializedName("e2_RiskImpactScopeApp")
    private String e2RiskImpactScopeApp;
    @Expose
    @SerializedName("e2_RiskApprLead")
    private String e2RiskApprLead;
    @Expose
    @SerializedName("e2_ReviewLvl1_Remarks")
    private String e2ReviewLvl1Remarks;
    /**
     * Held apart from e2RiskRank further down; the class stores both and computes neither.
     */
    @Expose
    @SerializedName("e2_RevisedRiskRank")
    private String e2RevisedRiskRank;
    @Expose
    @SerializedName("e2_RiskRejeLead")
    private String e2RiskRejeLead;
    @Expose
    @SerializedName("e2_RiskImpactCostApp")
    private String e2RiskImpactCostApp;
    @Expose
    @SerializedName("e2_ResponseStrategy")
    private String e2ResponseStrategy;
    @Expose
    @SerializedName("e2_RiskImpactSchApp")
    private String e2RiskImpactSchApp;
    @Expose
    @SerializedName("e2_RiskTrackingSchedule")
    private String e2RiskTrackingSchedule;
    @Expose
    @SerializedName("e2_RiskThreshold")
    private String e2RiskThreshold;
    @Expose
    @SerializedName("e2_Risk_Rank")
    private String e2RiskRank;
    /**
     * Last field of the upper block; eight more mapped fields follow after the accessors.
     */
    @Expose
    @SerializedName("e2_RiskFallBackPlan")
    private String e2RiskFallBackPlan;

    /**
     * Accessors are plain reads and writes with no copying or validation, and a setter accepts
     * null. A null field is left out of Gson output unless that Gson instance is set to serialize
     * nulls.
     */
    public String getE2RiskTrackingSchedule() {
        return e2RiskTrackingSchedule;
    }

    public void setE2RiskTrackingSchedule(String e2RiskTrackingSchedule) {
        this.e2RiskTrackingSchedule = e2RiskTrackingSchedule;
    }

    public String getE2ReviewLvl1B() {
        return e2ReviewLvl1B;
    }

    public void setE2ReviewLvl1B(String e2ReviewLvl1B) {
        this.e2ReviewLvl1B = e2ReviewLvl1B;
    }

    public String getE2RiskImpactScopeApp() {
        return e2RiskImpactScopeApp;
    }

    public void setE2RiskImpactScopeApp(String e2RiskImpactScopeApp) {
        this.e2RiskImpactScopeApp = e2RiskImpactScopeApp;
    }

    /**
     * Each review level has a _B key and a _Remarks key stored as separate strings; nothing here
     * enforces any order between levels.
     */
    public String getE2ReviewLvl2B() {
        return e2ReviewLvl2B;
    }

    public void setE2ReviewLvl2B(String e2ReviewLvl2B) {
        this.e2ReviewLvl2B = e2ReviewLvl2B;
    }

    public String getE2RiskImpactCostApp() {
        return e2RiskImpactCostApp;
    }

    public void setE2RiskImpactCostApp(String e2RiskImpactCostApp) {
        this.e2RiskImpactCostApp = e2RiskImpactCostApp;
    }

    public String getE2ReviewLvl1Remarks() {
        return e2ReviewLvl1Remarks;
    }

    public void setE2ReviewLvl1Remarks(String e2ReviewLvl1Remarks) {
        this.e2ReviewLvl1Remarks = e2ReviewLvl1Remarks;
    }

    public String getE2RiskImpact() {
        return e2RiskImpact;
    }

    public void setE2RiskImpact(String e2RiskImpact) {
        this.e2RiskImpact = e2RiskImpact;
    }

    public String getE2RiskProbability() {
        return e2RiskProbability;
    }

    public void setE2RiskProbability(String e2RiskProbability) {
        this.e2RiskProbability = e2RiskProbability;
    }

    public String getE2ReviewLvl2Remarks() {
        return e2ReviewLvl2Remarks;
    }

    public void setE2ReviewLvl2Remarks(String e2ReviewLvl2Remarks) {
        this.e2ReviewLvl2Remarks = e2ReviewLvl2Remarks;
    }

    public String getE2ResponseStrategy() {
        return e2ResponseStrategy;
    }

    public void setE2ResponseStrategy(String e2ResponseStrategy) {
        this.e2ResponseStrategy = e2ResponseStrategy;
    }

    /**
     * Uses the key "e2_RiskRejeLead" exactly as spelled; a differently spelled JSON key would
     * leave this null.
     */
    public String getE2RiskRejeLead() {
        return e2RiskRejeLead;
    }

    public void setE2RiskRejeLead(String e2RiskRejeLead) {
        this.e2RiskRejeLead = e2RiskRejeLead;
    }

    public String getE2RevisedRiskRank() {
        return e2RevisedRiskRank;
    }

    public void setE2RevisedRiskRank(String e2RevisedRiskRank) {
        this.e2RevisedRiskRank = e2RevisedRiskRank;
    }

    public String getE2RiskImpactSchApp() {
        return e2RiskImpactSchApp;
    }

    public void setE2RiskImpactSchApp(String e2RiskImpactSchApp) {
        this.e2RiskImpactSchApp = e2RiskImpactSchApp;
    }

    public String getE2RiskThreshold() {
        return e2RiskThreshold;
    }

    public void setE2RiskThreshold(String e2RiskThreshold) {
        this.e2RiskThreshold = e2RiskThreshold;
    }

    public String getE2RiskApprLead() {
        return e2RiskApprLead;
    }

    public void setE2RiskApprLead(String e2RiskApprLead) {
        this.e2RiskApprLead = e2RiskApprLead;
    }

    /**
     * Returns the stored rank text unchanged; an absent "e2_Risk_Rank" key yields null, not an
     * empty string.
     */
    public String getE2RiskRank() {
        return e2RiskRank;
    }

    public void setE2RiskRank(String e2RiskRank) {
        this.e2RiskRank = e2RiskRank;
    }

    public String getE2ReviewLvl3Remarks() {
        return e2ReviewLvl3Remarks;
    }

    public void setE2ReviewLvl3Remarks(String e2ReviewLvl3Remarks) {
        this.e2ReviewLvl3Remarks = e2ReviewLvl3Remarks;
    }

    public String getE2RiskSubCategory() {
        return e2RiskSubCategory;
    }

    public void setE2RiskSubCategory(String e2RiskSubCategory) {
        this.e2RiskSubCategory = e2RiskSubCategory;
    }

    /**
     * Reads the value bound from "owning_group", one of the two keys here without the e2_ prefix.
     */
    public String getOwningGroup() {
        return owningGroup;
    }

    public void setOwningGroup(String owningGroup) {
        this.owningGroup = owningGroup;
    }

    public String getE2ReviewLvl4Remarks() {
        return e2ReviewLvl4Remarks;
    }

    public void setE2ReviewLvl4Remarks(String e2ReviewLvl4Remarks) {
        this.e2ReviewLvl4Remarks = e2ReviewLvl4Remarks;
    }

    public String getE2RiskDueDate() {
        return e2RiskDueDate;
    }

    public void setE2RiskDueDate(String e2RiskDueDate) {
        this.e2RiskDueDate = e2RiskDueDate;
    }

    public String getE2RiskSource() {
        return e2RiskSource;
    }

    public void setE2RiskSource(String e2RiskSource) {
        this.e2RiskSource = e2RiskSource;
    }

    public String getE2RiskController() {
        return e2RiskController;
    }

    public void setE2RiskController(String e2RiskController) {
        this.e2RiskController = e2RiskController;
    }

    public String getE2Gateway() {
        return e2Gateway;
    }

    public void setE2Gateway(String e2Gateway) {
        this.e2Gateway = e2Gateway;
    }

    public String getE2ReviewLvl3B() {
        return e2ReviewLvl3B;
    }

    public void setE2ReviewLvl3B(String e2ReviewLvl3B) {
        this.e2ReviewLvl3B = e2ReviewLvl3B;
    }

    public String getE2RiskTrigger() {
        return e2RiskTrigger;
    }

    public void setE2RiskTrigger(String e2RiskTrigger) {
        this.e2RiskTrigger = e2RiskTrigger;
    }

    public String getE2RiskRootCause() {
        return e2RiskRootCause;
    }

    public void setE2RiskRootCause(String e2RiskRootCause) {
        this.e2RiskRootCause = e2RiskRootCause;
    }

    public String getE2ReviewLvl4B() {
        return e2ReviewLvl4B;
    }

    public void setE2ReviewLvl4B(String e2ReviewLvl4B) {
        this.e2ReviewLvl4B = e2ReviewLvl4B;
    }

    public String getE2RiskManager() {
        return e2RiskManager;
    }

    public void setE2RiskManager(String e2RiskManager) {
        this.e2RiskManager = e2RiskManager;
    }

    public String getE2RiskImpactBusinessApp() {
        return e2RiskImpactBusinessApp;
    }

    public void setE2RiskImpactBusinessApp(String e2RiskImpactBusinessApp) {
        this.e2RiskImpactBusinessApp = e2RiskImpactBusinessApp;
    }

    public String getE2PMRemarks() {
        return e2PMRemarks;
    }

    public void setE2PMRemarks(String e2PMRemarks) {
        this.e2PMRemarks = e2PMRemarks;
    }

    public String getE2Project() {
        return e2Project;
    }

    public void setE2Project(String e2Project) {
        this.e2Project = e2Project;
    }

    public String getE2RiskCategory() {
        return e2RiskCategory;
    }

    public void setE2RiskCategory(String e2RiskCategory) {
        this.e2RiskCategory = e2RiskCategory;
    }

    public String getE2RiskStartDate() {
        return e2RiskStartDate;
    }

    public void setE2RiskStartDate(String e2RiskStartDate) {
        this.e2RiskStartDate = e2RiskStartDate;
    }

    public String getE2RiskFallBackPlan() {
        return e2RiskFallBackPlan;
    }

    public void setE2RiskFallBackPlan(String e2RiskFallBackPlan) {
        this.e2RiskFallBackPlan = e2RiskFallBackPlan;
    }

    /**
     * Reads a field declared below the accessors. Java resolves field names anywhere in the class
     * body, so this compiles regardless of position.
     */
    public String getE2RiskImpactQualityApp() {
        return e2RiskImpactQualityApp;
    }

    public void setE2RiskImpactQualityApp(String e2RiskImpactQualityApp) {
        this.e2RiskImpactQualityApp = e2RiskImpactQualityApp;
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

    public String getE2RiskImpactResourceApp() {
        return e2RiskImpactResourceApp;
    }

    public void setE2RiskImpactResourceApp(String e2RiskImpactResourceApp) {
        this.e2RiskImpactResourceApp = e2RiskImpactResourceApp;
    }

    /**
     * Returns the value of "e2_RiskImpactCost", which has a separate counterpart bound from
     * "e2_RiskImpactCostApp".
     */
    public String getE2RiskImpactCost() {
        return e2RiskImpactCost;
    }

    public void setE2RiskImpactCost(String e2RiskImpactCost) {
        this.e2RiskImpactCost = e2RiskImpactCost;
    }

    public String getE2RiskImpactBusiness() {
        return e2RiskImpactBusiness;
    }

    public void setE2RiskImpactBusiness(String e2RiskImpactBusiness) {
        this.e2RiskImpactBusiness = e2RiskImpactBusiness;
    }

    public String getE2RiskLive() {
        return e2RiskLive;
    }

    public void setE2RiskLive(String e2RiskLive) {
        this.e2RiskLive = e2RiskLive;
    }

    public String getE2RiskContingencyPlan() {
        return e2RiskContingencyPlan;
    }

    public void setE2RiskContingencyPlan(String e2RiskContingencyPlan) {
        this.e2RiskContingencyPlan = e2RiskContingencyPlan;
    }

    public String getE2RiskImpactSch() {
        return e2RiskImpactSch;
    }

    public void setE2RiskImpactSch(String e2RiskImpactSch) {
        this.e2RiskImpactSch = e2RiskImpactSch;
    }

    /**
     * Reads the value bound from "owning_user", declared in the lower field block.
     */
    public String getOwningUser() {
        return owningUser;
    }

    public void setOwningUser(String owningUser) {
        this.owningUser = owningUser;
    }

    public String getE2RiskStatement() {
        return e2RiskStatement;
    }

    public void setE2RiskStatement(String e2RiskStatement) {
        this.e2RiskStatement = e2RiskStatement;
    }

    /**
     * These fields belong to the same mapping as those above; Gson collects all declared fields no
     * matter where they sit in the class.
     */
    @Expose
    @SerializedName("e2_RiskImpactQuality")
    private String e2RiskImpactQuality;
    @Expose
    @SerializedName("e2_RiskStatement")
    private String e2RiskStatement;
    @Expose
    @SerializedName("owning_user")
    private String owningUser;
    /**
     * Bound from "e2_RiskLive" as text; the class attaches no boolean or enum meaning to it.
     */
    @Expose
    @SerializedName("e2_RiskLive")
    private String e2RiskLive;
    @Expose
    @SerializedName("e2_RiskImpactCost")
    private String e2RiskImpactCost;
    @Expose
    @SerializedName("e2_RiskImpactQualityApp")
    private String e2RiskImpactQualityApp;
    @Expose
    @SerializedName("e2_RiskContingencyPlan")
    private String e2RiskContingencyPlan;
    /**
     * Last mapped field; its counterpart with the App suffix is e2RiskImpactBusinessApp, declared
     * near the top.
     */
    @Expose
    @SerializedName("e2_RiskImpactBusiness")
    private String e2RiskImpactBusiness;

    /**
     * The final accessor pair sits after the lower field block and covers e2RiskImpactScope, whose
     * counterpart is e2RiskImpactScopeApp.
     */
    public String getE2RiskImpactScope() {
        return e2RiskImpactScope;
    }

    public void setE2RiskImpactScope(String e2RiskImpactScope) {
        this.e2RiskImpactScope = e2RiskImpactScope;
    }
}

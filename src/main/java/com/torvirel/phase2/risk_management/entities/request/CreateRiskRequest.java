/*
 * Holds the fields of a new risk as strings for Gson to write as a JSON request body. Each field's
 * JSON key comes from its SerializedName and not from its Java name; for example,
 * e2RiskProbability is written as "e2_Risk_Probability". Every field carries Expose, so each one
 * is still written when Gson is set to include only exposed fields. The getters and setters just
 * store and return values, without checks, so any field left unset stays null. With Gson's default
 * settings, null fields are left out of the JSON.
 */
package com.torvirel.phase2.risk_management.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateRiskRequest {

    /**
     * Sent under the key "userid"; the setter accepts any string, including an empty string or
     * null.
     */
    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * The project goes under e2_Project; EditRiskRequest has no such key and identifies the risk
     * by item_id instead.
     */
    @SerializedName("e2_Project")
    @Expose
    private String e2Project;

    /**
     * The gateway through the fallback plan use the same keys as the matching fields of
     * EditRiskRequest, so both bodies name these values the same way.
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
     * Probability, impact and rank are strings, so a value such as 3 is sent as the JSON string
     * "3". Their keys keep an underscore before Probability, Impact and Rank that the Java names
     * drop.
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
     * e2_RiskSource appears only in this request; EditRiskRequest has no field for it.
     */
    @SerializedName("e2_RiskSource")
    @Expose
    private String e2RiskSource;

    /**
     * The key is owning_user, in snake case unlike the e2_ keys; changing the annotation, and not
     * the field name, is what changes the JSON.
     */
    @SerializedName("owning_user")
    @Expose
    private String owningUser;

    /**
     * None of the accessors trims, validates or copies its value; whatever was set is exactly what
     * Gson writes.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getE2Project() {
        return e2Project;
    }

    public void setE2Project(String e2Project) {
        this.e2Project = e2Project;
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

    public String getE2RiskSource() {
        return e2RiskSource;
    }

    public void setE2RiskSource(String e2RiskSource) {
        this.e2RiskSource = e2RiskSource;
    }

    public String getOwningUser() {
        return owningUser;
    }

    public void setOwningUser(String owningUser) {
        this.owningUser = owningUser;
    }
}

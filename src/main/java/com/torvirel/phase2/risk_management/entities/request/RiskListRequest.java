package com.torvirel.phase2.risk_management.entities.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The risks of a project, narrowed by the choices of the filter screen. An empty or absent list
 * means no narrowing by that field.
 */
public class RiskListRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    /**
     * Review levels (PM, PL, PO, Head PO, APC).
     */
    @SerializedName("review_level")
    @Expose
    private List<String> reviewLevel;

    /**
     * Program risk sub-categories, e.g. "Cost (CT)".
     */
    @SerializedName("program_risk")
    @Expose
    private List<String> programRisk;

    /**
     * Technical and performance risk sub-categories, e.g. "Process (PR)".
     */
    @SerializedName("technical_risk")
    @Expose
    private List<String> technicalRisk;

    /**
     * External risk sub-categories, e.g. "Supplies (SU)".
     */
    @SerializedName("external_risk")
    @Expose
    private List<String> externalRisk;

    /**
     * Gateways, e.g. "KO".
     */
    @SerializedName("e2_Gateway")
    @Expose
    private List<String> gateway;

    /**
     * Risk statuses, e.g. "Active".
     */
    @SerializedName("e2_RiskStatus")
    @Expose
    private List<String> riskStatus;

    public RiskListRequest(String userid, String projectId, List<String> reviewLevel, List<String> programRisk,
                           List<String> technicalRisk, List<String> externalRisk, List<String> gateway, List<String> riskStatus) {
        this.userid = userid;
        this.projectId = projectId;
        this.reviewLevel = reviewLevel;
        this.programRisk = programRisk;
        this.technicalRisk = technicalRisk;
        this.externalRisk = externalRisk;
        this.gateway = gateway;
        this.riskStatus = riskStatus;
    }

    public String getUserid() {
        return userid;
    }

    public String getProjectId() {
        return projectId;
    }

    public List<String> getReviewLevel() {
        return reviewLevel;
    }

    public List<String> getProgramRisk() {
        return programRisk;
    }

    public List<String> getRiskStatus() {
        return riskStatus;
    }
}

/*
 * Gson model of a risk-list reply, holding the "risk_list" array as a list of Risk objects.
 */
package com.torvirel.phase2.risk_management.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RiskListResponse {

    /**
     * Starts as an empty list, so a reply that omits the key leaves an empty list rather than
     * null.
     */
    @SerializedName("risk_list")
    @Expose
    private List<Risk> riskList = new ArrayList<>();

    public List<Risk> getRiskList() {
        return riskList;
    }

    public void setRiskList(List<Risk> riskList) {
        this.riskList = riskList;
    }

}

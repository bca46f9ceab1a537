/*
 * Holds one risk record as Gson binds it from JSON: two plain strings and a nested RiskDetails
 * object under "risk_details". Gson matches each JSON key to the @SerializedName value, not to the
 * Java field name.
 */
package com.torvirel.phase2.risk_management.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Risk implements Serializable {

    @Expose
    @SerializedName("e2_RiskStatus")
    private String e2RiskStatus;
    @Expose
    @SerializedName("item_id")
    private String itemId;
    /**
     * Filled from a nested JSON object. It stays null when "risk_details" is absent, so callers
     * must check before reading details.
     */
    @Expose
    @SerializedName("risk_details")
    private RiskDetails riskDetails;

    public String getE2RiskStatus() {
        return e2RiskStatus;
    }

    public void setE2RiskStatus(String e2RiskStatus) {
        this.e2RiskStatus = e2RiskStatus;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public RiskDetails getRiskDetails() {
        return riskDetails;
    }

    public void setRiskDetails(RiskDetails riskDetails) {
        this.riskDetails = riskDetails;
    }


}

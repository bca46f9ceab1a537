/*
 * Gson target for a reply holding a "gateways" array of Gateway entries beside a "status" string.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Gateway;

import java.util.ArrayList;
import java.util.List;

public class GatewayResponse {

    /**
     * Starts empty, so a missing "gateways" key leaves an empty list; an explicit JSON null or the
     * setter can make it null.
     */
    @SerializedName("gateways")
    @Expose
    private List<Gateway> gateways = new ArrayList<>();
    /**
     * Null when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Gateway> getGateways() {
        return gateways;
    }

    public void setGateways(List<Gateway> gateways) {
        this.gateways = gateways;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

/*
 * Gson target for a reply carrying a "dmlist" array of Dmlist entries and a "status" string.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Dmlist;

import java.util.ArrayList;
import java.util.List;

public class DmResponse {

    /**
     * Empty by default, so a reply without "dmlist" gives an empty list, not null.
     */
    @SerializedName("dmlist")
    @Expose
    private List<Dmlist> dmlist = new ArrayList<>();
    /**
     * No default, so null when the reply has no "status" key.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Dmlist> getDmlist() {
        return dmlist;
    }

    public void setDmlist(List<Dmlist> dmlist) {
        this.dmlist = dmlist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

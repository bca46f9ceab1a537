/*
 * Carries one parsed reply: a status string and a list of Activitylist entries, each filled by
 * Gson from the JSON key named in its @SerializedName.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;

import java.util.ArrayList;
import java.util.List;

public class ActivityResponse {

    /**
     * Starts as an empty list, so a reply without this key yields no entries rather than null;
     * getActivitylist returns this same list, not a copy.
     */
    @SerializedName("activitylist")
    @Expose
    private List<Activitylist> activitylist = new ArrayList<>();
    @SerializedName("status")
    @Expose
    private String status;

    public List<Activitylist> getActivitylist() {
        return activitylist;
    }

    public void setActivitylist(List<Activitylist> activitylist) {
        this.activitylist = activitylist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

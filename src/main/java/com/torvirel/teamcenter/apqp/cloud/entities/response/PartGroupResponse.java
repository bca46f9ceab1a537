/*
 * Gson target for a reply whose "PartGroup" array becomes a list of PartGroup entries.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;

import java.util.ArrayList;
import java.util.List;

public class PartGroupResponse {

    /**
     * Empty by default, so a missing "PartGroup" key gives an empty list; an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("PartGroup")
    @Expose
    private List<PartGroup> partGroup = new ArrayList<PartGroup>();

    public List<PartGroup> getPartGroup() {
        return partGroup;
    }

    public void setPartGroup(List<PartGroup> partGroup) {
        this.partGroup = partGroup;
    }

}

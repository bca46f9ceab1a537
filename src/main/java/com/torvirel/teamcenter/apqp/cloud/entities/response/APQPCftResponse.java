/*
 * Gson target for a reply whose "PartCFT" array becomes a list of PartCFT entries.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;

import java.util.ArrayList;
import java.util.List;

public class APQPCftResponse {

    /**
     * Starts as an empty list, so a reply without the "PartCFT" key leaves it empty rather than
     * null; the setter can still put null here.
     */
    @SerializedName("PartCFT")
    @Expose
    private List<PartCFT> partCFT = new ArrayList<PartCFT>();

    public List<PartCFT> getPartCFT() {
        return partCFT;
    }

    public void setPartCFT(List<PartCFT> partCFT) {
        this.partCFT = partCFT;
    }

}

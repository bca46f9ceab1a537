package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One part of a part group, as the server sends it. Serializable, since part lists travel in
 * intent extras.
 */
public class PartList implements Serializable {

    @SerializedName("PartId")
    @Expose
    private String partId;
    @SerializedName("PartName")
    @Expose
    private String partName;

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

}

package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum____ implements Serializable {
    @SerializedName("specName")
    @Expose
    private String specName;
    @SerializedName("specUnit")
    @Expose
    private String specUnit;
    /**
     * A String: Gson reads a JSON number such as 12 or 2.5 into it as text, and setText then shows
     * the value (an Integer would be taken for a resource id).
     */
    @SerializedName("specValue")
    @Expose
    private String specValue;

    public String getSpecUnit() {
        return specUnit;
    }

    public void setSpecUnit(String specUnit) {
        this.specUnit = specUnit;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

}

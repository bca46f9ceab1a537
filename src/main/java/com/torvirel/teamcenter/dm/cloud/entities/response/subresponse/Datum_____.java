package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum_____ {
    @SerializedName("specName")
    @Expose
    private String specName;
    @SerializedName("specUnit")
    @Expose
    private String specUnit;
    /**
     * Boxed Integer, so an absent key gives null and unboxing it throws. A fractional JSON number
     * such as 2.5 makes parsing fail.
     */
    @SerializedName("specValue")
    @Expose
    private Integer specValue;

    public String getSpecUnit() {
        return specUnit;
    }

    public void setSpecUnit(String specUnit) {
        this.specUnit = specUnit;
    }

    public Integer getSpecValue() {
        return specValue;
    }

    public void setSpecValue(Integer specValue) {
        this.specValue = specValue;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

}

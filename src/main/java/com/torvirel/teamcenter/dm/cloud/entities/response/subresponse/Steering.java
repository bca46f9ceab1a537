package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One section of the top-level specification: its rows, in the one row type that the detail
 * screen shows for every section.
 */
public class Steering implements Serializable {

    @SerializedName("data")
    @Expose
    private List<Datum____> data = new ArrayList<>();

    public List<Datum____> getData() {
        return data;
    }

    public void setData(List<Datum____> data) {
        this.data = data;
    }

}

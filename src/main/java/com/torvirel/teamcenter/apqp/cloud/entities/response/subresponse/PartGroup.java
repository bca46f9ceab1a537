/*
 * Represents a part group with its id, name and list of parts, read from the keys PartGroupId,
 * PartGroupName and PartList, and is Serializable.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartGroup implements Serializable{

    /**
     * Field initialisers run before this body, so the passed list replaces the empty default, and
     * passing null leaves partList null. With no no-argument constructor, Gson creates instances
     * without calling any constructor, so the empty-list default is skipped and a missing PartList
     * key yields null.
     */
    public PartGroup(List<PartList> partList, String partGroupId, String partGroupName) {
        super();
        this.partList = partList;
        this.partGroupId = partGroupId;
        this.partGroupName = partGroupName;
    }

    @SerializedName("PartList")
    @Expose
    private List<PartList> partList = new ArrayList<PartList>();
    @SerializedName("PartGroupId")
    @Expose
    private String partGroupId;
    @SerializedName("PartGroupName")
    @Expose
    private String partGroupName;

    public List<PartList> getPartList() {
        return partList;
    }

    public void setPartList(List<PartList> partList) {
        this.partList = partList;
    }

    public String getPartGroupId() {
        return partGroupId;
    }

    public void setPartGroupId(String partGroupId) {
        this.partGroupId = partGroupId;
    }

    public String getPartGroupName() {
        return partGroupName;
    }

    public void setPartGroupName(String partGroupName) {
        this.partGroupName = partGroupName;
    }

}

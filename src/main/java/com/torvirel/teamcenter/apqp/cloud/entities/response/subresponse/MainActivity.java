/*
 * Represents one main activity with its id, name, type and a nested list of sub-activities, mapped
 * from the JSON keys MainActivityId, MainActivityName, Type and Sub_ActivitiesList. The
 * sub-activity list starts empty and, because Gson can use the implicit no-argument constructor,
 * stays empty rather than null when the key is absent. The class is Serializable, so Java
 * serialization of an instance also needs every SubActivitiesList element to be serializable;
 * ArrayList itself is.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity implements Serializable {

    @Expose
    @SerializedName("MainActivityId")
    private String mainActivityId;

    @Expose
    @SerializedName("MainActivityName")
    private String mainActivityName;


    @SerializedName("Type")
    @Expose
    private String type;

    /**
     * The getter hands out this same list, so callers that add or remove elements change the
     * activity directly.
     */
    @SerializedName("Sub_ActivitiesList")
    @Expose
    private List<SubActivitiesList> subActivitiesList = new ArrayList<SubActivitiesList>();

    /**
     * 
     * @return
     *     The mainActivityId
     */
    public String getMainActivityId() {
        return mainActivityId;
    }

    /**
     * 
     * @param mainActivityId
     *     The MainActivityId
     */
    public void setMainActivityId(String mainActivityId) {
        this.mainActivityId = mainActivityId;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The Type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The subActivitiesList
     */
    public List<SubActivitiesList> getSubActivitiesList() {
        return subActivitiesList;
    }

    /**
     * 
     * @param subActivitiesList
     *     The Sub_ActivitiesList
     */
    public void setSubActivitiesList(List<SubActivitiesList> subActivitiesList) {
        this.subActivitiesList = subActivitiesList;
    }

    public String getMainActivityName() {
        return mainActivityName;
    }

    public void setMainActivityName(String mainActivityName) {
        this.mainActivityName = mainActivityName;
    }

}

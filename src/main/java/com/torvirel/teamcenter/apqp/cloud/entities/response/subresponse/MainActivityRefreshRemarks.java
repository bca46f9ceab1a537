/*
 * Mirrors MainActivity for the remarks refresh reply, reading the same four JSON keys but holding
 * SubActivitiesListRefreshRemarks elements instead, and it is not Serializable. The same JSON
 * could be read into either class, and the class a caller picks decides the element type of the
 * nested list.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainActivityRefreshRemarks {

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
     * The Java field name differs from the key, but only the Sub_ActivitiesList annotation value
     * matters to Gson, so a reply without that key keeps this empty list.
     */
    @SerializedName("Sub_ActivitiesList")
    @Expose
    private List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarkses = new ArrayList<SubActivitiesListRefreshRemarks>();

    /**
     *
     * @return
     * The mainActivityId
     */
    public String getMainActivityId() {
        return mainActivityId;
    }

    /**
     *
     * @param mainActivityId
     * The MainActivityId
     */
    public void setMainActivityId(String mainActivityId) {
        this.mainActivityId = mainActivityId;
    }


    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The Type
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<SubActivitiesListRefreshRemarks> getSubActivitiesListRefreshRemarkses() {
        return subActivitiesListRefreshRemarkses;
    }

    public void setSubActivitiesListRefreshRemarkses(List<SubActivitiesListRefreshRemarks>  subActivitiesListRefreshRemarkses) {
        this.subActivitiesListRefreshRemarkses = subActivitiesListRefreshRemarkses;
    }

    public String getMainActivityName() {
        return mainActivityName;
    }

    public void setMainActivityName(String mainActivityName) {
        this.mainActivityName = mainActivityName;
    }

}

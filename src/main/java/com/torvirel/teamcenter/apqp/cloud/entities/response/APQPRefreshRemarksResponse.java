/*
 * Gson target for a reply whose "MainActivity" array is read into MainActivityRefreshRemarks
 * entries instead of MainActivity ones.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.MainActivityRefreshRemarks;

import java.util.ArrayList;
import java.util.List;

public class APQPRefreshRemarksResponse {

    /**
     * Uses the same JSON key as APQPMainActivityResponse, so the response type named for a call
     * decides which element shape is read; empty by default, so a reply without the key gives an
     * empty list.
     */
    @SerializedName("MainActivity")
    @Expose
    private List<MainActivityRefreshRemarks> mainActivityRefreshRemarkses = new ArrayList<MainActivityRefreshRemarks>();

    public List<MainActivityRefreshRemarks> getMainActivityRefreshRemarkses() {
        return mainActivityRefreshRemarkses;
    }

    public void setMainActivityRefreshRemarkses(List<MainActivityRefreshRemarks> mainActivityRefreshRemarkses) {
        this.mainActivityRefreshRemarkses = mainActivityRefreshRemarkses;
    }

}

/*
 * Gson target for a reply whose "MainActivity" array becomes a list of MainActivity entries.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class APQPMainActivityResponse {

    /**
     * Empty by default, so a reply that lacks "MainActivity" yields an empty list; an explicit
     * JSON null or the setter can still make it null.
     */
    @SerializedName("MainActivity")
    @Expose
    private List<MainActivity> mainActivity = new ArrayList<MainActivity>();

    public List<MainActivity> getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(List<MainActivity> mainActivity) {
        this.mainActivity = mainActivity;
    }

}

package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemarksResponse {

    /**
     * The server's message, shown in a toast. A String, so Toast.makeText takes it as text.
     */
    @SerializedName("success")
    @Expose
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}

/*
 * Gson target for a reply that carries a single "success" string.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPRemarksResponse {

    /**
     * The server's message, shown in a toast.
     */
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * Null when the reply has no "success" key, since the field has no default.
     */
    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}

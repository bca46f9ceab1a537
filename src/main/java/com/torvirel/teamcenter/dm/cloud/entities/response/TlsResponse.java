/*
 * Carries a parsed reply with a status string and one TLS object, filled by Gson from the keys
 * "status" and "TLS".
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.TLS;

import java.io.Serializable;

public class TlsResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A single object, not a list; it stays null when the reply lacks the "TLS" key.
     */
    @SerializedName("TLS")
    @Expose
    private TLS tLS;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TLS getTLS() {
        return tLS;
    }

    public void setTLS(TLS tLS) {
        this.tLS = tLS;
    }
}

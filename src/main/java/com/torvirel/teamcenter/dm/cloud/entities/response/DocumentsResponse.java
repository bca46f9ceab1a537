/*
 * Gson target for a reply with one "documentlist" object, read as Documentlist, and a "status"
 * string.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Documentlist;

public class DocumentsResponse {

    /**
     * Neither field has a default, so each is null when its key is missing; check before use.
     */
    @SerializedName("documentlist")
    @Expose
    private Documentlist documentlist;
    @SerializedName("status")
    @Expose
    private String status;

    public Documentlist getDocumentlist() {
        return documentlist;
    }

    public void setDocumentlist(Documentlist documentlist) {
        this.documentlist = documentlist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

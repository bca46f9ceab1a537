/*
 * Gson target for a reply whose "documentlist" object becomes one APQPDocumentsList.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPDocumentsList;

public class APQPDocumentResponse {

    /**
     * A single object, not an array, with no default value, so it stays null when the reply has no
     * "documentlist" key and callers must check it before use.
     */
    @SerializedName("documentlist")
    @Expose
    private APQPDocumentsList apqpDocumentsList;

    public APQPDocumentsList getApqpDocumentsList() {
        return apqpDocumentsList;
    }

    public void setApqpDocumentsList(APQPDocumentsList apqpDocumentsList) {
        this.apqpDocumentsList = apqpDocumentsList;
    }

}

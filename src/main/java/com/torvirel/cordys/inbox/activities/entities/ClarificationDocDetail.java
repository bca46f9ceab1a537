/*
 * Gson data holder for one clarification document. Each private field is filled from the JSON key
 * named in its @SerializedName, and @Expose marks it for a Gson set up to honour that annotation.
 * It is Serializable so it can be carried in a Bundle or Intent, and every value, including the
 * upload date, stays the string the server sent.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A document attached to an eMPDS clarification (Clarification_Doc_Details); documentPath is the
 * path below the eMPDS upload folder.
 */
public class ClarificationDocDetail implements Serializable {
    @SerializedName("document_refno")
    @Expose
    private String documentRefno;
    @SerializedName("document_name")
    @Expose
    private String documentName;
    @SerializedName("uploaded_on")
    @Expose
    private String uploadedOn;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    /**
     * This key is all lower case, unlike "document_Path" in SupportDocDetail; Gson matches keys
     * case-sensitively, so the two classes read different keys.
     */
    @SerializedName("document_path")
    @Expose
    private String documentPath;

    public String getDocumentRefno() {
        return documentRefno;
    }

    public void setDocumentRefno(String documentRefno) {
        this.documentRefno = documentRefno;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getUploadedOn() {
        return uploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        this.uploadedOn = uploadedOn;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }
}

/*
 * Maps one document entry of a JSON payload onto five text fields through Gson, with
 * @SerializedName tying each field to its JSON key and plain accessors for code that reads or
 * fills the values.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Primary_Doc_Details {
    @Expose
    @SerializedName("document_refno")
    private String documentRefno;
    @Expose
    @SerializedName("document_name")
    private String documentName;
    @Expose
    @SerializedName("uploaded_on")
    private String uploadedOn;
    @SerializedName("uploaded_by")
    @Expose
    private String uploadedBy;
    /**
     * Gson matches keys by exact spelling and case, so this key must stay "document_Path" with a
     * capital P; a payload key "document_path" would leave this field null.
     */
    @SerializedName("document_Path")
    @Expose
    private String document_Path;

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentRefno() {
        return documentRefno;
    }

    public void setDocumentRefno(String documentRefno) {
        this.documentRefno = documentRefno;
    }

    public String getUploadedOn() {
        return uploadedOn;
    }

    public void setUploadedOn(String uploadedOn) {
        this.uploadedOn = uploadedOn;
    }

    public String getDocument_Path() {
        return document_Path;
    }

    public void setDocument_Path(String document_Path) {
        this.document_Path = document_Path;
    }
}

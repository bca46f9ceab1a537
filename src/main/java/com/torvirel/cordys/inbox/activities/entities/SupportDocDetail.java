/*
 * Gson data holder for one supporting document, filled from the JSON keys named in
 * @SerializedName. ListFragment uses documentName as the local file name and appends documentPath
 * to the upload address when it downloads the file.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A supporting document of an eMPDS activity (Support_Doc_Details). Serializable, because the list
 * is handed to FragmentHolderActivity as an Intent extra.
 */
public class SupportDocDetail implements Serializable {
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
     * The capital P must match the server JSON exactly, because Gson compares names
     * case-sensitively. If the key is missing, documentPath stays null and ListFragment falls back
     * to documentName.
     */
    @SerializedName("document_Path")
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

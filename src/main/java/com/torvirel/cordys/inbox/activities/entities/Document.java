package com.torvirel.cordys.inbox.activities.entities;

/**
 * A document of a PR (pr_documents row): its name, who uploaded it, its stored name (uri) and the
 * upload date as shown.
 */
public class Document {
    private String documentName;
    private String uploadedBy;
    private String uri;
    private String uploadDate;

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }
}

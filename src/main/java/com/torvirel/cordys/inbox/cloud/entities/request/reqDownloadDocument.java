package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Input for DownloadDocument: the file name and the PR number whose folder holds it.
 */
public class reqDownloadDocument
{
    private String filename;
    private String prNo;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getPrNo() {
        return prNo;
    }

    public void setPrNo(String prNo) {
        this.prNo = prNo;
    }
}

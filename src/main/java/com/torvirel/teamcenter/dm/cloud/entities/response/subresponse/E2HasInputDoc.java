/*
 * Carries one input document entry from a Documentlist, with Gson filling its id, name, path,
 * dates and size from the upper-case keys in their @SerializedName.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class E2HasInputDoc {

    @SerializedName("FILE_ID")
    @Expose
    private String fILEID;
    @SerializedName("FILE_NAME")
    @Expose
    private String fILENAME;
    /**
     * The path is kept as the reply gives it; nothing here checks or builds it.
     */
    @SerializedName("FILE_PATH_URL")
    @Expose
    private String fILEPATHURL;
    /**
     * Both dates are raw text with no parsing, so their format and time zone are whatever the
     * reply sends.
     */
    @SerializedName("FILE_Last_Modified_Date")
    @Expose
    private String fILELastModifiedDate;
    @SerializedName("FILE_Creation_Date")
    @Expose
    private String fILECreationDate;
    /**
     * Size is a String: a JSON number such as 2048 becomes "2048", and arithmetic needs a parse
     * first, such as Long.parseLong.
     */
    @SerializedName("FILE_SIZE")
    @Expose
    private String fILESIZE;

    public String getFILENAME() {
        return fILENAME;
    }

    public void setFILENAME(String fILENAME) {
        this.fILENAME = fILENAME;
    }

    public String getFILELastModifiedDate() {
        return fILELastModifiedDate;
    }

    public void setFILELastModifiedDate(String fILELastModifiedDate) {
        this.fILELastModifiedDate = fILELastModifiedDate;
    }

    public String getFILECreationDate() {
        return fILECreationDate;
    }

    public void setFILECreationDate(String fILECreationDate) {
        this.fILECreationDate = fILECreationDate;
    }

    public String getFILEID() {
        return fILEID;
    }

    public void setFILEID(String fILEID) {
        this.fILEID = fILEID;
    }

    public String getFILEPATHURL() {
        return fILEPATHURL;
    }

    public void setFILEPATHURL(String fILEPATHURL) {
        this.fILEPATHURL = fILEPATHURL;
    }

    public String getFILESIZE() {
        return fILESIZE;
    }

    public void setFILESIZE(String fILESIZE) {
        this.fILESIZE = fILESIZE;
    }
}

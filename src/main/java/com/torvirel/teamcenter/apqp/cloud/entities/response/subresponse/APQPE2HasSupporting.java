/*
 * Describes one supporting document from the E2_Has_Supporting list, with the same six keys and
 * String fields as the primary and input document types. Fields are filled only by Gson or the
 * setters; there is no constructor with arguments, so a new instance starts with every field null.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPE2HasSupporting {

    /**
     * Gson matches FILE_NAME exactly, and a missing key leaves the field null, so callers reading
     * the name should allow for that.
     */
    @SerializedName("FILE_NAME")
    @Expose
    private String fILENAME;
    @SerializedName("FILE_Last_Modified_Date")
    @Expose
    private String fILELastModifiedDate;
    @SerializedName("FILE_Creation_Date")
    @Expose
    private String fILECreationDate;
    @SerializedName("FILE_ID")
    @Expose
    private String fILEID;
    @SerializedName("FILE_PATH_URL")
    @Expose
    private String fILEPATHURL;
    @SerializedName("FILE_SIZE")
    @Expose
    private String fILESIZE;

    /**
     *
     * @return
     * The fILENAME
     */
    public String getFILENAME() {
        return fILENAME;
    }

    /**
     *
     * @param fILENAME
     * The FILE_NAME
     */
    public void setFILENAME(String fILENAME) {
        this.fILENAME = fILENAME;
    }


    /**
     * Returns the date as raw text in whatever format the JSON carried; comparing two such values
     * as strings only orders them correctly if that format sorts that way.
     */
    public String getFILELastModifiedDate() {
        return fILELastModifiedDate;
    }

    /**
     *
     * @param fILELastModifiedDate
     * The FILE_Last_Modified_Date
     */
    public void setFILELastModifiedDate(String fILELastModifiedDate) {
        this.fILELastModifiedDate = fILELastModifiedDate;
    }

    public String getFILECreationDate() {
        return fILECreationDate;
    }

    /**
     *
     * @param fILECreationDate
     * The FILE_Creation_Date
     */
    public void setFILECreationDate(String fILECreationDate) {
        this.fILECreationDate = fILECreationDate;
    }

    public String getFILEID() {
        return fILEID;
    }

    /**
     *
     * @param fILEID
     * The FILE_ID
     */
    public void setFILEID(String fILEID) {
        this.fILEID = fILEID;
    }

    /**
     *
     * @return
     * The fILEPATHURL
     */
    public String getFILEPATHURL() {
        return fILEPATHURL;
    }

    /**
     *
     * @param fILEPATHURL
     * The FILE_PATH_URL
     */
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

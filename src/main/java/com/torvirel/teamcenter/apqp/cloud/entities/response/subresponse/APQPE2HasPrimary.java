/*
 * Describes one primary document from the E2_Has_Primary list; its six keys and String fields
 * match those of APQPE2HasInputDoc and APQPE2HasSupporting, yet the three are unrelated types, so
 * code handling all of them must treat each separately or copy field by field. Nothing is parsed:
 * dates and size stay as the text the JSON supplied.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPE2HasPrimary {


    @SerializedName("FILE_NAME")
    @Expose
    private String fILENAME;
    /**
     * Like FILE_Creation_Date below, this key must keep its exact mixed case, because Gson's key
     * matching is case-sensitive.
     */
    @SerializedName("FILE_Last_Modified_Date")
    @Expose
    private String fILELastModifiedDate;
    @SerializedName("FILE_Creation_Date")
    @Expose
    private String fILECreationDate;
    @SerializedName("FILE_ID")
    @Expose
    private String fILEID;
    /**
     * Holds the path or URL exactly as received; nothing here resolves it, checks it or joins it
     * to a base address.
     */
    @SerializedName("FILE_PATH_URL")
    @Expose
    private String fILEPATHURL;
    /**
     * A String rather than a number, so no overflow or unit conversion happens here; a reply of
     * 2048 or "2 KB" is stored as that text.
     */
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
     *
     * @return
     * The fILELastModifiedDate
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

    /**
     *
     * @return
     * The fILECreationDate
     */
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

    /**
     *
     * @return
     * The fILEID
     */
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

    /**
     *
     * @return
     * The fILESIZE
     */
    public String getFILESIZE() {
        return fILESIZE;
    }

    /**
     *
     * @param fILESIZE
     * The FILE_SIZE
     */
    public void setFILESIZE(String fILESIZE) {
        this.fILESIZE = fILESIZE;
    }
}

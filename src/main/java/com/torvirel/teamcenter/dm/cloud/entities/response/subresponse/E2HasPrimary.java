/*
 * Holds one file entry read from a JSON response by Gson, which fills each private field from the
 * key named in its @SerializedName annotation. @Expose lets the field through when the Gson
 * instance is set to skip unmarked fields. Every value, the size and both dates included, is kept
 * as the raw string from the response, and any key the JSON lacks leaves its field null. The
 * getters and setters just read and write the fields with no checks or conversion.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class E2HasPrimary {

    @SerializedName("FILE_ID")
    @Expose
    private String fILEID;
    @SerializedName("FILE_NAME")
    @Expose
    private String fILENAME;
    /**
     * Key matching is case-sensitive, so this mixed-case key and FILE_Creation_Date bind only if
     * the server spells them exactly this way.
     */
    @SerializedName("FILE_Last_Modified_Date")
    @Expose
    private String fILELastModifiedDate;
    @SerializedName("FILE_Creation_Date")
    @Expose
    private String fILECreationDate;
    @SerializedName("FILE_PATH_URL")
    @Expose
    private String fILEPATHURL;
    /**
     * The size arrives as text; code that compares or sums sizes has to parse it and decide what
     * to do with null or non-numeric values.
     */
    @SerializedName("FILE_SIZE")
    @Expose
    private String fILESIZE;

    /**
     * 
     * @return
     *     The fILENAME
     */
    public String getFILENAME() {
        return fILENAME;
    }

    /**
     * 
     * @param fILENAME
     *     The FILE_NAME
     */
    public void setFILENAME(String fILENAME) {
        this.fILENAME = fILENAME;
    }

    /**
     * 
     * @return
     *     The fILELastModifiedDate
     */
    public String getFILELastModifiedDate() {
        return fILELastModifiedDate;
    }

    /**
     * 
     * @param fILELastModifiedDate
     *     The FILE_Last_Modified_Date
     */
    public void setFILELastModifiedDate(String fILELastModifiedDate) {
        this.fILELastModifiedDate = fILELastModifiedDate;
    }

    /**
     * 
     * @return
     *     The fILECreationDate
     */
    public String getFILECreationDate() {
        return fILECreationDate;
    }

    /**
     * 
     * @param fILECreationDate
     *     The FILE_Creation_Date
     */
    public void setFILECreationDate(String fILECreationDate) {
        this.fILECreationDate = fILECreationDate;
    }

    /**
     * 
     * @return
     *     The fILEID
     */
    public String getFILEID() {
        return fILEID;
    }

    /**
     * 
     * @param fILEID
     *     The FILE_ID
     */
    public void setFILEID(String fILEID) {
        this.fILEID = fILEID;
    }

    /**
     *
     * @return
     *     The fILEPATHURL
     */
    public String getFILEPATHURL() {
        return fILEPATHURL;
    }

    /**
     *
     * @param fILEPATHURL
     *     The FILE_PATH_URL
     */
    public void setFILEPATHURL(String fILEPATHURL) {
        this.fILEPATHURL = fILEPATHURL;
    }

    /**
     * Gson sets fields by reflection rather than through these accessors, so a setter only matters
     * for objects built or edited in code.
     */
    public String getFILESIZE() {
        return fILESIZE;
    }

    public void setFILESIZE(String FILESIZE) {
        this.fILESIZE = FILESIZE;
    }

}

/*
 * Describes one input document from the E2_Has_InputDocs list with six String fields for name,
 * dates, id, path URL and size. Every value, dates and size included, stays as text with no
 * parsing or format checks; Gson reads a JSON number into a String field as its text, so a
 * FILE_SIZE of 2048 becomes "2048". With no constructor of its own, the class is built by Gson
 * through the implicit no-argument one, and only the keys present are filled.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APQPE2HasInputDoc {


    @SerializedName("FILE_NAME")
    @Expose
    private String fILENAME;
    /**
     * The key mixes cases (FILE_Last_Modified_Date), and Gson matches keys exactly, so a reply
     * that spells it differently leaves this field null.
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

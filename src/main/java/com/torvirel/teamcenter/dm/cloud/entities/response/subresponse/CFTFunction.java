/*
 * Carries one function within a CFT group: its id, name, project and a list of CFTUserDetails
 * users, each parsed by Gson from the JSON key in its @SerializedName. It also holds an isChecked
 * flag, read through isChecked and written through setChecked.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CFTFunction implements Serializable {

    @SerializedName("CFT_functionID")
    @Expose
    private String cFTFunctionID;
    @SerializedName("CFT_functionName")
    @Expose
    private String cFTFunctionName;
    /**
     * Starts empty, so a function with no "CFT_UserDetails" key yields an empty list rather than
     * null.
     */
    @SerializedName("CFT_UserDetails")
    @Expose
    private List<CFTUserDetails> cFTUserDetails = new ArrayList<>();

    @SerializedName("CFT_Function_Project")
    @Expose
    private String cFTFunctionProject;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private boolean isChecked = false;

    public String getCFTFunctionID() {
        return cFTFunctionID;
    }

    public void setCFTFunctionID(String cFTFunctionID) {
        this.cFTFunctionID = cFTFunctionID;
    }


    public String getCFTFunctionProject() {
        return cFTFunctionProject;
    }

    public void setCFTFunctionProject(String cFTFunctionProject) {
        this.cFTFunctionProject = cFTFunctionProject;
    }

    public String getCFTFunctionName() {
        return cFTFunctionName;
    }

    public void setCFTFunctionName(String cFTFunctionName) {
        this.cFTFunctionName = cFTFunctionName;
    }

    public List<CFTUserDetails> getCFTUserDetails() {
        return cFTUserDetails;
    }

    public void setCFTUserDetails(List<CFTUserDetails> cFTUserDetails) {
        this.cFTUserDetails = cFTUserDetails;
    }

}

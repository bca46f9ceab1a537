/*
 * Carries one group from a CftResponse's "CFT" list: a group id and name plus the CFTFunction
 * entries under it, each filled by Gson from the key in its @SerializedName.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CFT implements Serializable {

    @SerializedName("CFT_Function_GroupID")
    @Expose
    private String cFTFunctionGroupID;
    @SerializedName("CFT_Function_GroupName")
    @Expose
    private String cFTFunctionGroupName;
    /**
     * Starts as an empty ArrayList, so a group without "CFT_Functions" iterates as empty;
     * getCFTFunctions returns this list itself, so edits made through it change the group.
     */
    @SerializedName("CFT_Functions")
    @Expose
    private List<CFTFunction> cFTFunctions = new ArrayList<>();

    public List<CFTFunction> getCFTFunctions() {
        return cFTFunctions;
    }

    public void setCFTFunctions(List<CFTFunction> cFTFunctions) {
        this.cFTFunctions = cFTFunctions;
    }

    public String getCFTFunctionGroupID() {
        return cFTFunctionGroupID;
    }

    public void setCFTFunctionGroupID(String cFTFunctionGroupID) {
        this.cFTFunctionGroupID = cFTFunctionGroupID;
    }

    public String getCFTFunctionGroupName() {
        return cFTFunctionGroupName;
    }

    public void setCFTFunctionGroupName(String cFTFunctionGroupName) {
        this.cFTFunctionGroupName = cFTFunctionGroupName;
    }

}

package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One member of a part's cross-functional team: the function and the user who holds it.
 * Serializable, since the list travels in intent extras.
 */
public class PartCFT implements Serializable {

    @SerializedName("CFT_functionName")
    @Expose
    private String cftFunctionName;
    @SerializedName("CFT_user_id")
    @Expose
    private String cftUserId;
    @SerializedName("CFT_user_name")
    @Expose
    private String cftUserName;

    public String getCftFunctionName() {
        return cftFunctionName;
    }

    public void setCftFunctionName(String cftFunctionName) {
        this.cftFunctionName = cftFunctionName;
    }

    public String getCftUserId() {
        return cftUserId;
    }

    public void setCftUserId(String cftUserId) {
        this.cftUserId = cftUserId;
    }

    public String getCftUserName() {
        return cftUserName;
    }

    public void setCftUserName(String cftUserName) {
        this.cftUserName = cftUserName;
    }

}

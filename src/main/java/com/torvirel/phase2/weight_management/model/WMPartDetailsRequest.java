/*
 * Gson request body pairing a user id with a project id, sent under the "userid" and "project_id"
 * keys; both are fixed in the constructor, with getters and no setters.
 */
package com.torvirel.phase2.weight_management.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The weight details of all parts of a project.
 */
public class WMPartDetailsRequest {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    public WMPartDetailsRequest(String userid, String projectId) {
        this.userid = userid;
        this.projectId = projectId;
    }

    public String getUserid() {
        return userid;
    }

    public String getProjectId() {
        return projectId;
    }
}

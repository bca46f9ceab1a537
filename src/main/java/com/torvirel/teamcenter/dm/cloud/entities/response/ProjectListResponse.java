/*
 * Gson target for a reply holding a "projects" array of Project entries and a "status" string.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.ArrayList;
import java.util.List;

public class ProjectListResponse {

    /**
     * Starts empty, so a reply without "projects" gives an empty list rather than null.
     */
    @SerializedName("projects")
    @Expose
    private List<Project> projects = new ArrayList<>();
    /**
     * No default, so null when "status" is absent.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Project> getProjects() {
        return projects;
    }

    public void setProjects(List<Project> projects) {
        this.projects = projects;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

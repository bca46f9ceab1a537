/*
 * Gson model of a project hours reply: a status and the project entries. It has no message field,
 * so Gson skips any "message" key in the reply.
 */
package com.torvirel.cordys.TimesheetEntryReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.TimesheetEntryReports.cloud.response.subresponse.Project;

import java.util.List;

/**
 * Reply of GetProjectHours: the user's hours per project over the asked weeks.
 */
public class TProjectReportResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("projects")
    @Expose
    private List<Project> projects;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null if the reply has no "projects" key.
     */
    public List<Project> getProjects() {
        return projects;
    }

    public void setProjects(List<Project> projects) {
        this.projects = projects;
    }
}

/*
 * Plain holder of the filters for the completed-task request. Nothing is checked or defaulted
 * here, so any field that is never set stays null.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Filters for GetCompletedTasks; tokenId is the user whose completed tasks are listed, the others may be "".
 */
public class reqGetCompletedTask
{
    /**
     * Has the same six fields, in the same order, as reqUpcomingTask.
     */
    private String projectName;
    private String taskStatus;
    /**
     * The due-date bounds are plain strings; their format is whatever the caller passes, since no
     * parsing happens here.
     */
    private String dueDateFrm;
    private String dueDateTo;
    private String role;
    private String tokenId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getDueDateFrm() {
        return dueDateFrm;
    }

    public void setDueDateFrm(String dueDateFrm) {
        this.dueDateFrm = dueDateFrm;
    }

    public String getDueDateTo() {
        return dueDateTo;
    }

    public void setDueDateTo(String dueDateTo) {
        this.dueDateTo = dueDateTo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}

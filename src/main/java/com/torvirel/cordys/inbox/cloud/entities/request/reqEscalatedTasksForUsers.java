/*
 * Gathers the filter values passed to CloudInboxModel.GetEscalatedTasksforUser: project, task
 * status, a due-date range, and the task's owner, role, manager and HOD. Each is a plain String
 * with no validation, and every field left unset remains null.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqEscalatedTasksForUsers
{
    private String projectName;
    private String taskStatus;
    /**
     * The due-date bounds are kept as text in whatever format the caller supplies. Nothing here
     * parses them or checks that dueDateFrm falls before dueDateTo.
     */
    private String dueDateFrm;
    private String dueDateTo;
    /**
     * role and taskRole are separate fields with their own accessor pairs, so setting one leaves
     * the other unchanged.
     */
    private String role;
    private String taskOwner;
    private String taskRole;
    private String taskOwnerManager;
    private String taskOwnerHOD;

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

    public String getTaskOwner() {
        return taskOwner;
    }

    public void setTaskOwner(String taskOwner) {
        this.taskOwner = taskOwner;
    }

    public String getTaskRole() {
        return taskRole;
    }

    public void setTaskRole(String taskRole) {
        this.taskRole = taskRole;
    }

    public String getTaskOwnerManager() {
        return taskOwnerManager;
    }

    public void setTaskOwnerManager(String taskOwnerManager) {
        this.taskOwnerManager = taskOwnerManager;
    }

    public String getTaskOwnerHOD() {
        return taskOwnerHOD;
    }

    public void setTaskOwnerHOD(String taskOwnerHOD) {
        this.taskOwnerHOD = taskOwnerHOD;
    }
}

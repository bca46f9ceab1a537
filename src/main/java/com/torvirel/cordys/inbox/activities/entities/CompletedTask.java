/*
 * Holds one completed task row as sixteen private text fields exposed through getters and setters,
 * with no Gson annotations, so anything that fills it must use these accessors or, under Gson's
 * default naming, the field names themselves as keys. It has the same sixteen fields as
 * EscalatedTask, which adds aah_project, yet the two types share no supertype, so code holding one
 * cannot pass it where the other is expected without copying each value.
 */
package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the JVM computes one from the class shape and any
 * field change breaks reading older serialized instances.
 */
public class CompletedTask implements Serializable{

    private String taskcategory;

    private String project;

    private String taskname;

    /**
     * Start and end dates are plain strings; ordering or duration checks must parse them first.
     */
    private String aahActenddate;

    private String aahActstartdate;

    private String aahRefno;

    /**
     * The owner id and owner name, like the role and role name below, are separate fields that
     * nothing here keeps in step; setting one leaves the other unchanged.
     */
    private String aahActownerid;

    private String aahActownerName;

    private String aahActrole;

    private String aahActroleName;

    private String pdtDtpId;

    private String currentstage;

    private String appRefno;

    private String aahActstatus;

    private String aahActstage;

    /**
     * Unlike the camelCase fields, this one keeps an underscore, so its accessors are
     * getAah_application and setAah_application.
     */
    private String aah_application;

    public String getAahRefno() {
        return aahRefno;
    }

    public void setAahRefno(String aahRefno) {
        this.aahRefno = aahRefno;
    }

    public String getAahActownerName() {
        return aahActownerName;
    }

    public void setAahActownerName(String aahActownerName) {
        this.aahActownerName = aahActownerName;
    }

    public String getAahActrole() {
        return aahActrole;
    }

    public void setAahActrole(String aahActrole) {
        this.aahActrole = aahActrole;
    }

    public String getAahActownerid() {
        return aahActownerid;
    }

    public void setAahActownerid(String aahActownerid) {
        this.aahActownerid = aahActownerid;
    }

    public String getPdtDtpId() {
        return pdtDtpId;
    }

    public void setPdtDtpId(String pdtDtpId) {
        this.pdtDtpId = pdtDtpId;
    }

    public String getTaskcategory() {
        return taskcategory;
    }

    public void setTaskcategory(String taskcategory) {
        this.taskcategory = taskcategory;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getAahActstartdate() {
        return aahActstartdate;
    }

    public void setAahActstartdate(String aahActstartdate) {
        this.aahActstartdate = aahActstartdate;
    }

    public String getCurrentstage() {
        return currentstage;
    }

    public void setCurrentstage(String currentstage) {
        this.currentstage = currentstage;
    }

    public String getAahActenddate() {
        return aahActenddate;
    }

    public void setAahActenddate(String aahActenddate) {
        this.aahActenddate = aahActenddate;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public String getAppRefno() {
        return appRefno;
    }

    public void setAppRefno(String appRefno) {
        this.appRefno = appRefno;
    }

    public String getAahActstatus() {
        return aahActstatus;
    }

    public void setAahActstatus(String aahActstatus) {
        this.aahActstatus = aahActstatus;
    }

    public String getAahActroleName() {
        return aahActroleName;
    }

    public void setAahActroleName(String aahActroleName) {
        this.aahActroleName = aahActroleName;
    }

    public String getAahActstage() {
        return aahActstage;
    }

    public void setAahActstage(String aahActstage) {
        this.aahActstage = aahActstage;
    }

    public String getAah_application() {
        return aah_application;
    }

    public void setAah_application(String aah_application) {
        this.aah_application = aah_application;
    }
}

/*
 * Holds one upcoming task row as fifteen text fields with a getter and setter each, covering
 * owner, role, stage, project, dates and status. Every field is null until set and no method
 * checks or converts values, so start and end dates stay text and any date order must be worked
 * out by the caller. It implements Serializable so an instance can travel as one object.
 */
package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

public class UpcomingTask implements Serializable {

    /**
     * Fourteen of the fifteen fields are declared here; aahActroleName is declared at the end of
     * the class, which Java allows because field declarations may appear anywhere in the class
     * body.
     */
    private String aahRefno, aahActownerName, aahActrole, aahActownerid, pdtDtpId, taskcategory, currentstage, project, taskname, aahActstartdate, aahActenddate, appRefno, aahActstatus, aahActstage;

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

    /**
     * Reads the field declared at the bottom of the class, so moving or renaming that declaration
     * must keep this pair in step.
     */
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

    /**
     * Declared after the methods that use it, but it still starts as null like every other field
     * and takes part in Java serialization the same way.
     */
    private String aahActroleName;
}

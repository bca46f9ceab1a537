/*
 * Holds the details of one current task as twelve text fields, each read and written through a
 * plain getter and setter pair with no checks, conversion or defaults. Every field starts as null
 * and stays null until its setter runs, so callers must handle null for any value the source did
 * not supply. The class implements Serializable so a whole instance can be passed as one object
 * wherever Java object serialization is used.
 */
package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

public class MyCurrentTask implements Serializable {

    /**
     * Dates, reference numbers and state are all kept as text exactly as set; nothing here parses
     * or compares them, so any ordering, date handling or state check belongs to the calling code.
     */
    private String prno, pr_refno, empds_refno, pr_description, empds_stage_refno, taskid, received_date, processname, project_type, empds_aahRefNo, parentid, state;

    public String getProcessname() {
        return processname;
    }

    public void setProcessname(String processname) {
        this.processname = processname;
    }

    public String getPr_refno() {
        return pr_refno;
    }

    public void setPr_refno(String pr_refno) {
        this.pr_refno = pr_refno;
    }

    public String getEmpds_refno() {
        return empds_refno;
    }

    public void setEmpds_refno(String empds_refno) {
        this.empds_refno = empds_refno;
    }

    public String getPr_description() {
        return pr_description;
    }

    public void setPr_description(String pr_description) {
        this.pr_description = pr_description;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrno() {
        return prno;
    }

    public void setPrno(String prno) {
        this.prno = prno;
    }

    public String getEmpds_stage_refno() {
        return empds_stage_refno;
    }

    public void setEmpds_stage_refno(String empds_stage_refno) {
        this.empds_stage_refno = empds_stage_refno;
    }

    public String getReceived_date() {
        return received_date;
    }

    public void setReceived_date(String received_date) {
        this.received_date = received_date;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public String getEmpds_aahRefNo() {
        return empds_aahRefNo;
    }

    public void setEmpds_aahRefNo(String empds_aahRefNo) {
        this.empds_aahRefNo = empds_aahRefNo;
    }
}

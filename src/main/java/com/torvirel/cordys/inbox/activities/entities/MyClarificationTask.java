/*
 * Holds one clarification task row that Gson fills from a JSON object, each public String field
 * bound to the key in its @SerializedName. Nothing is parsed or validated: ids, dates, states and
 * flags stay as received text and are null when absent. The public fields and their getter and
 * setter pairs share the same storage, so a value written either way is seen by both. The class is
 * Serializable without a serialVersionUID, so the JVM derives one from its shape and a field
 * change makes earlier serialized copies unreadable.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyClarificationTask implements Serializable{

    /**
     * Gson matches keys by the literal annotation string, so a Java field may be renamed freely
     * but the string must keep the payload's exact spelling and case.
     */
    @SerializedName("refno")
    @Expose
    public String refno;

    @SerializedName("sub_refno")
    @Expose
    public String subRefno;

    /**
     * requested_date and received_date are kept as text; comparing or sorting them requires
     * parsing in the payload's date format.
     */
    @SerializedName("requested_date")
    @Expose
    public String requestedDate;

    @SerializedName("advisor")
    @Expose
    public String advisor;

    @SerializedName("requestor_details")
    @Expose
    public String requestorDetails;


    /**
     * instance_id, parentid, taskid and sourceInstanceId are separate id strings; nothing in this
     * class links them, so which one identifies the task is up to the caller.
     */
    @SerializedName("instance_id")
    @Expose
    public String instanceId;

    /**
     * This field keeps the key's underscore, so its accessors are getPr_refno and setPr_refno
     * while the other fields use camelCase names.
     */
    @SerializedName("pr_refno")
    @Expose
    public String pr_refno;

    @SerializedName("empds_seek_refno")
    @Expose
    public String empdsSeekRefno;

    @SerializedName("processname")
    @Expose
    public String processname;

    /**
     * Stored as text rather than a boolean, so callers compare its string value instead of testing
     * true or false.
     */
    @SerializedName("empds_seek_to_me")
    @Expose
    public String empdsSeekToMe;

    @SerializedName("project_type")
    @Expose
    public String projectType;

    /**
     * The key is matched character for character, so this field stays null if the payload's key
     * spelling differs from clarificatin_type.
     */
    @SerializedName("clarificatin_type")
    @Expose
    public String clarificatinType;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("received_date")
    @Expose
    public String receivedDate;

    @SerializedName("parentid")
    @Expose
    public String parentid;

    @SerializedName("advisor_status")
    @Expose
    public String advisorStatus;

    @SerializedName("state")
    @Expose
    public String state;

    @SerializedName("taskid")
    @Expose
    public String taskid;

    @SerializedName("pr_description")
    @Expose
    public String prDescription;

    @SerializedName("empds_seek_task_name")
    @Expose
    public String empdsSeekTaskName;

    @SerializedName("requestor_query")
    @Expose
    public String requestorQuery;

    @SerializedName("empds_seek_remarks")
    @Expose
    public String empdsSeekRemarks;

    /**
     * Unlike the snake_case keys above, this key is camelCase; a Gson field naming policy would
     * not alter it, since the annotation string is used as written.
     */
    @SerializedName("sourceInstanceId")
    @Expose
    public String sourceInstanceId;

    public String getSubRefno() {
        return subRefno;
    }

    public void setSubRefno(String subRefno) {
        this.subRefno = subRefno;
    }

    public String getRequestorQuery() {
        return requestorQuery;
    }

    public void setRequestorQuery(String requestorQuery) {
        this.requestorQuery = requestorQuery;
    }

    public String getEmpdsSeekTaskName() {
        return empdsSeekTaskName;
    }

    public void setEmpdsSeekTaskName(String empdsSeekTaskName) {
        this.empdsSeekTaskName = empdsSeekTaskName;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getPrDescription() {
        return prDescription;
    }

    public void setPrDescription(String prDescription) {
        this.prDescription = prDescription;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdvisorStatus() {
        return advisorStatus;
    }

    public void setAdvisorStatus(String advisorStatus) {
        this.advisorStatus = advisorStatus;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClarificatinType() {
        return clarificatinType;
    }

    public void setClarificatinType(String clarificatinType) {
        this.clarificatinType = clarificatinType;
    }

    public String getEmpdsSeekRemarks() {
        return empdsSeekRemarks;
    }

    public void setEmpdsSeekRemarks(String empdsSeekRemarks) {
        this.empdsSeekRemarks = empdsSeekRemarks;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getEmpdsSeekToMe() {
        return empdsSeekToMe;
    }

    public void setEmpdsSeekToMe(String empdsSeekToMe) {
        this.empdsSeekToMe = empdsSeekToMe;
    }

    public String getProcessname() {
        return processname;
    }

    public void setProcessname(String processname) {
        this.processname = processname;
    }

    public String getEmpdsSeekRefno() {
        return empdsSeekRefno;
    }

    public void setEmpdsSeekRefno(String empdsSeekRefno) {
        this.empdsSeekRefno = empdsSeekRefno;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getAdvisor() {
        return advisor;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public String getRequestorDetails() {
        return requestorDetails;
    }

    public void setRequestorDetails(String requestorDetails) {
        this.requestorDetails = requestorDetails;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getPr_refno() {
        return pr_refno;
    }

    public void setPr_refno(String pr_refno) {
        this.pr_refno = pr_refno;
    }

    public String getSourceInstanceId() {
        return sourceInstanceId;
    }

    public void setSourceInstanceId(String sourceInstanceId) {
        this.sourceInstanceId = sourceInstanceId;
    }
}

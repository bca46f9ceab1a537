/*
 * Holds one clarification exchange as eight text fields covering both the query side and the
 * advisor's reply side, with a constructor that fills all eight at once and accessors for each. It
 * does not implement Serializable, unlike several of the other entity classes, so it cannot be
 * passed through Java object serialization.
 */
package com.torvirel.cordys.inbox.activities.entities;

public class SeekClarificationDetail {

    /**
     * Fields are public as well as having accessors, so any code can change them directly; nothing
     * keeps the query and reply fields consistent, so a reply date can be present while the reply
     * remarks stay null.
     */
    public String requestorQuery, requestedDate, advisorRemarks, advisorDetails, advisorReplyDate, advisor, advisorStatus, requestorDetails;

    public SeekClarificationDetail() {
    }

    /**
     * Argument order is query, requested date, advisor remarks, advisor details, reply date,
     * advisor, advisor status, requestor details; all are Strings, so swapping two of them
     * compiles silently.
     */
    public SeekClarificationDetail(String requestorQuery, String requestedDate, String advisorRemarks, String advisorDetails, String advisorReplyDate, String advisor, String advisorStatus, String requestorDetails) {
        this.requestorQuery = requestorQuery;
        this.requestedDate = requestedDate;
        this.advisorRemarks = advisorRemarks;
        this.advisorDetails = advisorDetails;
        this.advisorReplyDate = advisorReplyDate;
        this.advisor = advisor;
        this.advisorStatus = advisorStatus;
        this.requestorDetails = requestorDetails;
    }

    public String getRequestorQuery() {
        return requestorQuery;
    }

    public void setRequestorQuery(String requestorQuery) {
        this.requestorQuery = requestorQuery;
    }

    public String getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(String requestedDate) {
        this.requestedDate = requestedDate;
    }

    public String getAdvisorRemarks() {
        return advisorRemarks;
    }

    public void setAdvisorRemarks(String advisorRemarks) {
        this.advisorRemarks = advisorRemarks;
    }

    public String getAdvisorDetails() {
        return advisorDetails;
    }

    public void setAdvisorDetails(String advisorDetails) {
        this.advisorDetails = advisorDetails;
    }

    public String getAdvisorReplyDate() {
        return advisorReplyDate;
    }

    public void setAdvisorReplyDate(String advisorReplyDate) {
        this.advisorReplyDate = advisorReplyDate;
    }

    public String getAdvisor() {
        return advisor;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public String getAdvisorStatus() {
        return advisorStatus;
    }

    public void setAdvisorStatus(String advisorStatus) {
        this.advisorStatus = advisorStatus;
    }

    public String getRequestorDetails() {
        return requestorDetails;
    }

    public void setRequestorDetails(String requestorDetails) {
        this.requestorDetails = requestorDetails;
    }
}

/*
 * Holds one remark entry as eight text fields, which can be filled through the eight-argument
 * constructor, through setters, or directly because the fields are public. None of these paths
 * validates or copies anything, so a remark built one way reads the same through its getters as
 * one built another way. It implements Serializable so whole instances can be passed as one
 * object.
 */
package com.torvirel.cordys.inbox.activities.entities;

import java.io.Serializable;

public class PRRemarks implements Serializable {

    /**
     * Public fields let code bypass the setters; because the accessors only assign and return,
     * reading a field directly and calling its getter always give the same value.
     */
    public String id, remarksDate, remarksComments, remarksRefno, remarksRequestorId, remarksRole, remarksStatus, remarksRequestorName;

    /**
     * Leaves every field null, so values are expected to be filled in afterwards one at a time.
     */
    public PRRemarks() {

    }

    /**
     * All eight parameters are Strings, so passing them in the wrong order compiles without error;
     * the order is id, date, comments, refno, requestor id, role, status, requestor name.
     */
    public PRRemarks(String id, String remarksDate, String remarksComments, String remarksRefno, String remarksRequestorId, String remarksRole, String remarksStatus, String remarksRequestorName) {
        this.id = id;
        this.remarksDate = remarksDate;
        this.remarksComments = remarksComments;
        this.remarksRefno = remarksRefno;
        this.remarksRequestorId = remarksRequestorId;
        this.remarksRole = remarksRole;
        this.remarksStatus = remarksStatus;
        this.remarksRequestorName = remarksRequestorName;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarksDate() {
        return remarksDate;
    }

    public void setRemarksDate(String remarksDate) {
        this.remarksDate = remarksDate;
    }

    public String getRemarksComments() {
        return remarksComments;
    }

    public void setRemarksComments(String remarksComments) {
        this.remarksComments = remarksComments;
    }

    public String getRemarksRefno() {
        return remarksRefno;
    }

    public void setRemarksRefno(String remarksRefno) {
        this.remarksRefno = remarksRefno;
    }


    public String getRemarksRequestorId() {
        return remarksRequestorId;
    }

    public void setRemarksRequestorId(String remarksRequestorId) {
        this.remarksRequestorId = remarksRequestorId;
    }

    public String getRemarksRole() {
        return remarksRole;
    }

    public void setRemarksRole(String remarksRole) {
        this.remarksRole = remarksRole;
    }

    public String getRemarksStatus() {
        return remarksStatus;
    }

    public void setRemarksStatus(String remarksStatus) {
        this.remarksStatus = remarksStatus;
    }

    public String getRemarksRequestorName() {
        return remarksRequestorName;
    }

    public void setRemarksRequestorName(String remarksRequestorName) {
        this.remarksRequestorName = remarksRequestorName;
    }
}

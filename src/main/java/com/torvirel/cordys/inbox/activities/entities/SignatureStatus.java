/*
 * Holds one signature status entry using the same eight text fields, constructor order and
 * accessors as PRRemarks, but as an unrelated type: neither class extends or converts to the
 * other, so moving data between them means copying each field. It does not implement Serializable.
 */
package com.torvirel.cordys.inbox.activities.entities;

public class SignatureStatus {

    /**
     * Public fields can be written directly; since the setters only assign, this gives the same
     * result as calling them.
     */
    public String id, remarksDate, remarksComments, remarksRefno, remarksRequestorId, remarksRole, remarksStatus, remarksRequestorName;

    /**
     * Leaves all eight fields null for filling in piece by piece.
     */
    public SignatureStatus() {
    }

    /**
     * Takes id, date, comments, refno, requestor id, role, status and requestor name in that
     * order; being all Strings, a mistaken order is not caught by the compiler.
     */
    public SignatureStatus(String id, String remarksDate, String remarksComments, String remarksRefno, String remarksRequestorId, String remarksRole, String remarksStatus, String remarksRequestorName) {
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

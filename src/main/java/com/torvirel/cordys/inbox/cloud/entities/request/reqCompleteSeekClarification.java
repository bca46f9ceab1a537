/*
 * Carries the fields for CloudInboxModel.CompleteSeekClarification: a reference number, status,
 * remarks, instance ID and login user. Each is a String that stays null until its setter is
 * called.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqCompleteSeekClarification
{
    private String ASCRefNo;
    private String Status;
    private String Remarks;
    private String InstanceID;
    private String LoginUser;

    public String getASCRefNo() {
        return ASCRefNo;
    }

    public void setASCRefNo(String ASCRefNo) {
        this.ASCRefNo = ASCRefNo;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }



    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getInstanceID() {
        return InstanceID;
    }

    public void setInstanceID(String instanceID) {
        InstanceID = instanceID;
    }

    public String getLoginUser() {
        return LoginUser;
    }

    public void setLoginUser(String loginUser) {
        LoginUser = loginUser;
    }



    /**
     * As a primitive int, type starts at 0 rather than null, so a caller cannot tell an unset type
     * from one explicitly set to 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

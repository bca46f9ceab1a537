/*
 * Wraps the single reference number sent to CloudInboxModel.GetMpdsProcDetails.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqGetMpdsProcDetails
{
    private String Refno;

    public String getRefno() {
        return Refno;
    }

    public void setRefno(String refno) {
        Refno = refno;
    }
}

/*
 * Holds the sub-reference number and document type sent to
 * CloudInboxModel.GetSeekClarificationDocDetails. Both setters use this. because each parameter
 * shares its field's name.
 */
package com.torvirel.cordys.inbox.cloud.entities.request;

public class reqGetSeekClarificationDocDetails
{
    private String SUBREFNO;
    private String DOCTYPE;

    public String getSUBREFNO() {
        return SUBREFNO;
    }

    public void setSUBREFNO(String SUBREFNO) {
        this.SUBREFNO = SUBREFNO;
    }

    public String getDOCTYPE() {
        return DOCTYPE;
    }

    public void setDOCTYPE(String DOCTYPE) {
        this.DOCTYPE = DOCTYPE;
    }
}

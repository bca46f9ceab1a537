/*
 * Holds one line item as text fields for unit, quantity, description, serial number, reference,
 * rate, total and item number, plus a private isShrink flag that carries no item data. Quantity,
 * rate and total are strings, so any arithmetic must parse them first.
 */
package com.torvirel.cordys.inbox.activities.entities;

public class LineItemDetail {
     public String pridUm;

    public String pridQty;

    public String pridRefno;

    public String pridItemDescr;

    public String pridSlNo;

    public String pridRate;

    public String pridTotalVal;
    public String pridItemNo;

    /**
     * Leaves every string null and the flag false, for callers that fill the item through setters.
     */
    public LineItemDetail() {
    }

    /**
     * Argument order differs from field order: pass um, qty, item description, serial number,
     * refno, rate, total. pridItemNo is not among them and stays null until setPridItemNo is
     * called.
     */
    public LineItemDetail(String pridUm, String pridQty, String pridItemDescr, String pridSlNo, String pridRefno, String pridRate, String pridTotalVal) {
        this.pridUm = pridUm;
        this.pridQty = pridQty;
        this.pridItemDescr = pridItemDescr;
        this.pridSlNo = pridSlNo;
        this.pridRefno = pridRefno;
        this.pridRate = pridRate;
        this.pridTotalVal = pridTotalVal;
    }

    public String getPridUm() {
        return pridUm;
    }

    public void setPridUm(String pridUm) {
        this.pridUm = pridUm;
    }

    public String getPridQty() {
        return pridQty;
    }

    public void setPridQty(String pridQty) {
        this.pridQty = pridQty;
    }

    public String getPridItemDescr() {
        return pridItemDescr;
    }

    public void setPridItemDescr(String pridItemDescr) {
        this.pridItemDescr = pridItemDescr;
    }

    public String getPridSlNo() {
        return pridSlNo;
    }

    public void setPridSlNo(String pridSlNo) {
        this.pridSlNo = pridSlNo;
    }

    public String getPridRefno() {
        return pridRefno;
    }

    public void setPridRefno(String pridRefno) {
        this.pridRefno = pridRefno;
    }

    public String getPridRate() {
        return pridRate;
    }

    public void setPridRate(String pridRate) {
        this.pridRate = pridRate;
    }

    public String getPridTotalVal() {
        return pridTotalVal;
    }

    public void setPridTotalVal(String pridTotalVal) {
        this.pridTotalVal = pridTotalVal;
    }

    public String getPridItemNo() {
        return pridItemNo;
    }

    public void setPridItemNo(String pridItemNo) {
        this.pridItemNo = pridItemNo;
    }
    /**
     * Defaults to false; because the getter is isShrink and the setter setShrink, bean tools see a
     * property named shrink.
     */
    private boolean isShrink;

    public boolean isShrink() {
        return isShrink;
    }

    public void setShrink(boolean shrink) {
        isShrink = shrink;
    }
}

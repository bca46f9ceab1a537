/*
 * A plain holder for one address: its short name, full text and reference number, with getters and
 * setters that neither check nor copy values.
 */
package com.torvirel.TravelRequest.AddressSpinner;

import java.io.Serializable;

public class AddressModel implements Serializable {
    String shortname;
    String fullAddress;
    String refno;

    /**
     * A fixed version id keeps serialized instances readable as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    public AddressModel() {
    }

    public AddressModel(String shortname, String fullAddress,String refno) {
        this.shortname=shortname;
        this.fullAddress = fullAddress;
        this.refno=refno;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getRefno() {
        return refno;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }
}

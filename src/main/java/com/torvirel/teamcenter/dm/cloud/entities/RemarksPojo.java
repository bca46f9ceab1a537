/*
 * Holds one remark and the name of its owner as two mutable strings.
 */
package com.torvirel.teamcenter.dm.cloud.entities;

public class RemarksPojo {
    String owner_name,remarks;

    /**
     * Owner comes first, remark second; both are String, so swapped arguments still compile.
     */
    public RemarksPojo(String owner_name, String remarks) {
        this.owner_name = owner_name;
        this.remarks = remarks;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

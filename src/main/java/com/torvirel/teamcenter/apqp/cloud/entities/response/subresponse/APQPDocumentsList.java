/*
 * Groups the files returned for an item into three lists, one per JSON key (E2_Has_Supporting,
 * E2_Has_Primary and E2_Has_InputDocs), each holding a different but identically shaped element
 * type. Each list starts empty, and because the class has an implicit no-argument constructor,
 * Gson runs that initialiser, so a key absent from the JSON leaves an empty list rather than null.
 */
package com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class APQPDocumentsList {

    @SerializedName("E2_Has_Supporting")
    @Expose
    private List<APQPE2HasSupporting> e2HasSupporting = new ArrayList<APQPE2HasSupporting>();

    @SerializedName("E2_Has_Primary")
    @Expose
    private List<APQPE2HasPrimary> e2HasPrimary = new ArrayList<APQPE2HasPrimary>();

    @SerializedName("E2_Has_InputDocs")
    @Expose
    private List<APQPE2HasInputDoc> e2HasInputDocs = new ArrayList<APQPE2HasInputDoc>();

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<APQPE2HasSupporting> getE2HasSupporting() {
        return e2HasSupporting;
    }

    public void setE2HasSupporting(List<APQPE2HasSupporting> e2HasSupporting) {
        this.e2HasSupporting = e2HasSupporting;
    }

    public List<APQPE2HasPrimary> getE2HasPrimary() {
        return e2HasPrimary;
    }

    public void setE2HasPrimary(List<APQPE2HasPrimary> e2HasPrimary) {
        this.e2HasPrimary = e2HasPrimary;
    }

    public List<APQPE2HasInputDoc> getE2HasInputDocs() {
        return e2HasInputDocs;
    }

    public void setE2HasInputDocs(List<APQPE2HasInputDoc> e2HasInputDocs) {
        this.e2HasInputDocs = e2HasInputDocs;
    }

}

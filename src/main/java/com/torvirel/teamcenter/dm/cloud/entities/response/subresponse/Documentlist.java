/*
 * Groups three lists of document entries from a reply, split by the keys "E2_Has_Supporting",
 * "E2_Has_Primary" and "E2_Has_InputDocs", each parsed by Gson into its own element type.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Documentlist {

    /**
     * Each list starts as an empty ArrayList, so a reply lacking a key yields an empty list, while
     * an explicit JSON null sets the field to null.
     */
    @SerializedName("E2_Has_Supporting")
    @Expose
    private List<E2HasSupporting> e2HasSupporting = new ArrayList<E2HasSupporting>();
    @SerializedName("E2_Has_Primary")
    @Expose
    private List<E2HasPrimary> e2HasPrimary = new ArrayList<E2HasPrimary>();
    @SerializedName("E2_Has_InputDocs")
    @Expose
    private List<E2HasInputDoc> e2HasInputDocs = new ArrayList<E2HasInputDoc>();

    public List<E2HasSupporting> getE2HasSupporting() {
        return e2HasSupporting;
    }

    public void setE2HasSupporting(List<E2HasSupporting> e2HasSupporting) {
        this.e2HasSupporting = e2HasSupporting;
    }

    public List<E2HasPrimary> getE2HasPrimary() {
        return e2HasPrimary;
    }

    public void setE2HasPrimary(List<E2HasPrimary> e2HasPrimary) {
        this.e2HasPrimary = e2HasPrimary;
    }

    public List<E2HasInputDoc> getE2HasInputDocs() {
        return e2HasInputDocs;
    }

    public void setE2HasInputDocs(List<E2HasInputDoc> e2HasInputDocs) {
        this.e2HasInputDocs = e2HasInputDocs;
    }

}

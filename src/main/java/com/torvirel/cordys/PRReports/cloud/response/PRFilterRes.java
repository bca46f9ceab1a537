/*
 * Gson model of the GetPRReportFilter reply; each field is bound to its JSON key through
 * @SerializedName.
 */
package com.torvirel.cordys.PRReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRFilterSubRes;

import java.util.List;

/**
 * Reply of GetPRReportFilter: the status ("200" when found) and the PRs that match the filter.
 */
public class PRFilterRes {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Bound to the pr_list key; Gson leaves it null when the key is absent, so readers have to
     * check it before iterating.
     */
    @SerializedName("pr_list")
    @Expose
    private List<PRFilterSubRes> prFilterSubRes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PRFilterSubRes> getPrFilterSubRes() {
        return prFilterSubRes;
    }

    public void setPrFilterSubRes(List<PRFilterSubRes> prFilterSubRes) {
        this.prFilterSubRes = prFilterSubRes;
    }
}

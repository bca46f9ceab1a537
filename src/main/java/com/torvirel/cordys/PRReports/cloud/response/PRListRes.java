/*
 * Gson model of the GetListPrnos reply; each field is bound to its JSON key through
 * @SerializedName.
 */
package com.torvirel.cordys.PRReports.cloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;

import java.util.List;

/**
 * Reply of GetListPrnos: the status ("200" when found) and the PRs of the asked status.
 */
public class PRListRes {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Bound to the pr_list key; Gson leaves it null when the key is absent, so readers have to
     * check it.
     */
    @SerializedName("pr_list")
    @Expose
    private List<PRListSubRes> prListSubRes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PRListSubRes> getPrListSubRes() {
        return prListSubRes;
    }

    public void setPrListSubRes(List<PRListSubRes> prListSubRes) {
        this.prListSubRes = prListSubRes;
    }
}

/*
 * Carries a parsed team reply: a status, several role-holder names as plain strings, and a list of
 * CFT groups. Each CFT group nests CFTFunction entries, and each of those nests CFTUserDetails
 * entries. Gson fills every level from the JSON keys in the @SerializedName annotations. Each
 * level keeps its children in a list that starts empty, so a missing key gives an empty list at
 * that level, not null.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFT;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, as do CFT, CFTFunction and CFTUserDetails, so a tree that Gson builds
 * from ArrayLists of those types can pass through Java serialization.
 */
public class CftResponse implements Serializable {

    @SerializedName("platform_program_manager")
    @Expose
    private String platformProgramManager;
    @SerializedName("program_manager")
    @Expose
    private String programManager;
    @SerializedName("project_leader")
    @Expose
    private String projectLeader;
    /**
     * Keyed by upper-case "CFT" while the other keys here are lower-case; Gson matches names
     * exactly, so the key must be kept as written.
     */
    @SerializedName("CFT")
    @Expose
    private List<CFT> cFT = new ArrayList<>();
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("project_owner")
    @Expose
    private String projectOwner;

    @SerializedName("launch_manager")
    @Expose
    private String launchManager;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlatformProgramManager() {
        return platformProgramManager;
    }

    public void setPlatformProgramManager(String platformProgramManager) {
        this.platformProgramManager = platformProgramManager;
    }

    public String getProjectOwner() {
        return projectOwner;
    }

    public void setProjectOwner(String projectOwner) {
        this.projectOwner = projectOwner;
    }

    public String getProgramManager() {
        return programManager;
    }

    public void setProgramManager(String programManager) {
        this.programManager = programManager;
    }

    public String getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(String projectLeader) {
        this.projectLeader = projectLeader;
    }

    public List<CFT> getCFT() {
        return cFT;
    }

    public void setCFT(List<CFT> cFT) {
        this.cFT = cFT;
    }

    public String getLaunchManager() {
        return launchManager;
    }

    public void setLaunchManager(String launchManager) {
        this.launchManager = launchManager;
    }
}

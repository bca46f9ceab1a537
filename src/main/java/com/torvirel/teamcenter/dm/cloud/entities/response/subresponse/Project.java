/*
 * Holds a project summary that Gson reads from JSON, with each field bound to its key by
 * @SerializedName and marked by @Expose for Gson instances that filter on it. It implements
 * Serializable, so it can pass through Java serialization, for example as an Android Bundle or
 * Intent extra. No serialVersionUID is declared, so Java computes one from the class layout, and
 * adding or changing members stops older serialized copies from loading. All four fields are plain
 * strings.
 */
package com.torvirel.teamcenter.dm.cloud.entities.response.subresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Project implements Serializable {

    /**
     * Three keys start with a capital letter and current_gateway does not; each must match the
     * JSON exactly, since Gson compares names case-sensitively.
     */
    @SerializedName("Project_code")
    @Expose
    private String projectCode;
    @SerializedName("Program_manager")
    @Expose
    private String programManager;
    @SerializedName("Project_name")
    @Expose
    private String projectName;
    /**
     * A plain string here, not a Gateway object, so it carries only whatever text the server sends
     * for this key.
     */
    @SerializedName("current_gateway")
    @Expose
    private String currentGateway;

    /**
     * 
     * @return
     *     The projectCode
     */
    public String getProjectCode() {
        return projectCode;
    }

    /**
     * 
     * @param projectCode
     *     The Project_code
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * 
     * @return
     *     The programManager
     */
    public String getProgramManager() {
        return programManager;
    }

    /**
     * 
     * @param programManager
     *     The Program_manager
     */
    public void setProgramManager(String programManager) {
        this.programManager = programManager;
    }

    /**
     * 
     * @return
     *     The projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 
     * @param projectName
     *     The Project_name
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 
     * @return
     *     The currentGateway
     */
    public String getCurrentGateway() {
        return currentGateway;
    }

    /**
     * 
     * @param currentGateway
     *     The current_gateway
     */
    public void setCurrentGateway(String currentGateway) {
        this.currentGateway = currentGateway;
    }

}

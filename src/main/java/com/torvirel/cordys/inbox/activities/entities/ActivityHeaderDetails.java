/*
 * Holds the header values of one activity as plain text, filled by Gson from a JSON object whose
 * keys are the @SerializedName strings such as Project_Code or WBS_Code. Nothing is parsed or
 * checked: every field is a String that stays null when its key is absent. The public fields and
 * the accessor pairs read and write the same storage, so either route may be used.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityHeaderDetails {
	@SerializedName("Project_Code")
	@Expose
	public String projectCode;

	@SerializedName("Deliverable_Name")
	@Expose
	public String deliverableName;

	@SerializedName("Gateway")
	@Expose
	public String gateway;

	@SerializedName("Scale")
	@Expose
	public String scale;

	@SerializedName("Visible_Completion_Date")
	@Expose
	public String visibleCompletionDate;

	/**
	 * The accessors keep the field's lowercase first letter, so callers use getwBSCode and
	 * setwBSCode rather than a getWBSCode form.
	 */
	@SerializedName("WBS_Code")
	@Expose
	public String wBSCode;

	/**
	 * Doc_ID and Doc_Rev are named exactly like their JSON keys, which is why their accessors
	 * carry an underscore.
	 */
	@SerializedName("Doc_ID")
	@Expose
	public String Doc_ID;

	@SerializedName("Activity_Name")
	@Expose
	public String activityName;

	 @SerializedName("Doc_Rev")
	 @Expose
	 public String Doc_Rev;

	@SerializedName("Project_Desc")
	@Expose
	public String projectDesc;

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getDeliverableName() {
		return deliverableName;
	}

	public void setDeliverableName(String deliverableName) {
		this.deliverableName = deliverableName;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getVisibleCompletionDate() {
		return visibleCompletionDate;
	}

	public void setVisibleCompletionDate(String visibleCompletionDate) {
		this.visibleCompletionDate = visibleCompletionDate;
	}

	public String getwBSCode() {
		return wBSCode;
	}

	public void setwBSCode(String wBSCode) {
		this.wBSCode = wBSCode;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getProjectDesc() {
		return projectDesc;
	}

	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}

	public String getDoc_ID() {
		return Doc_ID;
	}

	/**
	 * The parameter is doc_ID with a lowercase d, so this plain assignment reaches the field
	 * Doc_ID and not the parameter.
	 */
	public void setDoc_ID(String doc_ID) {
		Doc_ID = doc_ID;
	}

	public String getDoc_Rev() {
		return Doc_Rev;
	}

	public void setDoc_Rev(String doc_Rev) {
		Doc_Rev = doc_Rev;
	}
}

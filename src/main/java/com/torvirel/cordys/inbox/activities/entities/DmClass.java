/*
 * Aggregates the whole detail payload of one activity: Gson fills the header, MyActivity and
 * Midefdocument objects plus five lists from the keys in @SerializedName. The four private lists
 * start empty, so a missing key leaves an empty list, while the single objects and
 * supportDocDetails start null and must be checked before use. Getters return the live lists, so a
 * caller that adds or removes items changes this object.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DmClass {
	

	@SerializedName("Activity_Header_Details")
	@Expose
	private ActivityHeaderDetails activityHeaderDetails;
	
	@SerializedName("My_Activity")
	@Expose
	private MyActivity myActivity;

	/**
	 * Initialised here so the getter returns an empty list, not null, when Gson finds no
	 * Primary_Doc_Details key; the next three lists work the same way.
	 */
	@SerializedName("Primary_Doc_Details")
	@Expose
	private List<Primary_Doc_Details> primaryDocDetails = new ArrayList<Primary_Doc_Details>();

	@SerializedName("Clarification_History")
	@Expose
	private List<ClarificationHistory> clarificationHistory = new ArrayList<ClarificationHistory>();

	@SerializedName("WorkFlow_History")
	@Expose
	private List<WorkFlowHistory> workFlowHistory = new ArrayList<WorkFlowHistory>();

	@SerializedName("Revision_Details")
	@Expose
	private List<RevisionDetail> revisionDetails = new ArrayList<RevisionDetail>();

	@SerializedName("Midefdocument")
	@Expose
	private Midefdocument midefdocument;

	/**
	 * Unlike the other lists this one is public and starts null, so it can be replaced directly
	 * and a payload without Support_Doc_Details leaves it null.
	 */
	@SerializedName("Support_Doc_Details")
	@Expose
	public List<SupportDocDetail> supportDocDetails = null;

	
	public ActivityHeaderDetails getActivityHeaderDetails() {
		return activityHeaderDetails;
	}

	public void setActivityHeaderDetails(ActivityHeaderDetails activityHeaderDetails) {
		this.activityHeaderDetails = activityHeaderDetails;
	}

	public MyActivity getMyActivity() {
		return myActivity;
	}

	public void setMyActivity(MyActivity myActivity) {
		this.myActivity = myActivity;
	}

	public List<Primary_Doc_Details> getPrimaryDocDetails() {
		return primaryDocDetails;
	}

	/**
	 * Setters replace the list reference, so passing null brings back the null case the
	 * initialisers avoid.
	 */
	public void setPrimaryDocDetails(List<Primary_Doc_Details> primaryDocDetails) {
		this.primaryDocDetails = primaryDocDetails;
	}

	public List<ClarificationHistory> getClarificationHistory() {
		return clarificationHistory;
	}

	public void setClarificationHistory(List<ClarificationHistory> clarificationHistory) {
		this.clarificationHistory = clarificationHistory;
	}

	public List<WorkFlowHistory> getWorkFlowHistory() {
		return workFlowHistory;
	}

	public void setWorkFlowHistory(List<WorkFlowHistory> workFlowHistory) {
		this.workFlowHistory = workFlowHistory;
	}

	public List<RevisionDetail> getRevisionDetails() {
		return revisionDetails;
	}

	public void setRevisionDetails(List<RevisionDetail> revisionDetails) {
		this.revisionDetails = revisionDetails;
	}

	public Midefdocument getMidefdocument() {
		return midefdocument;
	}

	public void setMidefdocument(Midefdocument midefdocument) {
		this.midefdocument = midefdocument;
	}

	public List<SupportDocDetail> getSupportDocDetails() {
		return supportDocDetails;
	}

	public void setSupportDocDetails(List<SupportDocDetail> supportDocDetails) {
		this.supportDocDetails = supportDocDetails;
	}

}

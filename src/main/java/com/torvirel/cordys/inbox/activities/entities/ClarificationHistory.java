/*
 * Carries the seven text values of one clarification history entry, pairing request fields (query,
 * requested_by, requested_on) with answer fields (clarification, clarified_by, clarified_on),
 * filled by Gson from snake_case keys. All values, dates included, stay unparsed and are null when
 * their keys are absent.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape and adding
 * or removing a field makes earlier serialized copies unreadable.
 */
public class ClarificationHistory implements Serializable{
	
	@SerializedName("clarified_by")
	@Expose
	public String clarifiedBy;

	/**
	 * requested_on and clarified_on are stored as received; comparing them needs parsing in the
	 * payload's format.
	 */
	@SerializedName("requested_on")
	@Expose
	public String requestedOn;

	@SerializedName("query")
	@Expose
	public String query;

	@SerializedName("clarification_refno")
	@Expose
	public String clarificationRefno;

	@SerializedName("requested_by")
	@Expose
	public String requestedBy;

	@SerializedName("clarification")
	@Expose
	public String clarification;

	@SerializedName("clarified_on")
	@Expose
	public String clarifiedOn;

	public String getClarifiedBy() {
		return clarifiedBy;
	}

	public void setClarifiedBy(String clarifiedBy) {
		this.clarifiedBy = clarifiedBy;
	}

	public String getRequestedOn() {
		return requestedOn;
	}

	public void setRequestedOn(String requestedOn) {
		this.requestedOn = requestedOn;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getClarificationRefno() {
		return clarificationRefno;
	}

	public void setClarificationRefno(String clarificationRefno) {
		this.clarificationRefno = clarificationRefno;
	}

	public String getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public String getClarification() {
		return clarification;
	}

	public void setClarification(String clarification) {
		this.clarification = clarification;
	}

	public String getClarifiedOn() {
		return clarifiedOn;
	}

	public void setClarifiedOn(String clarifiedOn) {
		this.clarifiedOn = clarifiedOn;
	}
	

}

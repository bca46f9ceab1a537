/*
 * Wraps the list found under the Clarification_Doc_Details key and can also travel through Java
 * serialization.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClarificationDocDetailsResponse implements Serializable{



	/**
	 * Fixed so that stored streams stay readable after compatible class changes.
	 */
	private static final long serialVersionUID = -3988946809444578461L;

	/**
	 * Starts null, so a response without the key yields null from the getter, not an empty list.
	 */
	@SerializedName("Clarification_Doc_Details")
	@Expose
	private List<ClarificationDocDetail> clarificationDocDetails = null;

	public List<ClarificationDocDetail> getClarificationDocDetails() {
		return clarificationDocDetails;
	}

	public void setClarificationDocDetails(List<ClarificationDocDetail> clarificationDocDetails) {
		this.clarificationDocDetails = clarificationDocDetails;
	}

}

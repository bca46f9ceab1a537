/*
 * Holds the single text value Gson reads from the activity_instructions key of a My_Activity
 * object; it stays null when that key is missing.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyActivity {
	
	@SerializedName("activity_instructions")
  @Expose
	private String activityInstructions;

	public String getActivityInstructions() {
		return activityInstructions;
	}

	public void setActivityInstructions(String activityInstructions) {
		this.activityInstructions = activityInstructions;
	} 
	
}

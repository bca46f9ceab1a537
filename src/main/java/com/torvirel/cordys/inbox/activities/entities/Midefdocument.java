/*
 * Holds the single text value Gson reads from the midef_SOP key; it is null when the key is
 * absent.
 */
package com.torvirel.cordys.inbox.activities.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Midefdocument {
	

	@SerializedName("midef_SOP")
	@Expose
	private String midefSOP;

	public String getMidefSOP() {
		return midefSOP;
	}

	public void setMidefSOP(String midefSOP) {
		this.midefSOP = midefSOP;
	}

}

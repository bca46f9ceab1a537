package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetOfferings: the call takes no values of its own (it sends an empty department).
 */
public class reqGetOfferings {

	public reqGetOfferings() {
	}
}

package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetATSUnPlannedProjects: the sector asking (the call itself sends PTD).
 */
public class reqGetATSUnplannedProjects {

	private String sector;

	public reqGetATSUnplannedProjects() {
	}

	public String getSector() {
		return sector;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}
}

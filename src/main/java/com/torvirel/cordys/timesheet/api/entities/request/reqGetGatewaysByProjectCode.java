/*
 * Holds one project code as a string, null until setProjectCode is called.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetGatewaysByProjectCode: the project whose gateways are listed.
 */
public class reqGetGatewaysByProjectCode {

	private String projectCode;

	public reqGetGatewaysByProjectCode() {
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
}

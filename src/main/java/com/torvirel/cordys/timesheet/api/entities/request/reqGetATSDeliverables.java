/*
 * Holds one department id for a deliverables request. The id is null until setDepartment_id is
 * called.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

/**
 * GetATSDeliverables: the department whose deliverables are listed.
 */
public class reqGetATSDeliverables {

	private String department_id;

	public reqGetATSDeliverables() {
	}

	public String getDepartment_id() {
		return department_id;
	}

	public void setDepartment_id(String department_id) {
		this.department_id = department_id;
	}
}

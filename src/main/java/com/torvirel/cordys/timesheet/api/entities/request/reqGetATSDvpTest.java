/*
 * Plain data holder for a department id and a system code, both Strings that stay null until their
 * setters are called, with no validation.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

public class reqGetATSDvpTest {


    private String deptId;

    private String systemcode;


    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSystemcode() {
        return systemcode;
    }

    public void setSystemcode(String systemcode) {
        this.systemcode = systemcode;
    }
}

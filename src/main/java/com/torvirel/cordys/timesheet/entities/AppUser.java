/*
 * Holds a user's account, department and manager details as plain Strings, with a getter and
 * setter for each field. Nothing is validated or converted. min_day_hrs, for example, stays text,
 * so any numeric use has to parse it elsewhere. Fields can be filled either through the
 * ten-argument constructor or one at a time through the setters.
 */
package com.torvirel.cordys.timesheet.entities;

public class AppUser {

    private String userid;
    private String password;
    private String username;
    private String user_sector;
    private String user_location;
    private String department_id;
    private String department_name;
    private String band;
    private String min_day_hrs;
    private String rep_mgr_token;

    /**
     * The constructor never sets these two fields. They stay null until setDept_hod_name or
     * setRep_manager is called.
     */
    private String dept_hod_name;
    private String rep_manager;

    /**
     * Leaves every field null, so the object has to be filled in through the setters.
     */
    public AppUser() {
        super();
    }

    /**
     * Arguments are assigned in the same order as the fields are declared. Because every parameter
     * is a String, swapping two arguments still compiles but stores the values in the wrong
     * fields.
     */
    public AppUser(String userid, String password, String username, String user_sector, String user_location, String department_id, String department_name, String band, String min_day_hrs, String rep_mgr_token) {
        this.userid = userid;
        this.password = password;
        this.username = username;
        this.user_sector = user_sector;
        this.user_location = user_location;
        this.department_id = department_id;
        this.department_name = department_name;
        this.band = band;
        this.min_day_hrs = min_day_hrs;
        this.rep_mgr_token = rep_mgr_token;
    }

    public String getUserid() { return userid; }

    public void setUserid(String userid) { this.userid = userid; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getUser_sector() { return user_sector; }

    public void setUser_sector(String user_sector) { this.user_sector = user_sector; }

    public String getUser_location() { return user_location; }

    public void setUser_location(String user_location) { this.user_location = user_location; }

    public String getDepartment_id() { return department_id; }

    public void setDepartment_id(String department_id) { this.department_id = department_id; }

    public String getDepartment_name() { return department_name; }

    public void setDepartment_name(String department_name) { this.department_name = department_name; }

    public String getBand() { return band; }

    public void setBand(String band) { this.band = band; }

    public String getMin_day_hrs() { return min_day_hrs; }

    public void setMin_day_hrs(String min_day_hrs) { this.min_day_hrs = min_day_hrs; }

    public String getRep_mgr_token() { return rep_mgr_token; }

    public void setRep_mgr_token(String rep_mgr_token) { this.rep_mgr_token = rep_mgr_token; }

    public String getDept_hod_name() { return dept_hod_name; }

    public void setDept_hod_name(String dept_hod_name) { this.dept_hod_name = dept_hod_name; }

    public String getRep_manager() { return rep_manager; }

    public void setRep_manager(String rep_manager) { this.rep_manager = rep_manager; }
}

/*
 * Represents one row of the ActiveAndroid table "user", with thirteen String columns describing a
 * user, their department and their reporting manager. There are two ways to build it. The
 * no-argument constructor lets ActiveAndroid create instances when it loads rows. The @Inject
 * constructor is the one UserModel_Factory calls, filling every column from a single String
 * provider.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "user")
public class UserModel extends Model {

    @Column(name = "user_id")
    public String user_id;

    @Column(name = "password")
    public String password;

    @Column(name = "user_name")
    public String user_name;

    @Column(name = "user_role")
    public String user_role;

    @Column(name = "user_email")
    public String user_email;

    @Column(name = "user_sector")
    public String user_sector;

    @Column(name = "user_location")
    public String user_location;

    @Column(name = "department_id")
    public String department_id;

    @Column(name = "department_name")
    public String department_name;

    @Column(name = "department_hod_name")
    public String department_hod_name;

    @Column(name = "reporting_mngr_id")
    public String reporting_mngr_id;

    @Column(name = "reporting_mngr_name")
    public String reporting_mngr_name;

    @Column(name = "band")
    public String band;

    public UserModel() {
        super();
    }

    /**
     * All thirteen parameters are Strings passed by position, so reordering them here or in
     * UserModel_Factory still compiles but silently swaps column values. A null argument is stored
     * as is, with no checks.
     */
    @Inject
    public UserModel(String user_id,
                     String password,
                     String user_name,
                     String user_role,
                     String user_email,
                     String user_sector,
                     String user_location,
                     String department_id,
                     String department_name,
                     String department_hod_name,
                     String reporting_mngr_id,
                     String reporting_mngr_name,
                     String band){
        super();

        this.user_id = user_id;
        this.password = password;
        this.user_name = user_name;
        this.user_role = user_role;
        this.user_email = user_email;
        this.user_sector = user_sector;
        this.user_location = user_location;
        this.department_id = department_id;
        this.department_name = department_name;
        this.department_hod_name = department_hod_name;
        this.reporting_mngr_id = reporting_mngr_id;
        this.reporting_mngr_name = reporting_mngr_name;
        this.band = band;
    }
}

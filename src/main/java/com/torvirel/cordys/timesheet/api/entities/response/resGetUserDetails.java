/*
 * Gson target for a user-details reply: each public String field is filled from the JSON key named
 * in its @SerializedName, and a key absent from the JSON leaves that field null.
 */
package com.torvirel.cordys.timesheet.api.entities.response;

import com.google.gson.annotations.SerializedName;

public class resGetUserDetails {
    @SerializedName("user_name")
    public String user_name;

    @SerializedName("user_location")
    public String user_location;

    @SerializedName("user_sector")
    public String user_sector;

    @SerializedName("user_role")
    public String user_role;

    @SerializedName("user_email")
    public String user_email;

    @SerializedName("department_id")
    public String department_id;

    @SerializedName("department_name")
    public String department_name;

    @SerializedName("reporting_mngr_id")
    public String reporting_mngr_id;

    @SerializedName("department_hod_name")
    public String department_hod_name;

}

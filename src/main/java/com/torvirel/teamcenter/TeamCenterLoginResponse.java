/*
 * Gson model of the login reply: user id, auth token, role and group strings, filled by reflection
 * and read through getters. With no setters or constructor, a key missing from the reply leaves
 * its field null.
 */
package com.torvirel.teamcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Login response pojo: the values kept in the Teamcenter session
public class TeamCenterLoginResponse {
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_auth_token")
    @Expose
    private String userAuthToken;
    @SerializedName("user_role")
    @Expose
    private String userRole;
    @SerializedName("user_group")
    @Expose
    private String userGroup;

    public String getUserId() {
        return userId;
    }

    public String getUserAuthToken() {
        return userAuthToken;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserGroup() {
        return userGroup;
    }
}

/*
 * Carries BUID, user id and a user auth token as a Gson-mapped body.
 */
package com.torvirel.teamcenter.dm.cloud.entities.request;

import com.google.gson.annotations.SerializedName;

// ProjectList request pojo
public class ProjectListRequest {
    @SerializedName("BUID")
    String BUID;
    @SerializedName("userid")
    String userid;
    @SerializedName("user_auth_token")
    String user_auth_token;

    /**
     * The third parameter is stored as user_auth_token.
     */
    public ProjectListRequest(String BUID, String userid, String userr_auth_token) {
        this.BUID = BUID;
        this.userid = userid;
        this.user_auth_token = userr_auth_token;
    }

    public String getBUID() {
        return BUID;
    }

    public void setBUID(String BUID) {
        this.BUID = BUID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser_auth_token() {
        return user_auth_token;
    }

    public void setUser_auth_token(String user_auth_token) {
        this.user_auth_token = user_auth_token;
    }
}

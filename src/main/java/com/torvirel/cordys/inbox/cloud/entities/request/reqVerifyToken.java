package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Input for VerifyUserToken: a user token or a user name; the one not searched for is sent as "NA".
 */
public class reqVerifyToken
{
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

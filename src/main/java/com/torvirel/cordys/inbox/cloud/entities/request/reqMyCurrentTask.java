package com.torvirel.cordys.inbox.cloud.entities.request;

/**
 * Input for MyCurrentTask: the user and the list wanted, "task" or "clarification".
 */
public class reqMyCurrentTask
{
    private String userId;
    private String type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

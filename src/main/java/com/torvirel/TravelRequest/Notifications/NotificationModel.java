package com.torvirel.TravelRequest.Notifications;

import java.io.Serializable;

/**
 * Holds one notification row: a status string and a request number. They are set through the
 * setters after the empty constructor, or together through the two-argument constructor;
 * Serializable lets the object be written into a Bundle or Intent extra.
 */
public class NotificationModel implements Serializable {
    String Status;
    String Request_No;

    public NotificationModel(){

    }
    public NotificationModel(String status,String request_No){
        this.Status=status;
        this.Request_No=request_No;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRequest_No() {
        return Request_No;
    }

    public void setRequest_No(String request_No) {
        Request_No = request_No;
    }
}

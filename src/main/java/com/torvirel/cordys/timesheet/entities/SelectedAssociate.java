/*
 * Mutable holder of one associate's identity, week, date and status, with getters and setters
 * only. Each setter overwrites its field without any check.
 */
package com.torvirel.cordys.timesheet.entities;

/**
 * The associate whose week the approver has opened (one shared instance, from DataModule).
 */
public class SelectedAssociate {
    private String user_id;
    /**
     * The only numeric field. It reads 0 before setWeekno is called, while the string fields read
     * null.
     */
    private int weekno;
    private String user_name;
    /**
     * Kept as text, with no date format enforced.
     */
    private String date;
    private String status;

    public SelectedAssociate() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getWeekno() {
        return weekno;
    }

    public void setWeekno(int weekno) {
        this.weekno = weekno;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

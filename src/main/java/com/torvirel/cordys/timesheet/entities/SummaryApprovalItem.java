/*
 * Holds one approval-summary record: total hours as a double, plus status, submission and approval
 * dates, week number, and user id and name as Strings. The getters and setters simply read and
 * write the fields without checks or conversion.
 */
package com.torvirel.cordys.timesheet.entities;

public class SummaryApprovalItem {
    /**
     * Kept as a double, so fractional totals such as 7.5 are preserved. The no-argument
     * constructor leaves it at 0.0.
     */
    private double total_hrs;
    private String status;
    private String submited_date;
    private String weekno;
    private String approved_date;
    private String user_id;
    private String user_name;

    /**
     * Leaves total_hrs at 0.0 and every String at null until the setters fill them.
     */
    public SummaryApprovalItem() { super(); }

    /**
     * Parameters follow the field order, starting with total_hrs. Every String argument, including
     * the two dates, is stored as given with no parsing.
     */
    public SummaryApprovalItem( double total_hrs,
                                String status,
                                String submited_date,
                                String weekno,
                                String approved_date,
                                String user_id,
                                String user_name ) {
        this.total_hrs = total_hrs;
        this.status = status;
        this.submited_date = submited_date;
        this.weekno = weekno;
        this.approved_date = approved_date;
        this.user_id = user_id;
        this.user_name = user_name;
    }

    public double getTotal_hrs() { return total_hrs; }

    public void setTotal_hrs(double total_hrs) { this.total_hrs = total_hrs; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getSubmited_date() { return submited_date; }

    public void setSubmited_date(String submited_date) { this.submited_date = submited_date; }

    public String getWeekno() { return weekno; }

    public void setWeekno(String weekno) { this.weekno = weekno; }

    public String getApproved_date() { return approved_date; }

    public void setApproved_date(String approved_date) { this.approved_date = approved_date; }

    public String getUser_id() { return user_id; }

    public void setUser_id(String user_id) { this.user_id = user_id; }

    public String getUser_name() { return user_name; }

    public void setUser_name(String user_name) { this.user_name = user_name; }
}

/*
 * Holds a month/date-range string, a week number and a status for one grid cell. The fields are
 * public and also have getters and setters, so both paths read and change the same values.
 */
package com.torvirel.cordys.timesheet.entities;

public class WeekFilterGridItem {
    public String month_sdate_edate;
    public String week_no;
    public String status;

    /**
     * This is the only constructor, so all three values must be supplied when the object is
     * created.
     */
    public WeekFilterGridItem(String month_sdate_edate, String week_no, String status) {
        this.month_sdate_edate = month_sdate_edate;
        this.week_no = week_no;
        this.status = status;
    }

    public String getMonth_sdate_edate() {
        return month_sdate_edate;
    }

    public void setMonth_sdate_edate(String month_sdate_edate) {
        this.month_sdate_edate = month_sdate_edate;
    }

    public String getWeek_no() {
        return week_no;
    }

    public void setWeek_no(String week_no) {
        this.week_no = week_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

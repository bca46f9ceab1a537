/*
 * Plain data holder with six top-level Strings (timesheet, userId, remarks, approved_date, band,
 * hod_id) and a nested Timesheet class with public fields for one week's totals, dates, status and
 * user details. Both levels carry their own remarks, approved_date, band and hod_id, and no code
 * here copies values between them.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

public class reqSubmitWeekTimeSheet {


    private String remarks;

    private String approved_date;

    public reqSubmitWeekTimeSheet() {
    }

    /**
     * Assigns all six arguments in the listed order; every one is a String, so swapping two of
     * them still compiles and stores each value in the other's field.
     */
    public reqSubmitWeekTimeSheet(String timesheet, String userId, String remarks, String approved_date, String band, String hod_id) {
        this.timesheet = timesheet;
        this.userId = userId;
        this.remarks = remarks;
        this.approved_date = approved_date;
        this.band = band;
        this.hod_id = hod_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApproved_date() {
        return approved_date;
    }

    public void setApproved_date(String approved_date) {
        this.approved_date = approved_date;
    }


    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getHod_id() {
        return hod_id;
    }

    public void setHod_id(String hod_id) {
        this.hod_id = hod_id;
    }

    /**
     * Declared below the accessors that use them; field order in the class body does not affect
     * this.
     */
    private String band;

    private String hod_id;

    public String getTimesheet() {
        return timesheet;
    }

    public void setTimesheet(String timesheet) {
        this.timesheet = timesheet;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Public, unlike the other top-level fields, so it can be written directly as well as through
     * setTimesheet; both paths reach the same field.
     */
    public String timesheet;



    private String userId;

    /**
     * All fields are public and also have getters and setters, so direct access and the accessors
     * read and write the same values.
     */
    public static class Timesheet{
        public String ts_id;

        public String user_id;

        public String weekno;

        /**
         * Total hours is a String, so no numeric range is checked here.
         */
        public String total_hrs;

        public String year;

        /**
         * The spelling submited_date is kept in the accessors too, so renaming the field alone
         * would break getSubmited_date and setSubmited_date.
         */
        public String submited_date;

        public String week_start_day;

        public String status;

        /**
         * Same name as the outer hod_id but a separate field; setting one leaves the other
         * unchanged.
         */
        public String  hod_id;

        public String approved_date;

        public String band;

        /**
         * role and user_location start null like the other fields and change only through their
         * setters or direct field access.
         */
        public String role;
        public String user_location;
        public String remarks;

        public String getTs_id() {
            return ts_id;
        }

        public void setTs_id(String ts_id) {
            this.ts_id = ts_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getWeekno() {
            return weekno;
        }

        public void setWeekno(String weekno) {
            this.weekno = weekno;
        }

        public String getTotal_hrs() {
            return total_hrs;
        }

        public void setTotal_hrs(String total_hrs) {
            this.total_hrs = total_hrs;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSubmited_date() {
            return submited_date;
        }

        public void setSubmited_date(String submited_date) {
            this.submited_date = submited_date;
        }

        public String getWeek_start_day() {
            return week_start_day;
        }

        public void setWeek_start_day(String week_start_day) {
            this.week_start_day = week_start_day;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        public String getHod_id() {
            return hod_id;
        }

        public void setHod_id(String hod_id) {
            this.hod_id = hod_id;
        }
        public String getApproved_date() {
            return approved_date;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }
        public String getBand() {
            return band;
        }

        public void setBand(String band) {
            this.band = band;
        }
        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getUser_location() {
            return user_location;
        }

        public void setUser_location(String user_location) {
            this.user_location = user_location;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

    }
}

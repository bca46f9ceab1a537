/*
 * Plain data holder with three top-level Strings (timeSheet, userId, weekno) and a nested
 * Timesheet class for one entry: ids, week and year, date strings, activity and project fields, a
 * days map and a list of Remarks. No code here links the nested objects to the top-level timeSheet
 * string. Every setter stores the value it is given directly, with no checks or copies.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

import java.util.List;
import java.util.Map;

public class reqSaveWeekTimeSheet {

    /**
     * Held as a String, not as the nested Timesheet type; this class does not turn Timesheet
     * objects into this text.
     */
    private String timeSheet;

    private String userId;

    private String weekno;

    public reqSaveWeekTimeSheet() {
    }

    /**
     * Arguments are assigned in the order timeSheet, userId, weekno; all three are Strings, so a
     * call with two of them swapped still compiles.
     */
    public reqSaveWeekTimeSheet(String timeSheet, String userId, String weekno) {
        this.timeSheet = timeSheet;
        this.userId = userId;
        this.weekno = weekno;
    }

    public String getTimeSheet() {
        return timeSheet;
    }

    public void setTimeSheet(String timeSheet) {
        this.timeSheet = timeSheet;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeekno() {
        return weekno;
    }

    public void setWeekno(String weekno) {
        this.weekno = weekno;
    }

    /**
     * One timesheet entry; every field starts null and only its own setter changes it.
     */
    public static class Timesheet {

        private String ts_id;

        private String weekno;

        private String year;

        /**
         * Dates are kept as plain Strings, so no format check and no check that the from date
         * comes before the to date happens here.
         */
        private String ts_re_from_date;

        private String ts_fd_due_date;

        private String ts_activitytype;

        /**
         * These accessors appear above the field they use; Java resolves fields anywhere in the
         * class body, so this order has no effect.
         */
        public String getTs_re_test_dvp() {
            return ts_re_test_dvp;
        }

        public void setTs_re_test_dvp(String ts_re_test_dvp) {
            this.ts_re_test_dvp = ts_re_test_dvp;
        }

        private String ts_re_test_dvp;

        private String user_id;

        private String offerings;

        private String activity_id;

        private String ts_re_system;
        private String ts_re_to_date;

        private String fdrednos;
        private String ts_fd_sub_activity;

        private String project_code;
        private String remarks;
        private String gateway;
        private String status;

        private String wbsactivity;


        /**
         * Keys and values are Strings whose format is set by whoever fills the map. The map passed
         * to setDays is stored as the same reference, so later changes by the caller show through
         * here.
         */
        private Map<String, String> days;

        /**
         * Stored as the list reference given to setRemarks_desc, so entries added to that list
         * later appear here too; null until set.
         */
        private List<Remarks> remarks_desc;

        /**
         * Each entry pairs a day with a description and a remarks_id. Its fields have no access
         * modifier, so classes in this same package can read and write them without the accessors.
         */
        public static class Remarks {
            String day;
            String desc;

            String remarks_id;


            public String getRemarks_id() {

                return remarks_id;
            }

            public void setRemarks_id(String remarks_id) {
                this.remarks_id = remarks_id;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        public String getTs_id() {
            return ts_id;
        }

        public void setTs_id(String ts_id) {
            this.ts_id = ts_id;
        }

        public String getWeekno() {
            return weekno;
        }

        public void setWeekno(String weekno) {
            this.weekno = weekno;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getTs_re_from_date() {
            return ts_re_from_date;
        }

        public void setTs_re_from_date(String ts_re_from_date) {
            this.ts_re_from_date = ts_re_from_date;
        }
        public String getTs_fd_due_date() {
            return ts_fd_due_date;
        }

        public void setTs_fd_due_date(String ts_fd_due_date) {
            this.ts_fd_due_date = ts_fd_due_date;
        }
        public String getTs_activitytype() {
            return ts_activitytype;
        }

        public void setTs_activitytype(String ts_activitytype) {
            this.ts_activitytype = ts_activitytype;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOfferings() {
            return offerings;
        }

        public void setOfferings(String offerings) {
            this.offerings = offerings;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getTs_re_system() {
            return ts_re_system;
        }

        public void setTs_re_system(String ts_re_system) {
            this.ts_re_system = ts_re_system;
        }

        public String getTs_re_to_date() {
            return ts_re_to_date;
        }

        public void setTs_re_to_date(String ts_re_to_date) {
            this.ts_re_to_date = ts_re_to_date;
        }

        public String getFdrednos() {
            return fdrednos;
        }

        public void setFdrednos(String fdrednos) {
            this.fdrednos = fdrednos;
        }

        public String getTs_fd_sub_activity() {
            return ts_fd_sub_activity;
        }

        public void setTs_fd_sub_activity(String ts_fd_sub_activity) {
            this.ts_fd_sub_activity = ts_fd_sub_activity;
        }

        public String getProject_code() {
            return project_code;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public String getWbsactivity() {
            return wbsactivity;
        }

        public void setWbsactivity(String wbsactivity) {
            this.wbsactivity = wbsactivity;
        }

        /**
         * This single String and the remarks_desc list of Remarks are kept as separate values, and
         * nothing here keeps them in step.
         */
        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the stored map itself, so changes made through the result alter this entry.
         */
        public Map<String, String> getDays() {
            return days;
        }

        public void setDays(Map<String, String> days) {
            this.days = days;
        }

        /**
         * Returns the stored list itself; callers that modify it change this entry's remarks.
         */
        public List<Remarks> getRemarks_desc() {
            return remarks_desc;
        }

        public void setRemarks_desc(List<Remarks> remarks_desc) {
            this.remarks_desc = remarks_desc;
        }
    }

}

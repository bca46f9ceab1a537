/*
 * Plain data holder with a ts_id and a timeSheet string at the top level, plus a nested Timesheet
 * holding week number, user id, year and its own ts_id.
 */
package com.torvirel.cordys.timesheet.api.entities.request;

public class reqDeleteWeekTimeSheet {

    private String ts_id;
    private String timeSheet;
    public String getTimeSheet() {
        return timeSheet;
    }


    public String getTs_id() {
        return ts_id;
    }

    public void setTs_id(String ts_id) {
        this.ts_id = ts_id;
    }


    public void setTimeSheet(String timeSheet) {
        this.timeSheet = timeSheet;
    }

    /**
     * Every field, year and week number included, is a String left null until set; nothing here
     * turns this object into the outer timeSheet string, so that string has to be filled
     * separately.
     */
    public static class Timesheet{
        private String weekno;

        private String user_id;

        private  String year;

        private String ts_id;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }


        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}

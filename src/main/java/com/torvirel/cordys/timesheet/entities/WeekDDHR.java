/*
 * Holds one day's row: the day, date, hours, remarks, a day/week total and a holiday flag, each
 * with a plain getter and setter. There is no explicit constructor.
 */
package com.torvirel.cordys.timesheet.entities;

public class WeekDDHR {
    private String day;
    private String date;
    /**
     * Hours and day_week_total are stored as text, not numbers, and nothing here parses or checks
     * them.
     */
    private String hours;
    private String remarks;
    private String day_week_total;
    /**
     * Defaults to false until setHoliday(true) is called.
     */
    private boolean isHoliday;

    public void setDay(String day){
        this.day = day;
    }

    public void setDate(String date){
        this.date = date;
    }

    public void setHours(String hours){
        this.hours = hours;
    }

    public void setRemarks(String remarks){
        this.remarks = remarks;
    }

    public String getDay(){
        return day;
    }

    public String getDate(){
        return date;
    }

    public String getHours(){
        return hours;
    }

    public String getRemarks(){
        return remarks;
    }

    public String getDay_week_total() {
        return day_week_total;
    }

    public void setDay_week_total(String day_week_total) {
        this.day_week_total = day_week_total;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }
}

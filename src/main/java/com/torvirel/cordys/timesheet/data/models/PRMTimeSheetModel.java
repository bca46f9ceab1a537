/*
 * Maps one line of a weekly timesheet in the "prm_time_sheet" table: a project code, gateway and
 * activity id, the hours booked on each day from Monday to Sunday plus a total, and the week,
 * year, status and a set of string fields carried with the line. It has only the implicit
 * no-argument constructor, so objects start empty, whether ActiveAndroid creates them on load or
 * callers do, and are filled through the public fields or the setters. Every getter and setter
 * just reads or writes its field.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "prm_time_sheet")
public class PRMTimeSheetModel extends Model {
   /**
    * The id of this line on the remote side; a fresh object holds 0 until it is set.
    */
   @Column(name = "remote_ts_id")
   public int remote_ts_id;
   @Column(name = "project_code")
   public String project_code;
   @Column(name = "gateway")
   public String gateway;
   @Column(name = "remote_activity_id")
   public String remote_activity_id;
   /**
    * Daily hours use the boxed Double type, so an unset day is null rather than 0.0, and callers
    * that add or compare them must handle null before unboxing.
    */
   @Column(name = "monday")
   public Double monday;
   @Column(name = "tuesday")
   public Double tuesday;
   @Column(name = "wednesday")
   public Double wednesday;
   @Column(name = "thursday")
   public Double thursday;
   @Column(name = "friday")
   public Double friday;
   @Column(name = "saturday")
   public Double saturday;
   @Column(name = "sunday")
   public Double sunday;
   /**
    * Nothing in this class computes the total from the seven days; it is stored as assigned, so
    * keeping it equal to their sum falls to the caller, for example 8.0 on five days gives 40.0.
    */
   @Column(name = "total_hrs")
   public Double total_hrs;
   /**
    * Shares its column name with token_no in the summary table, as year and week_no do; no model
    * field links the two tables, so lines can only be matched to a weekly summary by these values.
    */
   @Column(name = "token_no")
   public String token_no;
   /**
    * Plain ints, so an unset year or week reads as 0.
    */
   @Column(name = "year")
   public int year;
   @Column(name = "week_no")
   public int week_no;
   @Column(name = "fb_due_date")
   public String fb_due_date;
   @Column(name = "fd_wbs_status")
   public String fd_wbs_status;
   @Column(name = "fd_sub_activity")
   public String fd_sub_activity;
   @Column(name = "fd_re_remarks")
   public String fd_re_remarks;
   /**
    * These two columns have no getter or setter; code reads and writes them through the public
    * fields.
    */
   @Column(name = "ats_re_dvp_code")
   public String ats_re_dvp_code;
   @Column(name = "ats_re_sys_code")
   public String ats_re_sys_code;
   /**
    * Held as free text; the class puts no limit on which status values are stored.
    */
   @Column(name = "status")
   public String status;
   @Column(name = "fd_wbs_activity")
   public String fd_wbs_activity;
   @Column(name = "ts_fd_sub_activity")
   public String ts_fd_sub_activity;
   @Column(name = "ts_activity_type")
   public String ts_activity_type;

   public int getRemote_ts_id() {
      return remote_ts_id;
   }

   public void setRemote_ts_id(int remote_ts_id) {
      this.remote_ts_id = remote_ts_id;
   }

   public String getProject_code() {
      return project_code;
   }

   public void setProject_code(String project_code) {
      this.project_code = project_code;
   }

   public String getGateway() {
      return gateway;
   }

   public void setGateway(String gateway) {
      this.gateway = gateway;
   }

   public String getRemote_activity_id() {
      return remote_activity_id;
   }

   public void setRemote_activity_id(String remote_activity_id) {
      this.remote_activity_id = remote_activity_id;
   }

   public Double getMonday() {
      return monday;
   }

   public void setMonday(Double monday) {
      this.monday = monday;
   }

   public Double getTuesday() {
      return tuesday;
   }

   public void setTuesday(Double tuesday) {
      this.tuesday = tuesday;
   }

   public Double getWednesday() {
      return wednesday;
   }

   public void setWednesday(Double wednesday) {
      this.wednesday = wednesday;
   }

   public Double getThursday() {
      return thursday;
   }

   public void setThursday(Double thursday) {
      this.thursday = thursday;
   }

   public Double getFriday() {
      return friday;
   }

   public void setFriday(Double friday) {
      this.friday = friday;
   }

   public Double getSaturday() {
      return saturday;
   }

   public void setSaturday(Double saturday) {
      this.saturday = saturday;
   }

   public Double getSunday() {
      return sunday;
   }

   public void setSunday(Double sunday) {
      this.sunday = sunday;
   }

   public Double getTotal_hrs() {
      return total_hrs;
   }

   public void setTotal_hrs(Double total_hrs) {
      this.total_hrs = total_hrs;
   }

   public String getToken_no() {
      return token_no;
   }

   public void setToken_no(String token_no) {
      this.token_no = token_no;
   }

   public int getYear() {
      return year;
   }

   public void setYear(int year) {
      this.year = year;
   }

   public int getWeek_no() {
      return week_no;
   }

   public void setWeek_no(int week_no) {
      this.week_no = week_no;
   }

   public String getFb_due_date() {
      return fb_due_date;
   }

   public void setFb_due_date(String fb_due_date) {
      this.fb_due_date = fb_due_date;
   }

   public String getFd_wbs_status() {
      return fd_wbs_status;
   }

   public void setFd_wbs_status(String fd_wbs_status) {
      this.fd_wbs_status = fd_wbs_status;
   }

   public String getFd_sub_activity() {
      return fd_sub_activity;
   }

   public void setFd_sub_activity(String fd_sub_activity) {
      this.fd_sub_activity = fd_sub_activity;
   }

   public String getFd_re_remarks() {
      return fd_re_remarks;
   }

   public void setFd_re_remarks(String fd_re_remarks) {
      this.fd_re_remarks = fd_re_remarks;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public String getTs_activity_type() {
      return ts_activity_type;
   }

   public void setTs_activity_type(String ts_activity_type) {
      this.ts_activity_type = ts_activity_type;
   }

   public String getFd_wbs_activity() {
      return fd_wbs_activity;
   }

   public void setFd_wbs_activity(String fd_wbs_activity) {
      this.fd_wbs_activity = fd_wbs_activity;
   }

   public String getTs_fd_sub_activity() {
      return ts_fd_sub_activity;
   }

   public void setTs_fd_sub_activity(String ts_fd_sub_activity) {
      this.ts_fd_sub_activity = ts_fd_sub_activity;
   }

}

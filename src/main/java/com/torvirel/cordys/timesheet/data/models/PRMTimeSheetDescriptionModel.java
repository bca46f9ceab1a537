/*
 * Maps one row of the "prm_time_sheet_description" table: a free-text description and a remarks id
 * for one day of a timesheet, keyed by remote timesheet id, week number and year.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "prm_time_sheet_description")
public class PRMTimeSheetDescriptionModel extends Model {
   @Column(name = "remote_ts_id")
   public int remote_ts_id;
   @Column(name = "day")
   public String day;
   @Column(name = "remarks_id")
   public String remarks_id;
   @Column(name = "description")
   public String description;
   @Column(name = "week_no")
   public int week_no;
   @Column(name = "year")
   public int year;

   public PRMTimeSheetDescriptionModel() {
   }

   /**
    * Constructor order puts remarks_id before day, unlike the field order, so the two strings are
    * easy to swap.
    */
   @Inject
   public PRMTimeSheetDescriptionModel(int remote_ts_id, String remarks_id, String day, String description, int week_no, int year) {
      this.remote_ts_id = remote_ts_id;
      this.remarks_id = remarks_id;
      this.day = day;
      this.description = description;
      this.week_no = week_no;
      this.year = year;
   }
}

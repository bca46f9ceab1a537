/*
 * Maps a row of the "location" table: a location name, its daily and weekly working hours, and two
 * strings for weekly off days and working days, each with a getter and setter.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "location")
public class LocationModel extends Model {
   @Column(name = "location")
   public String location;
   /**
    * Hours are primitive doubles, so a new object starts at 0.0 rather than null.
    */
   @Column(name = "working_hours")
   public double working_hours;
   @Column(name = "weekly_off")
   public String weekly_off;
   @Column(name = "days")
   public String days;
   @Column(name = "weekly_working_hours")
   public double weekly_working_hours;

   public LocationModel() {
   }

   /**
    * Parameter order mixes types as String, double, String, String, double; callers and the
    * factory must keep this order, since the three strings or the two doubles can be swapped
    * without a compile error.
    */
   @Inject
   public LocationModel(String location, double working_hours, String weekly_off, String days, double weekly_working_hours) {
      this.location = location;
      this.working_hours = working_hours;
      this.weekly_off = weekly_off;
      this.days = days;
      this.weekly_working_hours = weekly_working_hours;
   }

   public String getLocation() {
      return location;
   }

   public void setLocation(String location) {
      this.location = location;
   }

   public double getWorking_hours() {
      return working_hours;
   }

   public void setWorking_hours(double working_hours) {
      this.working_hours = working_hours;
   }

   public String getWeekly_off() {
      return weekly_off;
   }

   public void setWeekly_off(String weekly_off) {
      this.weekly_off = weekly_off;
   }

   public String getDays() {
      return days;
   }

   public void setDays(String days) {
      this.days = days;
   }

   public double getWeekly_working_hours() {
      return weekly_working_hours;
   }

   public void setWeekly_working_hours(double weekly_working_hours) {
      this.weekly_working_hours = weekly_working_hours;
   }
}

/*
 * Maps one entry of the "GetHolidayList" table: a location, a holiday description and its date,
 * kept as a string, with getters and setters over the public fields.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "GetHolidayList")
public class HolidayModel extends Model {
   @Column(name = "location")
   public String location;
   @Column(name = "lhm_description")
   public String lhm_description;
   @Column(name = "lhm_date")
   public String lhm_date;

   /**
    * Empty constructor used by ActiveAndroid when it loads rows.
    */
   public HolidayModel() {
   }

   /**
    * Parameters follow the column order of location, description, date; the date is stored as
    * given, with no parsing or format check.
    */
   @Inject
   public HolidayModel(String location, String lhm_description, String lhm_date) {
      this.location = location;
      this.lhm_description = lhm_description;
      this.lhm_date = lhm_date;
   }

   public String getLocation() {
      return location;
   }

   public void setLocation(String location) {
      this.location = location;
   }

   public String getLhm_description() {
      return lhm_description;
   }

   public void setLhm_description(String lhm_description) {
      this.lhm_description = lhm_description;
   }

   public String getLhm_date() {
      return lhm_date;
   }

   public void setLhm_date(String lhm_date) {
      this.lhm_date = lhm_date;
   }
}

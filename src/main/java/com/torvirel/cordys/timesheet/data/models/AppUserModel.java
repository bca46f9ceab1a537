/*
 * Maps a row of the ActiveAndroid "app_user" table holding one name column; the empty constructor
 * lets the library rebuild rows on load.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "app_user")
public class AppUserModel extends Model {
  @Column(name = "name")
  public String name;

  public AppUserModel() {
  }

  @Inject
  public AppUserModel(String name) {
    this.name = name;
  }
}

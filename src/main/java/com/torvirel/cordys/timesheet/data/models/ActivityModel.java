/*
 * Maps one row of the ActiveAndroid "activities" table to an activity id string and its
 * description, with plain accessors over the two public column fields.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import javax.inject.Inject;

@Table(name = "activities")
public class ActivityModel extends Model {
    @Column(name = "remote_activity_id")
    public String remote_activity_id;
    @Column(name = "activity_description")
    public String activity_description;

    /**
     * ActiveAndroid needs this empty constructor to create instances when it loads rows; both
     * fields stay null until they are filled.
     */
    public ActivityModel() {
    }

    /**
     * Argument order is the id first, then the description.
     */
    @Inject
    public ActivityModel(String remote_activity_id, String activity_description) {
        this.remote_activity_id = remote_activity_id;
        this.activity_description = activity_description;
    }

    public String getRemote_activity_id() {
        return remote_activity_id;
    }

    public void setRemote_activity_id(String remote_activity_id) {
        this.remote_activity_id = remote_activity_id;
    }

    public String getActivity_description() {
        return activity_description;
    }

    public void setActivity_description(String activity_description) {
        this.activity_description = activity_description;
    }
}

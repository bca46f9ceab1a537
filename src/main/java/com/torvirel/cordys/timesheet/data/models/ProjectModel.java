/*
 * Maps ProjectModel onto the ActiveAndroid table "projects", which has a single project_name
 * column.
 */
package com.torvirel.cordys.timesheet.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "projects")
public class ProjectModel extends Model {
    @Column(name = "project_name")
    public String project_name;

    public ProjectModel() {
        super();
    }
}

/*
 * Holds one project line for a week: project, activity, gateways, hours as a double, an activity
 * type, a sub-activity and a flag for whether a remark is available. There are two ways to build
 * it. The no-argument constructor leaves every String null and hours at 0.0. The five-argument
 * constructor fills the first five fields but leaves ts_fd_sub_activity null until its setter is
 * called.
 */
package com.torvirel.cordys.timesheet.entities;

public class WeekProject {
    private String project;
    private String activity;
    private String gateways;
    private double hours;
    private String activity_type;
    private String ts_fd_sub_activity;
    /**
     * The initializer runs under both constructors, so the flag starts false unless
     * setRemarkAvailable changes it.
     */
    private boolean isRemarkAvailable = false;

    public WeekProject(){
        super();
    }

    /**
     * Parameter order is project, activity, gateways, hours, activity_type. Three of these are
     * adjacent Strings, so swapping them still compiles.
     */
    public WeekProject(String project,
                       String activity,
                       String gateways,
                       double hours,
                       String activity_type){
        this.project = project;
        this.activity = activity;
        this.gateways = gateways;
        this.hours = hours;
        this.activity_type = activity_type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getGateways() {
        return gateways;
    }

    public void setGateways(String gateways) {
        this.gateways = gateways;
    }

    public double getHours() {
        return hours;
    }

    public void setHours(double hours) {
        this.hours = hours;
    }

    public String getActivity_type() { return activity_type; }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getTs_fd_sub_activity() {
        return ts_fd_sub_activity;
    }

    public void setTs_fd_sub_activity(String ts_fd_sub_activity) {
        this.ts_fd_sub_activity = ts_fd_sub_activity;
    }

    public boolean isRemarkAvailable() {
        return isRemarkAvailable;
    }

    public void setRemarkAvailable(boolean remarkAvailable) {
        isRemarkAvailable = remarkAvailable;
    }
}

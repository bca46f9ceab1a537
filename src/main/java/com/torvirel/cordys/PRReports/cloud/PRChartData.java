package com.torvirel.cordys.PRReports.cloud;

/**
 * One row of a status chart: the status code sent on to the list of that status, the label shown
 * and the count for that status as text (an integer, despite the name).
 */
public class PRChartData {

    private String status;
    private String status_name;
    private String percenrage;

    public PRChartData(String status, String status_name, String percenrage) {
        this.status = status;
        this.status_name = status_name;
        this.percenrage = percenrage;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getPercenrage() {
        return percenrage;
    }
}

/*
 * Common error callback contract: implementers receive a status code as an int through
 * exceptionAlert.
 */
package com.torvirel.cordys.timesheet.views;

public interface View {
    void exceptionAlert(int statusCode);

}

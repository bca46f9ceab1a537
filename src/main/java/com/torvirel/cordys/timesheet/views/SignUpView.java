/*
 * Sign-up callbacks; exceptionAlert is redeclared here with the same contract as View's.
 */
package com.torvirel.cordys.timesheet.views;

public interface SignUpView extends View{
    void toHomeScreen();
    void onLoadHolidays();
    @Override
    void exceptionAlert(int statusCode);
}

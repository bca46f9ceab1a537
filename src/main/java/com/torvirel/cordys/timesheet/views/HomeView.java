/*
 * Home screen callbacks to show and to hide a progress indicator.
 */
package com.torvirel.cordys.timesheet.views;

public interface HomeView extends View{
    void showProgress();
    void hideProgress();
}

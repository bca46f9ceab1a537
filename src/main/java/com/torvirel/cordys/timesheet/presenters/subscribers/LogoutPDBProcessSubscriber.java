/*
 * Maps logout result strings to alerts on the logout view, then moves to the sign-up screen once
 * the stream completes.
 */
package com.torvirel.cordys.timesheet.presenters.subscribers;

import com.torvirel.cordys.timesheet.views.LogoutPDBProcessView;

public abstract class LogoutPDBProcessSubscriber<View extends LogoutPDBProcessView> extends BaseSubscriber<String> {
    private final View logoutPDBProcessView;

    public LogoutPDBProcessSubscriber(View logoutPDBProcessView) {this.logoutPDBProcessView = logoutPDBProcessView;}

    @Override
    public void onNext(String s) {
        // Only two exact strings raise an alert: 401 gives code 401, and OFFLINE gives code 0. Any
        // other value is ignored.
        if (s.equals("401")){
            logoutPDBProcessView.exceptionAlert(401);
        }
        else{
            if(s.equals("OFFLINE")){
                logoutPDBProcessView.exceptionAlert(0);
            }
        }
    }

    @Override
    public void onCompleted() {
        // This runs after completion even if an alert was raised in onNext.
        logoutPDBProcessView.toSignUpScreen();
    }
}

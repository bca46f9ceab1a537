/*
 * Runs the LogoutPDBProcess interactor for a LogoutPDBProcessView. logoutPDBProcess calls logout
 * on the interactor and then execute with a LogoutPDBProcessSubscriber wrapping the attached view.
 * destroy unsubscribes the interactor.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.LogoutPDBProcess;
import com.torvirel.cordys.timesheet.presenters.subscribers.LogoutPDBProcessSubscriber;
import com.torvirel.cordys.timesheet.views.LogoutPDBProcessView;

import javax.inject.Inject;

public class LogoutPDBProcessPresenter implements Presenter<LogoutPDBProcessView> {
    private final LogoutPDBProcess logoutPDBProcess;

    private LogoutPDBProcessView logoutPDBProcessView;


    @Inject
    public LogoutPDBProcessPresenter(LogoutPDBProcess logoutPDBProcess) {
        this.logoutPDBProcess = logoutPDBProcess;
    }

    @Override
    public void attachView(LogoutPDBProcessView view) {
        this.logoutPDBProcessView = view;
    }

    @Override
    public void destroy() {
        this.logoutPDBProcess.unsubscribe();
    }

    /**
     * Takes no request; attachView must run first or the subscriber is built with a null view.
     */
    public void logoutPDBProcess(){
        this.logoutPDBProcess.logout();
        this.logoutPDBProcess.execute(new LogoutPDBProcessSubscriber<LogoutPDBProcessView>(this.logoutPDBProcessView) {

        });
    }
}

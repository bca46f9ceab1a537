/*
 * Keeps a SplashView that either Dagger field injection or attachView sets, the later one winning;
 * destroy releases nothing.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.views.SplashView;

import javax.inject.Inject;

public class SplashPresenter implements Presenter<SplashView> {

    @Inject
    SplashView splashView;

    @Override
    public void attachView(SplashView view) {
        this.splashView = view;
    }

    @Override
    public void destroy() {
    }
}

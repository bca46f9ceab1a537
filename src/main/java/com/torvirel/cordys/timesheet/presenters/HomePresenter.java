/*
 * Holds a HomeView that either Dagger field injection or attachView sets, whichever runs last;
 * destroy has nothing to release.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.views.HomeView;

import javax.inject.Inject;

public class HomePresenter implements Presenter<HomeView> {

    @Inject
    HomeView homeView;

    @Override
    public void attachView(HomeView view) {
        this.homeView = view;
    }

    @Override
    public void destroy() {
    }
}

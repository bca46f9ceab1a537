/*
 * Supplies MyCurrentTaskPresenter instances, building each around a CloudMyCurrentTask taken from
 * the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudMyCurrentTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCurrentTaskPresenter_Factory implements Factory<MyCurrentTaskPresenter> {
    private final Provider<CloudMyCurrentTask> cloudMyCurrentTaskProvider;

    public MyCurrentTaskPresenter_Factory(Provider<CloudMyCurrentTask> cloudMyCurrentTaskProvider) {
        // The check runs only when assertions are enabled; otherwise a null provider fails later,
        // inside get.
        assert cloudMyCurrentTaskProvider != null;
        this.cloudMyCurrentTaskProvider = cloudMyCurrentTaskProvider;
    }

    @Override
    public MyCurrentTaskPresenter get() {
        // Creates a new presenter and queries the provider again on each call.
        return new MyCurrentTaskPresenter(cloudMyCurrentTaskProvider.get());
    }

    public static Factory<MyCurrentTaskPresenter> create(Provider<CloudMyCurrentTask> cloudMyCurrentTaskProvider) {
        return new MyCurrentTaskPresenter_Factory(cloudMyCurrentTaskProvider);
    }
}

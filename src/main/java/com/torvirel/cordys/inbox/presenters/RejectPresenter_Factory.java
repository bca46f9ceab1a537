/*
 * Builds RejectPresenter instances around a CloudReject taken from the stored provider.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudReject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectPresenter_Factory implements Factory<RejectPresenter> {
    private final Provider<CloudReject> cloudRejectProvider;

    public RejectPresenter_Factory(Provider<CloudReject> cloudRejectProvider) {
        // The check is active only with assertions enabled; otherwise a null provider is accepted.
        assert cloudRejectProvider != null;
        this.cloudRejectProvider = cloudRejectProvider;
    }

    @Override
    public RejectPresenter get() {
        // Each call returns a new presenter.
        return new RejectPresenter(cloudRejectProvider.get());
    }

    public static Factory<RejectPresenter> create(Provider<CloudReject> cloudRejectProvider) {
        return new RejectPresenter_Factory(cloudRejectProvider);
    }
}

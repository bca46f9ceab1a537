/*
 * Provides PRHeaderDetailsPresenter instances for injection, each built from the
 * CloudPRHeaderDetails that the stored provider returns.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudPRHeaderDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PRHeaderDetailsPresenter_Factory implements Factory<PRHeaderDetailsPresenter> {
    private final Provider<CloudPRHeaderDetails> cloudPRHeaderDetailsProvider;

    public PRHeaderDetailsPresenter_Factory(Provider<CloudPRHeaderDetails> cloudPRHeaderDetailsProvider) {
        // The null check is enforced only with assertions enabled; otherwise a null provider is
        // stored and causes a NullPointerException in get.
        assert cloudPRHeaderDetailsProvider != null;
        this.cloudPRHeaderDetailsProvider = cloudPRHeaderDetailsProvider;
    }

    @Override
    public PRHeaderDetailsPresenter get() {
        // Each call queries the provider and builds a separate presenter.
        return new PRHeaderDetailsPresenter(cloudPRHeaderDetailsProvider.get());
    }

    public static Factory<PRHeaderDetailsPresenter> create(Provider<CloudPRHeaderDetails> cloudPRHeaderDetailsProvider) {
        return new PRHeaderDetailsPresenter_Factory(cloudPRHeaderDetailsProvider);
    }
}

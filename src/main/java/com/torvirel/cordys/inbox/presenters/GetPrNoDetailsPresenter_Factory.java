/*
 * Builds GetPrNoDetailsPresenter instances for injection by taking a CloudGetPrNoDetails from the
 * stored provider and passing it to the presenter's constructor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetPrNoDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPrNoDetailsPresenter_Factory implements Factory<GetPrNoDetailsPresenter> {
    private final Provider<CloudGetPrNoDetails> cloudGetPrNoDetailsProvider;

    public GetPrNoDetailsPresenter_Factory(Provider<CloudGetPrNoDetails> cloudGetPrNoDetailsProvider) {
        // This null check runs only when the JVM has assertions enabled; without them a null
        // provider is stored and get then throws a NullPointerException.
        assert cloudGetPrNoDetailsProvider != null;
        this.cloudGetPrNoDetailsProvider = cloudGetPrNoDetailsProvider;
    }

    @Override
    public GetPrNoDetailsPresenter get() {
        // The provider is asked again on every call, and every call returns a new presenter.
        return new GetPrNoDetailsPresenter(cloudGetPrNoDetailsProvider.get());
    }

    public static Factory<GetPrNoDetailsPresenter> create(Provider<CloudGetPrNoDetails> cloudGetPrNoDetailsProvider) {
        return new GetPrNoDetailsPresenter_Factory(cloudGetPrNoDetailsProvider);
    }
}

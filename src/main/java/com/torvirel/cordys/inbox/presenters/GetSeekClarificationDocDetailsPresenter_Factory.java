/*
 * Produces GetSeekClarificationDocDetailsPresenter instances for injection by pulling a
 * CloudGetSeekClarificationDocDetails from the stored provider at each request and passing it to
 * the presenter's constructor.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationDocDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeekClarificationDocDetailsPresenter_Factory implements Factory<GetSeekClarificationDocDetailsPresenter> {
    private final Provider<CloudGetSeekClarificationDocDetails> cloudGetSeekClarificationDocDetailsProvider;

    public GetSeekClarificationDocDetailsPresenter_Factory(Provider<CloudGetSeekClarificationDocDetails> cloudGetSeekClarificationDocDetailsProvider) {
        // The assertion is evaluated only when the JVM runs with assertions enabled, so in other
        // runs a null provider passes here unnoticed.
        assert cloudGetSeekClarificationDocDetailsProvider != null;
        this.cloudGetSeekClarificationDocDetailsProvider = cloudGetSeekClarificationDocDetailsProvider;
    }

    @Override
    public GetSeekClarificationDocDetailsPresenter get() {
        // A new presenter is created on every call, and the provider is queried each time rather
        // than once.
        return new GetSeekClarificationDocDetailsPresenter(cloudGetSeekClarificationDocDetailsProvider.get());
    }

    public static Factory<GetSeekClarificationDocDetailsPresenter> create(Provider<CloudGetSeekClarificationDocDetails> cloudGetSeekClarificationDocDetailsProvider) {
        return new GetSeekClarificationDocDetailsPresenter_Factory(cloudGetSeekClarificationDocDetailsProvider);
    }
}

/*
 * Produces SubmitSeekClarificationPresenter instances for injection, passing each one the
 * CloudSubmitSeekClarification that the stored provider returns at that call.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudSubmitSeekClarification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitSeekClarificationPresenter_Factory implements Factory<SubmitSeekClarificationPresenter> {
    private final Provider<CloudSubmitSeekClarification> cloudSubmitSeekClarificationProvider;

    public SubmitSeekClarificationPresenter_Factory(Provider<CloudSubmitSeekClarification> cloudSubmitSeekClarificationProvider) {
        // The assertion runs only when the JVM has assertions enabled; without them a null
        // provider is kept and get throws a NullPointerException.
        assert cloudSubmitSeekClarificationProvider != null;
        this.cloudSubmitSeekClarificationProvider = cloudSubmitSeekClarificationProvider;
    }

    @Override
    public SubmitSeekClarificationPresenter get() {
        // The provider is queried on every call, and each call constructs a separate presenter.
        return new SubmitSeekClarificationPresenter(cloudSubmitSeekClarificationProvider.get());
    }

    public static Factory<SubmitSeekClarificationPresenter> create(Provider<CloudSubmitSeekClarification> cloudSubmitSeekClarificationProvider) {
        return new SubmitSeekClarificationPresenter_Factory(cloudSubmitSeekClarificationProvider);
    }
}

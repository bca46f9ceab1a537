/*
 * Creates GetSeekClarificationPresenter instances for injection, feeding each one the
 * CloudGetSeekClarificationByRefNo that the stored provider returns.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationByRefNo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeekClarificationPresenter_Factory implements Factory<GetSeekClarificationPresenter> {
    private final Provider<CloudGetSeekClarificationByRefNo> cloudGetSeekClarificationProvider;

    public GetSeekClarificationPresenter_Factory(Provider<CloudGetSeekClarificationByRefNo> cloudGetSeekClarificationProvider) {
        // The null check is active only with assertions enabled; without it a null provider is
        // stored and get throws a NullPointerException.
        assert cloudGetSeekClarificationProvider != null;
        this.cloudGetSeekClarificationProvider = cloudGetSeekClarificationProvider;
    }

    @Override
    public GetSeekClarificationPresenter get() {
        // Every call asks the provider again and returns a newly constructed presenter.
        return new GetSeekClarificationPresenter(cloudGetSeekClarificationProvider.get());
    }

    public static Factory<GetSeekClarificationPresenter> create(Provider<CloudGetSeekClarificationByRefNo> cloudGetSeekClarificationProvider) {
        return new GetSeekClarificationPresenter_Factory(cloudGetSeekClarificationProvider);
    }
}

/*
 * Supplies GetRemarksHistoryPresenter instances, each built around the CloudGetRemarksHistory that
 * the stored provider returns at that moment.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudGetRemarksHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRemarksHistoryPresenter_Factory implements Factory<GetRemarksHistoryPresenter> {
    private final Provider<CloudGetRemarksHistory> cloudGetRemarksHistoryProvider;

    public GetRemarksHistoryPresenter_Factory(Provider<CloudGetRemarksHistory> cloudGetRemarksHistoryProvider) {
        // The check applies only with assertions enabled; otherwise a null provider is accepted
        // here and only fails when get is called.
        assert cloudGetRemarksHistoryProvider != null;
        this.cloudGetRemarksHistoryProvider = cloudGetRemarksHistoryProvider;
    }

    @Override
    public GetRemarksHistoryPresenter get() {
        // Each call makes a fresh presenter and queries the provider again, so presenters from
        // this factory share nothing beyond what the provider hands out.
        return new GetRemarksHistoryPresenter(cloudGetRemarksHistoryProvider.get());
    }

    public static Factory<GetRemarksHistoryPresenter> create(Provider<CloudGetRemarksHistory> cloudGetRemarksHistoryProvider) {
        return new GetRemarksHistoryPresenter_Factory(cloudGetRemarksHistoryProvider);
    }
}

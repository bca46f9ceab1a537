/*
 * Builds CloudDownloadDocument objects for Dagger. The constructor stores one members injector and
 * three providers. Each get() draws a model and two scheduler wrappers from those providers, calls
 * the use case constructor, and runs member injection before returning the object. No instance is
 * cached, so every get() returns a new one.
 */
package com.torvirel.cordys.inbox.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudDownloadDocument_Factory implements Factory<CloudDownloadDocument> {
    private final MembersInjector<CloudDownloadDocument> membersInjector;

    private final Provider<CloudInboxModel> cloudInboxModelProvider;

    private final Provider<SubscribeOn> subscribeOnProvider;

    private final Provider<ObserveOn> observeOnProvider;

    public CloudDownloadDocument_Factory(
            MembersInjector<CloudDownloadDocument> membersInjector,
            Provider<CloudInboxModel> cloudInboxModelProvider,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider) {
        // Each assert guards one argument, but only while assertions are enabled; in a normal run
        // a null is stored and breaks get() instead.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert cloudInboxModelProvider != null;
        this.cloudInboxModelProvider = cloudInboxModelProvider;
        assert subscribeOnProvider != null;
        this.subscribeOnProvider = subscribeOnProvider;
        assert observeOnProvider != null;
        this.observeOnProvider = observeOnProvider;
    }

    @Override
    public CloudDownloadDocument get() {
        CloudDownloadDocument instance =
                new CloudDownloadDocument(
                        cloudInboxModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
        // Injection follows construction because the members injector needs an existing object to
        // fill.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that does the same as the public constructor and returns the factory
     * typed as Factory.
     */
    public static Factory<CloudDownloadDocument> create(
            MembersInjector<CloudDownloadDocument> membersInjector,
            Provider<CloudInboxModel> cloudInboxModelProvider,
            Provider<SubscribeOn> subscribeOnProvider,
            Provider<ObserveOn> observeOnProvider) {
        return new CloudDownloadDocument_Factory(
                membersInjector, cloudInboxModelProvider, subscribeOnProvider, observeOnProvider);
    }
}

/*
 * Dagger factory for CloudInboxPRModelImpl: each get builds a new instance from the Context that
 * the stored provider returns at that call, and create wraps a provider in such a factory.
 */
package com.torvirel.cordys.models;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudInboxPRModelImpl_Factory implements Factory<CloudInboxPRModelImpl> {
    private final Provider<Context> contextProvider;

    public CloudInboxPRModelImpl_Factory(Provider<Context> contextProvider) {
        // The assert checks only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CloudInboxPRModelImpl get() {
        return new CloudInboxPRModelImpl(contextProvider.get());
    }

    public static Factory<CloudInboxPRModelImpl> create(Provider<Context> contextProvider) {
        return new CloudInboxPRModelImpl_Factory(contextProvider);
    }
}

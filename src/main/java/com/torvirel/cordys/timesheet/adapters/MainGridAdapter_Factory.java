/*
 * Dagger factory that returns a new MainGridAdapter on every get(). It constructs the adapter with
 * the Context from the provider, then hands it to the members injector to fill its injected fields
 * before returning it. create is a static shortcut to the constructor.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainGridAdapter_Factory
    implements Factory<MainGridAdapter>
{

    private final MembersInjector<MainGridAdapter> membersInjector;
    private final Provider<Context> mContextProvider;

    public MainGridAdapter_Factory(MembersInjector<MainGridAdapter> membersInjector, Provider<Context> mContextProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert mContextProvider != null;
        this.mContextProvider = mContextProvider;
    }

    @Override
    public MainGridAdapter get() {
        MainGridAdapter instance = new MainGridAdapter(mContextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MainGridAdapter> create(MembersInjector<MainGridAdapter> membersInjector, Provider<Context> mContextProvider) {
        return new MainGridAdapter_Factory(membersInjector, mContextProvider);
    }

}

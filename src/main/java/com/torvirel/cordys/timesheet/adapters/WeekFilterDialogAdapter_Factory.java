/*
 * Builds WeekFilterDialogAdapter instances for Dagger, keeping a members injector and providers
 * for the context and the theme resource id. Each get() asks both providers again, constructs a
 * new dialog and runs the members injector on it before returning, so no instance is shared.
 * create is a static shortcut for the constructor. The asserts reject null arguments only when
 * assertions are enabled.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekFilterDialogAdapter_Factory
  implements Factory<WeekFilterDialogAdapter>
{
  private final MembersInjector<WeekFilterDialogAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Integer> themeResIdProvider;

  public WeekFilterDialogAdapter_Factory(MembersInjector<WeekFilterDialogAdapter> membersInjector, Provider<Context> contextProvider, Provider<Integer> themeResIdProvider)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (themeResIdProvider != null);
    this.themeResIdProvider = themeResIdProvider;
  }

  @Override
  public WeekFilterDialogAdapter get()
  {
    WeekFilterDialogAdapter instance = new WeekFilterDialogAdapter((Context)this.contextProvider.get(), ((Integer)this.themeResIdProvider.get()).intValue());
    this.membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WeekFilterDialogAdapter> create(MembersInjector<WeekFilterDialogAdapter> membersInjector, Provider<Context> contextProvider, Provider<Integer> themeResIdProvider)
  {
    return new WeekFilterDialogAdapter_Factory(membersInjector, contextProvider, themeResIdProvider);
  }
}

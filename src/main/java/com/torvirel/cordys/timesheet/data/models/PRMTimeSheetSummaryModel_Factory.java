/*
 * Builds PRMTimeSheetSummaryModel objects for Dagger. get() calls the constructor with ten values
 * drawn from an Integer provider and a String provider, then passes the new object to the members
 * injector before returning it. The factory holds only the injector and the two providers given to
 * create or to the constructor, so each get() call builds a fresh instance.
 */
package com.torvirel.cordys.timesheet.data.models;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PRMTimeSheetSummaryModel_Factory implements Factory<PRMTimeSheetSummaryModel> {
  private final MembersInjector<PRMTimeSheetSummaryModel> membersInjector;
  private final Provider<Integer> integerProvider;
  private final Provider<String> stringProvider;

  public PRMTimeSheetSummaryModel_Factory(
      MembersInjector<PRMTimeSheetSummaryModel> membersInjector,
      Provider<Integer> integerProvider,
      Provider<String> stringProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null argument is
    // stored here and only throws once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert integerProvider != null;
    this.integerProvider = integerProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  @Override
  public PRMTimeSheetSummaryModel get() {
    // Arguments are positional: Integer, Integer, String, Integer, Integer, then five Strings.
    // Each slot calls its provider separately, so the values must line up with the constructor's
    // parameter order.
    PRMTimeSheetSummaryModel instance =
        new PRMTimeSheetSummaryModel(
            integerProvider.get(),
            integerProvider.get(),
            stringProvider.get(),
            integerProvider.get(),
            integerProvider.get(),
            stringProvider.get(),
            stringProvider.get(),
            stringProvider.get(),
            stringProvider.get(),
            stringProvider.get());
    // Injection happens after construction, so injected members are set on an already built
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PRMTimeSheetSummaryModel> create(
      MembersInjector<PRMTimeSheetSummaryModel> membersInjector,
      Provider<Integer> integerProvider,
      Provider<String> stringProvider) {
    return new PRMTimeSheetSummaryModel_Factory(membersInjector, integerProvider, stringProvider);
  }
}

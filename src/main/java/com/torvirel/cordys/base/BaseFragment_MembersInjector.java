/*
 * Dagger members injector that sets BaseFragment's navigator and appUser fields from providers,
 * after running the injector for the support Fragment type. A fresh get call is made on each
 * provider per injection, and create builds the injector from its three dependencies.
 */
package com.torvirel.cordys.base;

import android.support.v4.app.Fragment;

import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AppUser> appUserProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AppUser> appUserProvider) {
    // Only enforced with assertions enabled; otherwise a null provider would surface as a
    // NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appUserProvider != null;
    this.appUserProvider = appUserProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, keeping the order superclass first, then these fields.
    supertypeInjector.injectMembers(instance);
    instance.navigator = navigatorProvider.get();
    instance.appUser = appUserProvider.get();
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AppUser> appUserProvider) {
    return new BaseFragment_MembersInjector(supertypeInjector, navigatorProvider, appUserProvider);
  }
}

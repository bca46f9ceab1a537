/*
 * Dagger members injector that fills BaseActivity's navigator, appUser and selectedAssociate
 * fields from their providers. injectMembers first runs the AppCompatActivity injector, so
 * superclass members are set before these fields. Each call asks every provider for a value, and
 * whether that value is shared depends on how the provider is scoped. The static create method is
 * the factory that builds it from the four dependencies.
 */
package com.torvirel.cordys.base;

import android.support.v7.app.AppCompatActivity;

import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.SelectedAssociate;
import com.torvirel.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AppUser> appUserProvider;
  private final Provider<SelectedAssociate> selectedAssociateProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AppUser> appUserProvider,
      Provider<SelectedAssociate> selectedAssociateProvider) {
    // Assert statements run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert appUserProvider != null;
    this.appUserProvider = appUserProvider;
    assert selectedAssociateProvider != null;
    this.selectedAssociateProvider = selectedAssociateProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails at once with a clear message instead of partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignments so any members declared higher in the hierarchy are filled
    // first.
    supertypeInjector.injectMembers(instance);
    // Direct field writes need these fields to be non-private and reachable from this package.
    instance.navigator = navigatorProvider.get();
    instance.appUser = appUserProvider.get();
    instance.selectedAssociate = selectedAssociateProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Navigator> navigatorProvider,
      Provider<AppUser> appUserProvider,
      Provider<SelectedAssociate> selectedAssociateProvider) {
    return new BaseActivity_MembersInjector(
        supertypeInjector, navigatorProvider, appUserProvider, selectedAssociateProvider);
  }
}

/*
 * Supplies SignUp objects to the dependency injector. Each get call takes a UserCloudModel and
 * both scheduler wrappers from their providers and constructs the use case with them. It then lets
 * the members injector finish the object before returning it. The providers and the injector are
 * held for the factory's whole life.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp_Factory implements Factory<SignUp> {
  private final MembersInjector<SignUp> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public SignUp_Factory(
      MembersInjector<SignUp> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // Assertions are checked only when enabled at JVM start; without them a null provider is kept
    // and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public SignUp get() {
    // Every call makes a separate SignUp, so details stored through signupUser on one instance are
    // not seen by another.
    SignUp instance =
        new SignUp(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Runs after construction, so injected members are unavailable inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor directly.
   */
  public static Factory<SignUp> create(
      MembersInjector<SignUp> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new SignUp_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}

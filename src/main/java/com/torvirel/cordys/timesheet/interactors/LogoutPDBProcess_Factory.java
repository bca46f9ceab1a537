/*
 * Supplies LogoutPDBProcess objects to the dependency injector. Each get call pulls a
 * UserCloudModel and the two scheduler wrappers from their providers, passes them to the
 * constructor, and then runs the members injector on the new object before returning it. The four
 * collaborators are fixed at construction and shared by every later get call.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPDBProcess_Factory implements Factory<LogoutPDBProcess> {
  private final MembersInjector<LogoutPDBProcess> membersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public LogoutPDBProcess_Factory(
      MembersInjector<LogoutPDBProcess> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and only fails later, inside get.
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
  public LogoutPDBProcess get() {
    // A new object is built on every call; the providers decide whether the collaborators they
    // hand back are shared or fresh.
    LogoutPDBProcess instance =
        new LogoutPDBProcess(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection runs after the constructor, so anything it fills in is not yet set while
    // the constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor, with the same argument order and the same null checks.
   */
  public static Factory<LogoutPDBProcess> create(
      MembersInjector<LogoutPDBProcess> membersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new LogoutPDBProcess_Factory(
        membersInjector, userCloudModelProvider, subscribeOnProvider, observeOnProvider);
  }
}

/*
 * Creates CloudATSUnplannedProjects objects on demand for Dagger. The constructor stores a members
 * injector and three providers. get() reads a model and the two schedulers from those providers,
 * builds the use case, runs member injection on it, and returns it. create() is a static wrapper
 * around the constructor with the same argument order.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudATSUnplannedProjects_Factory implements Factory<CloudATSUnplannedProjects> {
  private final MembersInjector<CloudATSUnplannedProjects> cloudATSUnplannedProjectsMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudATSUnplannedProjects_Factory(
      MembersInjector<CloudATSUnplannedProjects> cloudATSUnplannedProjectsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // A null argument trips these asserts only when the JVM enables assertions; with them off the
    // null is kept and get() throws a NullPointerException instead.
    assert cloudATSUnplannedProjectsMembersInjector != null;
    this.cloudATSUnplannedProjectsMembersInjector = cloudATSUnplannedProjectsMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudATSUnplannedProjects get() {
    // A new object is built on every call, so a request stored on one instance never leaks into
    // another.
    CloudATSUnplannedProjects instance =
        new CloudATSUnplannedProjects(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    cloudATSUnplannedProjectsMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudATSUnplannedProjects> create(
      MembersInjector<CloudATSUnplannedProjects> cloudATSUnplannedProjectsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudATSUnplannedProjects_Factory(
        cloudATSUnplannedProjectsMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}

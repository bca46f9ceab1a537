/*
 * Produces CloudFDUnplannedProjects instances for Dagger's graph. get() pulls a fresh value from
 * each of the model, subscribe and observe providers, creates the use case from them, then runs
 * the members injector on it. No instance is cached, so every call returns a distinct object.
 * create() is a static form of the constructor, and the four collaborators are fixed at
 * construction and used for every instance this factory builds.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudFDUnplannedProjects_Factory implements Factory<CloudFDUnplannedProjects> {
  private final MembersInjector<CloudFDUnplannedProjects> cloudFDUnplannedProjectsMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudFDUnplannedProjects_Factory(
      MembersInjector<CloudFDUnplannedProjects> cloudFDUnplannedProjectsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // With assertions disabled these checks do nothing, and a null provider is only detected when
    // get() dereferences it.
    assert cloudFDUnplannedProjectsMembersInjector != null;
    this.cloudFDUnplannedProjectsMembersInjector = cloudFDUnplannedProjectsMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudFDUnplannedProjects get() {
    CloudFDUnplannedProjects instance =
        new CloudFDUnplannedProjects(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Runs after the constructor, so anything this injector sets is not visible inside the
    // constructor.
    cloudFDUnplannedProjectsMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudFDUnplannedProjects> create(
      MembersInjector<CloudFDUnplannedProjects> cloudFDUnplannedProjectsMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudFDUnplannedProjects_Factory(
        cloudFDUnplannedProjectsMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}

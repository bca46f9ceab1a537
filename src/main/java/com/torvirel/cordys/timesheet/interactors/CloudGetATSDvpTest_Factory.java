/*
 * Hands Dagger new CloudGetATSDvpTest objects. Each get() obtains the model, subscribe scheduler
 * and observe scheduler from their providers and builds the use case from them. It then passes the
 * use case to the members injector before returning it. create() is a static equivalent of the
 * constructor. Since a new instance is made per call, a request set on one use case does not
 * affect others.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudGetATSDvpTest_Factory implements Factory<CloudGetATSDvpTest> {
  private final MembersInjector<CloudGetATSDvpTest> cloudGetATSDvpTestMembersInjector;

  private final Provider<UserCloudModel> userCloudModelProvider;

  private final Provider<SubscribeOn> subscribeOnProvider;

  private final Provider<ObserveOn> observeOnProvider;

  public CloudGetATSDvpTest_Factory(
      MembersInjector<CloudGetATSDvpTest> cloudGetATSDvpTestMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    // The asserts reject nulls only when assertions are enabled; otherwise a null provider is kept
    // and get() later throws.
    assert cloudGetATSDvpTestMembersInjector != null;
    this.cloudGetATSDvpTestMembersInjector = cloudGetATSDvpTestMembersInjector;
    assert userCloudModelProvider != null;
    this.userCloudModelProvider = userCloudModelProvider;
    assert subscribeOnProvider != null;
    this.subscribeOnProvider = subscribeOnProvider;
    assert observeOnProvider != null;
    this.observeOnProvider = observeOnProvider;
  }

  @Override
  public CloudGetATSDvpTest get() {
    CloudGetATSDvpTest instance =
        new CloudGetATSDvpTest(
            userCloudModelProvider.get(), subscribeOnProvider.get(), observeOnProvider.get());
    // Member injection follows construction, so the constructor cannot rely on anything it sets.
    cloudGetATSDvpTestMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CloudGetATSDvpTest> create(
      MembersInjector<CloudGetATSDvpTest> cloudGetATSDvpTestMembersInjector,
      Provider<UserCloudModel> userCloudModelProvider,
      Provider<SubscribeOn> subscribeOnProvider,
      Provider<ObserveOn> observeOnProvider) {
    return new CloudGetATSDvpTest_Factory(
        cloudGetATSDvpTestMembersInjector,
        userCloudModelProvider,
        subscribeOnProvider,
        observeOnProvider);
  }
}

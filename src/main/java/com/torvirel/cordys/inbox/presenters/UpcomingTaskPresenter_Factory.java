/*
 * Dagger factory that builds an UpcomingTaskPresenter, pulling a CloudUpcomingTask from the held
 * provider on each get call.
 */
package com.torvirel.cordys.inbox.presenters;

import com.torvirel.cordys.inbox.interactors.CloudUpcomingTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingTaskPresenter_Factory implements Factory<UpcomingTaskPresenter> {
  private final Provider<CloudUpcomingTask> cloudUpcomingTaskProvider;

  public UpcomingTaskPresenter_Factory(Provider<CloudUpcomingTask> cloudUpcomingTaskProvider) {  
    // The null check runs only when Java assertions are enabled.
    assert cloudUpcomingTaskProvider != null;
    this.cloudUpcomingTaskProvider = cloudUpcomingTaskProvider;
  }

  @Override
  public UpcomingTaskPresenter get() {  
    // Every call creates a new presenter; nothing is cached here.
    return new UpcomingTaskPresenter(cloudUpcomingTaskProvider.get());
  }

  public static Factory<UpcomingTaskPresenter> create(Provider<CloudUpcomingTask> cloudUpcomingTaskProvider) {  
    return new UpcomingTaskPresenter_Factory(cloudUpcomingTaskProvider);
  }
}

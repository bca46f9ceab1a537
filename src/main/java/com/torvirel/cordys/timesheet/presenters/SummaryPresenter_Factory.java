/*
 * Builds a fresh SummaryPresenter each time get is called, as a Dagger Factory. It pulls a
 * WeekEntryCloud and a WeekApprovalCloud from their providers, so whether presenters share
 * interactors depends on those providers.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.WeekApprovalCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  private final Provider<WeekEntryCloud> weekEntryCloudProvider;
  private final Provider<WeekApprovalCloud> weekApprovalCloudProvider;

  public SummaryPresenter_Factory(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<WeekApprovalCloud> weekApprovalCloudProvider) {
    // Both null checks take effect only with assertions enabled; otherwise a null provider stays
    // stored and fails with NullPointerException on the first get.
    assert weekEntryCloudProvider != null;
    this.weekEntryCloudProvider = weekEntryCloudProvider;
    assert weekApprovalCloudProvider != null;
    this.weekApprovalCloudProvider = weekApprovalCloudProvider;
  }

  @Override public SummaryPresenter get() {
    return new SummaryPresenter(weekEntryCloudProvider.get(), weekApprovalCloudProvider.get());
  }

  public static Factory<SummaryPresenter> create(Provider<WeekEntryCloud> weekEntryCloudProvider, Provider<WeekApprovalCloud> weekApprovalCloudProvider) {
    return new SummaryPresenter_Factory(weekEntryCloudProvider, weekApprovalCloudProvider);
  }
}

/*
 * Builds WeekEntryPresenter instances for Dagger from thirteen providers, one for each presenter
 * constructor parameter. The providers are kept at construction and queried only inside get, which
 * creates a new presenter on every call. The static create method is the usual way to obtain the
 * factory, and it simply forwards all providers to the constructor.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.interactors.ApiGetActivities;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectDeliverables;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectsGateways;
import com.torvirel.cordys.timesheet.interactors.CloudATSReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudATSUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudFDReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudFDUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSDvpTest;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSSystems;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntrySaveCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryUpdateCloud;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Final and stateless apart from its providers. One instance can therefore serve any number of get
 * calls.
 */
public final class WeekEntryPresenter_Factory implements Factory<WeekEntryPresenter> {
  /**
   * Each field holds a provider for one constructor parameter of WeekEntryPresenter, listed in
   * that constructor's order. None of them is read before get runs.
   */
  private final Provider<WeekEntrySaveCloud> weekEntrySaveCloudProvider;

  private final Provider<WeekEntryUpdateCloud> weekEntryUpdateCloudProvider;

  private final Provider<ApiGetProjectsGateways> apiGetProjectsGatewaysProvider;

  /**
   * Supplies ApiGetActivities, which get passes to the presenter in fourth position like any other
   * argument.
   */
  private final Provider<ApiGetActivities> apiGetActivitiesProvider;

  private final Provider<WeekEntryCloud> weekEntryCloudProvider;

  private final Provider<ApiGetProjectDeliverables> apiDeliverablesProvider;

  private final Provider<CloudFDReconciliation> cloudFDReconciliationProvider;

  private final Provider<CloudATSReconciliation> cloudATSReconciliationProvider;

  private final Provider<CloudFDUnplannedProjects> cloudFDUnplannedProjectsProvider;

  private final Provider<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeProvider;

  private final Provider<CloudGetATSSystems> cloudGetATSSystemsProvider;

  private final Provider<CloudGetATSDvpTest> cloudGetATSDvpTestProvider;

  private final Provider<CloudATSUnplannedProjects> cloudATSUnplannedProjectsProvider;

  /**
   * Takes the providers in the presenter's constructor order and keeps them unchanged. A provider
   * handed in twice for two parameters would be stored twice, because no check compares them.
   */
  public WeekEntryPresenter_Factory(
      Provider<WeekEntrySaveCloud> weekEntrySaveCloudProvider,
      Provider<WeekEntryUpdateCloud> weekEntryUpdateCloudProvider,
      Provider<ApiGetProjectsGateways> apiGetProjectsGatewaysProvider,
      Provider<ApiGetActivities> apiGetActivitiesProvider,
      Provider<WeekEntryCloud> weekEntryCloudProvider,
      Provider<ApiGetProjectDeliverables> apiDeliverablesProvider,
      Provider<CloudFDReconciliation> cloudFDReconciliationProvider,
      Provider<CloudATSReconciliation> cloudATSReconciliationProvider,
      Provider<CloudFDUnplannedProjects> cloudFDUnplannedProjectsProvider,
      Provider<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeProvider,
      Provider<CloudGetATSSystems> cloudGetATSSystemsProvider,
      Provider<CloudGetATSDvpTest> cloudGetATSDvpTestProvider,
      Provider<CloudATSUnplannedProjects> cloudATSUnplannedProjectsProvider) {
    // Each assert guards one provider but runs only when assertions are enabled. Without them a
    // null provider is accepted here and throws a NullPointerException inside get.
    assert weekEntrySaveCloudProvider != null;
    this.weekEntrySaveCloudProvider = weekEntrySaveCloudProvider;
    assert weekEntryUpdateCloudProvider != null;
    this.weekEntryUpdateCloudProvider = weekEntryUpdateCloudProvider;
    assert apiGetProjectsGatewaysProvider != null;
    this.apiGetProjectsGatewaysProvider = apiGetProjectsGatewaysProvider;
    assert apiGetActivitiesProvider != null;
    this.apiGetActivitiesProvider = apiGetActivitiesProvider;
    assert weekEntryCloudProvider != null;
    this.weekEntryCloudProvider = weekEntryCloudProvider;
    assert apiDeliverablesProvider != null;
    this.apiDeliverablesProvider = apiDeliverablesProvider;
    assert cloudFDReconciliationProvider != null;
    this.cloudFDReconciliationProvider = cloudFDReconciliationProvider;
    assert cloudATSReconciliationProvider != null;
    this.cloudATSReconciliationProvider = cloudATSReconciliationProvider;
    assert cloudFDUnplannedProjectsProvider != null;
    this.cloudFDUnplannedProjectsProvider = cloudFDUnplannedProjectsProvider;
    assert cloudGatewaysByProjectCodeProvider != null;
    this.cloudGatewaysByProjectCodeProvider = cloudGatewaysByProjectCodeProvider;
    assert cloudGetATSSystemsProvider != null;
    this.cloudGetATSSystemsProvider = cloudGetATSSystemsProvider;
    assert cloudGetATSDvpTestProvider != null;
    this.cloudGetATSDvpTestProvider = cloudGetATSDvpTestProvider;
    assert cloudATSUnplannedProjectsProvider != null;
    this.cloudATSUnplannedProjectsProvider = cloudATSUnplannedProjectsProvider;
  }

  /**
   * Returns a new WeekEntryPresenter each time. Whether the thirteen interactors inside it are new
   * instances or shared ones depends on what each provider returns for its scope.
   */
  @Override
  public WeekEntryPresenter get() {
    // The providers are called left to right in constructor order, and each result fills the
    // parameter in the same position. Because all thirteen parameter types differ, passing two of
    // them in swapped positions would not compile.
    return new WeekEntryPresenter(
        weekEntrySaveCloudProvider.get(),
        weekEntryUpdateCloudProvider.get(),
        apiGetProjectsGatewaysProvider.get(),
        apiGetActivitiesProvider.get(),
        weekEntryCloudProvider.get(),
        apiDeliverablesProvider.get(),
        cloudFDReconciliationProvider.get(),
        cloudATSReconciliationProvider.get(),
        cloudFDUnplannedProjectsProvider.get(),
        cloudGatewaysByProjectCodeProvider.get(),
        cloudGetATSSystemsProvider.get(),
        cloudGetATSDvpTestProvider.get(),
        cloudATSUnplannedProjectsProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor. Its return type is the Factory interface,
   * so callers depend only on get.
   */
  public static Factory<WeekEntryPresenter> create(
      Provider<WeekEntrySaveCloud> weekEntrySaveCloudProvider,
      Provider<WeekEntryUpdateCloud> weekEntryUpdateCloudProvider,
      Provider<ApiGetProjectsGateways> apiGetProjectsGatewaysProvider,
      Provider<ApiGetActivities> apiGetActivitiesProvider,
      Provider<WeekEntryCloud> weekEntryCloudProvider,
      Provider<ApiGetProjectDeliverables> apiDeliverablesProvider,
      Provider<CloudFDReconciliation> cloudFDReconciliationProvider,
      Provider<CloudATSReconciliation> cloudATSReconciliationProvider,
      Provider<CloudFDUnplannedProjects> cloudFDUnplannedProjectsProvider,
      Provider<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeProvider,
      Provider<CloudGetATSSystems> cloudGetATSSystemsProvider,
      Provider<CloudGetATSDvpTest> cloudGetATSDvpTestProvider,
      Provider<CloudATSUnplannedProjects> cloudATSUnplannedProjectsProvider) {
    // Forwards the providers in exactly the order received; the argument order here must match the
    // constructor above.
    return new WeekEntryPresenter_Factory(
        weekEntrySaveCloudProvider,
        weekEntryUpdateCloudProvider,
        apiGetProjectsGatewaysProvider,
        apiGetActivitiesProvider,
        weekEntryCloudProvider,
        apiDeliverablesProvider,
        cloudFDReconciliationProvider,
        cloudATSReconciliationProvider,
        cloudFDUnplannedProjectsProvider,
        cloudGatewaysByProjectCodeProvider,
        cloudGetATSSystemsProvider,
        cloudGetATSDvpTestProvider,
        cloudATSUnplannedProjectsProvider);
  }
}

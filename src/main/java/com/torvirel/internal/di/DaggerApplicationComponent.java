/*
 * Wires the app's object graph with Dagger: the constructor builds every provider and members
 * injector once, and the inject overloads then fill the injected fields of activities and
 * fragments. Construction runs initialize and then initialize1, and each assigns fields in
 * dependency order, so every create call captures providers that are already set. Scoped bindings
 * are cached and shared for the life of one component: the navigator, user, selected associate,
 * context, the two schedulers and the three cloud models. Interactors and presenters are unscoped
 * and built fresh on each injection. The Builder requires an ApplicationModule and falls back to a
 * default DataModule, and because the constructor is private, instances come only through
 * builder().build().
 */
package com.torvirel.internal.di;

import android.content.Context;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.BaseActivity_MembersInjector;
import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.base.BaseFragment_MembersInjector;
import com.torvirel.cordys.inbox.activities.ClarificationActivity;
import com.torvirel.cordys.inbox.activities.ClarificationDocumentsActivity;
import com.torvirel.cordys.inbox.activities.ClarificationDocumentsActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.ClarificationTaskActivity;
import com.torvirel.cordys.inbox.activities.ClarificationTaskActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.ClarificationTaskforPRActivity;
import com.torvirel.cordys.inbox.activities.ClarificationTaskforPRActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.CurrentTaskforPRActivity;
import com.torvirel.cordys.inbox.activities.CurrentTaskforPRActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.DMActivity;
import com.torvirel.cordys.inbox.activities.DMActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.FragmentHolderActivity;
import com.torvirel.cordys.inbox.activities.InboxActivity;
import com.torvirel.cordys.inbox.activities.LineItemsActivity;
import com.torvirel.cordys.inbox.activities.LineItemsActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.MailActivity;
import com.torvirel.cordys.inbox.activities.PrimaryDocumentsActivity;
import com.torvirel.cordys.inbox.activities.PrimaryDocumentsActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.SeekCompleteSeekClarificationActivity;
import com.torvirel.cordys.inbox.activities.SeekCompleteSeekClarificationActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.Shan;
import com.torvirel.cordys.inbox.activities.Shan_MembersInjector;
import com.torvirel.cordys.inbox.activities.SignatureStatusActivity;
import com.torvirel.cordys.inbox.activities.SignatureStatusActivity_MembersInjector;
import com.torvirel.cordys.inbox.activities.UserPickSeekClarificationActivity;
import com.torvirel.cordys.inbox.activities.UserPickSeekClarificationActivity_MembersInjector;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.ClarificationTabFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationTabFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.CompletedTaskFragment;
import com.torvirel.cordys.inbox.fragments.CompletedTaskFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.CurrentTaskFragment;
import com.torvirel.cordys.inbox.fragments.CurrentTaskFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.ListExpandableFragment;
import com.torvirel.cordys.inbox.fragments.ListFragment;
import com.torvirel.cordys.inbox.fragments.ReporteesDelayedTaskFragment;
import com.torvirel.cordys.inbox.fragments.ReporteesDelayedTaskFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.SeekClarificationTaskFragment;
import com.torvirel.cordys.inbox.fragments.SeekClarificationTaskFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.UpcommingTaskFragment;
import com.torvirel.cordys.inbox.fragments.UpcommingTaskFragment_MembersInjector;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment_MembersInjector;
import com.torvirel.cordys.inbox.interactors.CloudApprove;
import com.torvirel.cordys.inbox.interactors.CloudApprove_Factory;
import com.torvirel.cordys.inbox.interactors.CloudCompleteSeekClarification;
import com.torvirel.cordys.inbox.interactors.CloudCompleteSeekClarification_Factory;
import com.torvirel.cordys.inbox.interactors.CloudDownloadDocument;
import com.torvirel.cordys.inbox.interactors.CloudDownloadDocument_Factory;
import com.torvirel.cordys.inbox.interactors.CloudEscalatedTask;
import com.torvirel.cordys.inbox.interactors.CloudEscalatedTask_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetDocuments;
import com.torvirel.cordys.inbox.interactors.CloudGetDocuments_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetLineItems;
import com.torvirel.cordys.inbox.interactors.CloudGetLineItems_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetMpdsProcDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetMpdsProcDetails_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetPrAdvice;
import com.torvirel.cordys.inbox.interactors.CloudGetPrAdvice_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetPrNoDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetPrNoDetails_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetRemarksHistory;
import com.torvirel.cordys.inbox.interactors.CloudGetRemarksHistory_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationByRefNo;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationByRefNo_Factory;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationDocDetails;
import com.torvirel.cordys.inbox.interactors.CloudGetSeekClarificationDocDetails_Factory;
import com.torvirel.cordys.inbox.interactors.CloudMyCompletedTask;
import com.torvirel.cordys.inbox.interactors.CloudMyCompletedTask_Factory;
import com.torvirel.cordys.inbox.interactors.CloudMyCurrentTask;
import com.torvirel.cordys.inbox.interactors.CloudMyCurrentTask_Factory;
import com.torvirel.cordys.inbox.interactors.CloudPRHeaderDetails;
import com.torvirel.cordys.inbox.interactors.CloudPRHeaderDetails_Factory;
import com.torvirel.cordys.inbox.interactors.CloudReject;
import com.torvirel.cordys.inbox.interactors.CloudReject_Factory;
import com.torvirel.cordys.inbox.interactors.CloudSubmitSeekClarification;
import com.torvirel.cordys.inbox.interactors.CloudSubmitSeekClarification_Factory;
import com.torvirel.cordys.inbox.interactors.CloudUpcomingTask;
import com.torvirel.cordys.inbox.interactors.CloudUpcomingTask_Factory;
import com.torvirel.cordys.inbox.interactors.CloudUpdatePrDetails;
import com.torvirel.cordys.inbox.interactors.CloudUpdatePrDetails_Factory;
import com.torvirel.cordys.inbox.interactors.CloudVerifyToken;
import com.torvirel.cordys.inbox.interactors.CloudVerifyToken_Factory;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter;
import com.torvirel.cordys.inbox.presenters.ApprovePresenter_Factory;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.CompleteSeekClarificationPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.DownloadDocumentPresenter;
import com.torvirel.cordys.inbox.presenters.DownloadDocumentPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetCompletedTaskPresenter;
import com.torvirel.cordys.inbox.presenters.GetCompletedTaskPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter;
import com.torvirel.cordys.inbox.presenters.GetDocumentsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetEscalatedTaskPresenter;
import com.torvirel.cordys.inbox.presenters.GetEscalatedTaskPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetLineItemsPresenter;
import com.torvirel.cordys.inbox.presenters.GetLineItemsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetMpdsProcDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.GetMpdsProcDetailsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetPrNoDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.GetPrNoDetailsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter;
import com.torvirel.cordys.inbox.presenters.GetRemarksHistoryPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationDocDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationDocDetailsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.GetSeekClarificationPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter;
import com.torvirel.cordys.inbox.presenters.MyCurrentTaskPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.PRHeaderDetailsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.RejectPresenter;
import com.torvirel.cordys.inbox.presenters.RejectPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.SubmitSeekClarificationPresenter;
import com.torvirel.cordys.inbox.presenters.SubmitSeekClarificationPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.UpcomingTaskPresenter;
import com.torvirel.cordys.inbox.presenters.UpcomingTaskPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.UpdatePrDetailsPresenter;
import com.torvirel.cordys.inbox.presenters.UpdatePrDetailsPresenter_Factory;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter_Factory;
import com.torvirel.cordys.models.CloudInboxPRModelImpl;
import com.torvirel.cordys.models.CloudInboxPRModelImpl_Factory;
import com.torvirel.cordys.timesheet.activities.AssociateWeekStatus;
import com.torvirel.cordys.timesheet.activities.AssociateWeekStatus_MembersInjector;
import com.torvirel.cordys.timesheet.activities.HomeActivity;
import com.torvirel.cordys.timesheet.activities.HomeActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.NewDashboard;
import com.torvirel.cordys.timesheet.activities.NewDashboard_MembersInjector;
import com.torvirel.cordys.timesheet.activities.PersonWeekActivity;
import com.torvirel.cordys.timesheet.activities.PersonWeekActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.SignUpActivity;
import com.torvirel.cordys.timesheet.activities.SignUpActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.SplashActivity;
import com.torvirel.cordys.timesheet.activities.SummaryActivity;
import com.torvirel.cordys.timesheet.activities.SummaryActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekActivity;
import com.torvirel.cordys.timesheet.activities.WeekActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekDetailActivity;
import com.torvirel.cordys.timesheet.activities.WeekDetailActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekEntryADActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryADActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSUnplannedActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSUnplannedActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDActivity_MembersInjector;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDUnplannedActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDUnplannedActivity_MembersInjector;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModelImpl;
import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModelImpl_Factory;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;
import com.torvirel.cordys.timesheet.api.models.UserCloudModelImpl;
import com.torvirel.cordys.timesheet.api.models.UserCloudModelImpl_Factory;
import com.torvirel.cordys.timesheet.entities.AppUser;
import com.torvirel.cordys.timesheet.entities.SelectedAssociate;
import com.torvirel.cordys.timesheet.interactors.ApiGetActivities;
import com.torvirel.cordys.timesheet.interactors.ApiGetActivities_Factory;
import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays;
import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays_Factory;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectDeliverables;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectDeliverables_Factory;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectsGateways;
import com.torvirel.cordys.timesheet.interactors.ApiGetProjectsGateways_Factory;
import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek;
import com.torvirel.cordys.timesheet.interactors.ApiSubmitWeek_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudATSReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudATSReconciliation_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudATSUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudATSUnplannedProjects_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudFDReconciliation;
import com.torvirel.cordys.timesheet.interactors.CloudFDReconciliation_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudFDUnplannedProjects;
import com.torvirel.cordys.timesheet.interactors.CloudFDUnplannedProjects_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudGatewaysByProjectCode;
import com.torvirel.cordys.timesheet.interactors.CloudGatewaysByProjectCode_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSDvpTest;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSDvpTest_Factory;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSSystems;
import com.torvirel.cordys.timesheet.interactors.CloudGetATSSystems_Factory;
import com.torvirel.cordys.timesheet.interactors.LogoutPDBProcess;
import com.torvirel.cordys.timesheet.interactors.LogoutPDBProcess_Factory;
import com.torvirel.cordys.timesheet.interactors.SignUp;
import com.torvirel.cordys.timesheet.interactors.SignUp_Factory;
import com.torvirel.cordys.timesheet.interactors.WeekApprovalCloud;
import com.torvirel.cordys.timesheet.interactors.WeekApprovalCloud_Factory;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryCloud_Factory;
import com.torvirel.cordys.timesheet.interactors.WeekEntryDeleteCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryDeleteCloud_Factory;
import com.torvirel.cordys.timesheet.interactors.WeekEntrySaveCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntrySaveCloud_Factory;
import com.torvirel.cordys.timesheet.interactors.WeekEntryUpdateCloud;
import com.torvirel.cordys.timesheet.interactors.WeekEntryUpdateCloud_Factory;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter;
import com.torvirel.cordys.timesheet.presenters.ActivitiesPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter;
import com.torvirel.cordys.timesheet.presenters.AssociateWeekStatusPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter;
import com.torvirel.cordys.timesheet.presenters.GetHolidayListPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.PersonWeekPresenter;
import com.torvirel.cordys.timesheet.presenters.PersonWeekPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.SignUpPresenter;
import com.torvirel.cordys.timesheet.presenters.SignUpPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter;
import com.torvirel.cordys.timesheet.presenters.SummaryPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.WeekDetailPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekDetailPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.WeekEntryPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekEntryPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.WeekPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekPresenter_Factory;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter;
import com.torvirel.cordys.timesheet.presenters.WeekSubmitPresenter_Factory;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.cordys.timesheet.repositories.UserRepo_Factory;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo;
import com.torvirel.cordys.timesheet.repositories.WeekTimeSheetRepo_Factory;
import com.torvirel.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one field per binding or injector. Fields are written only inside initialize and
 * initialize1 and are read afterwards only by the inject methods, so once build returns the
 * component's wiring no longer changes.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scoped navigator: the first get asks ApplicationModule for it, and every later get returns
   * that same object, so all activities and fragments injected by one component share a single
   * Navigator.
   */
  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Scoped user object from DataModule. Every BaseActivity and BaseFragment injection receives the
   * same AppUser instance, so changes made to it on one screen are seen by every other screen
   * using this component.
   */
  private Provider<AppUser> provideAppUserProvider;

  /**
   * Scoped selected-associate holder. Only the activity base injector receives it; fragment
   * injection never sets a SelectedAssociate.
   */
  private Provider<SelectedAssociate> provideSelectedAssociateProvider;

  /**
   * Base injector for all activities. Each activity-specific injector below takes this one as its
   * supertype injector and runs it first, so the navigator, user and selected associate are in
   * place before the subclass's own fields are set.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Fragment counterpart of the base activity injector. It carries only the navigator and user
   * providers.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Forwards to the base activity injector, because the splash screen has no injected fields of
   * its own.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Scoped application Context. It is the root input for both repositories and for all three cloud
   * model implementations.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Unscoped: each get constructs a new UserRepo from the context.
   */
  private Provider<UserRepo> userRepoProvider;

  /**
   * Unscoped implementation provider. In this component it is read only by the scoped API model
   * binding, so one implementation is wrapped and then reused.
   */
  private Provider<UserCloudModelImpl> userCloudModelImplProvider;

  /**
   * Scoped UserCloudModel returned by ApplicationModule from the implementation. The sign-up,
   * holiday, logout, project, gateway, activity, deliverable, reconciliation, unplanned-project
   * and ATS interactors all read this one instance.
   */
  private Provider<UserCloudModel> provideApiModelProvider;

  /**
   * Scoped scheduler holder handed to every interactor. Timesheet and inbox work therefore all
   * subscribe through the same SubscribeOn object.
   */
  private Provider<SubscribeOn> provideSubscribeOnProvider;

  /**
   * Scoped observation-side scheduler holder, shared by every interactor in the same way as
   * SubscribeOn.
   */
  private Provider<ObserveOn> provideObserveOnProvider;

  private Provider<SignUp> signUpProvider;

  private Provider<ApiGetHolidays> apiGetHolidaysProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<LogoutPDBProcess> logoutPDBProcessProvider;

  private Provider<LogoutPDBProcessPresenter> logoutPDBProcessPresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Unscoped weekly timesheet repository, built from the context alone each time it is asked for.
   */
  private Provider<WeekTimeSheetRepo> weekTimeSheetRepoProvider;

  private Provider<TimeSheetEntryCloudModelImpl> timeSheetEntryCloudModelImplProvider;

  /**
   * Scoped TimeSheetEntryCloudModel. The week submit, fetch, save, update, delete and approval
   * interactors share it, while the lookup interactors use the UserCloudModel.
   */
  private Provider<TimeSheetEntryCloudModel> provideWeekEntryApiModelImplProvider;

  private Provider<ApiSubmitWeek> apiSubmitWeekProvider;

  private Provider<WeekSubmitPresenter> weekSubmitPresenterProvider;

  private Provider<WeekEntryCloud> weekEntryCloudProvider;

  private Provider<WeekPresenter> weekPresenterProvider;

  private Provider<GetHolidayListPresenter> getHolidayListPresenterProvider;

  private MembersInjector<WeekActivity> weekActivityMembersInjector;

  private Provider<WeekEntrySaveCloud> weekEntrySaveCloudProvider;

  private Provider<WeekEntryUpdateCloud> weekEntryUpdateCloudProvider;

  private Provider<ApiGetProjectsGateways> apiGetProjectsGatewaysProvider;

  private Provider<ApiGetActivities> apiGetActivitiesProvider;

  private Provider<ApiGetProjectDeliverables> apiGetProjectDeliverablesProvider;

  private Provider<CloudFDReconciliation> cloudFDReconciliationProvider;

  private Provider<CloudATSReconciliation> cloudATSReconciliationProvider;

  private Provider<CloudFDUnplannedProjects> cloudFDUnplannedProjectsProvider;

  private Provider<CloudGatewaysByProjectCode> cloudGatewaysByProjectCodeProvider;

  private Provider<CloudGetATSSystems> cloudGetATSSystemsProvider;

  private Provider<CloudGetATSDvpTest> cloudGetATSDvpTestProvider;

  private Provider<CloudATSUnplannedProjects> cloudATSUnplannedProjectsProvider;

  /**
   * Presenter behind all five week-entry activities. It is unscoped, so each of those activities
   * gets its own presenter along with thirteen interactors of its own.
   */
  private Provider<WeekEntryPresenter> weekEntryPresenterProvider;

  private Provider<ActivitiesPresenter> activitiesPresenterProvider;

  private MembersInjector<WeekEntryADActivity> weekEntryADActivityMembersInjector;

  private MembersInjector<WeekEntryFDActivity> weekEntryFDActivityMembersInjector;

  private MembersInjector<WeekEntryATSActivity> weekEntryATSActivityMembersInjector;

  private MembersInjector<WeekEntryFDUnplannedActivity> weekEntryFDUnplannedActivityMembersInjector;

  private MembersInjector<WeekEntryATSUnplannedActivity> weekEntryATSUnplannedActivityMembersInjector;

  private Provider<WeekEntryDeleteCloud> weekEntryDeleteCloudProvider;

  private Provider<WeekDetailPresenter> weekDetailPresenterProvider;

  private MembersInjector<WeekDetailActivity> weekDetailActivityMembersInjector;

  private Provider<WeekApprovalCloud> weekApprovalCloudProvider;

  private Provider<SummaryPresenter> summaryPresenterProvider;

  private MembersInjector<SummaryActivity> summaryActivityMembersInjector;

  private Provider<AssociateWeekStatusPresenter> associateWeekStatusPresenterProvider;

  private MembersInjector<AssociateWeekStatus> associateWeekStatusMembersInjector;

  private Provider<PersonWeekPresenter> personWeekPresenterProvider;

  private MembersInjector<PersonWeekActivity> personWeekActivityMembersInjector;

  private MembersInjector<InboxActivity> inboxActivityMembersInjector;

  private MembersInjector<MailActivity> mailActivityMembersInjector;

  private MembersInjector<ClarificationActivity> clarificationActivityMembersInjector;

  /**
   * Unscoped inbox implementation; the only reader is the scoped CloudInboxModel binding below.
   */
  private Provider<CloudInboxPRModelImpl> cloudInboxPRModelImplProvider;

  /**
   * Scoped CloudInboxModel shared by every inbox interactor, from document fetches to approve,
   * reject and token verification.
   */
  private Provider<CloudInboxModel> provideCloudInboxModelProvider;

  private Provider<CloudGetDocuments> cloudGetDocumentsProvider;

  private Provider<CloudGetLineItems> cloudGetLineItemsProvider;

  /**
   * Documents presenter provider used by PurchaseRequisitionActivity, ClarificationDocTabFragment
   * and WorkflowDocTabFragment. Each injection gets a separate instance.
   */
  private Provider<GetDocumentsPresenter> getDocumentsPresenterProvider;

  private Provider<CloudGetRemarksHistory> cloudGetRemarksHistoryProvider;

  private Provider<GetRemarksHistoryPresenter> getRemarksHistoryPresenterProvider;

  private Provider<CloudUpdatePrDetails> cloudUpdatePrDetailsProvider;

  private Provider<UpdatePrDetailsPresenter> updatePrDetailsPresenterProvider;

  private Provider<CloudGetPrNoDetails> cloudGetPrNoDetailsProvider;

  private Provider<GetPrNoDetailsPresenter> getPrNoDetailsPresenterProvider;

  private MembersInjector<PurchaseRequisitionActivity> purchaseRequisitionActivityMembersInjector;

  private Provider<GetLineItemsPresenter> getLineItemsPresenterProvider;

  private MembersInjector<LineItemsActivity> lineItemsActivityMembersInjector;

  private MembersInjector<SignatureStatusActivity> signatureStatusActivityMembersInjector;

  private Provider<CloudGetMpdsProcDetails> cloudGetMpdsProcDetailsProvider;

  private Provider<GetMpdsProcDetailsPresenter> getMpdsProcDetailsPresenterProvider;

  private Provider<CloudApprove> cloudApproveProvider;

  private Provider<ApprovePresenter> approvePresenterProvider;

  private MembersInjector<DMActivity> dMActivityMembersInjector;

  private MembersInjector<PrimaryDocumentsActivity> primaryDocumentsActivityMembersInjector;

  private Provider<CloudGetPrAdvice> cloudGetPrAdviceProvider;

  private Provider<GetPrAdvicePresenter> getPrAdvicePresenterProvider;

  private Provider<CloudCompleteSeekClarification> cloudCompleteSeekClarificationProvider;

  private Provider<CompleteSeekClarificationPresenter> completeSeekClarificationPresenterProvider;

  private Provider<CloudSubmitSeekClarification> cloudSubmitSeekClarificationProvider;

  private Provider<SubmitSeekClarificationPresenter> submitSeekClarificationPresenterProvider;

  private MembersInjector<SeekCompleteSeekClarificationActivity>
      seekCompleteSeekClarificationActivityMembersInjector;

  private MembersInjector<FragmentHolderActivity> fragmentHolderActivityMembersInjector;

  private Provider<CloudReject> cloudRejectProvider;

  private Provider<RejectPresenter> rejectPresenterProvider;

  private Provider<CloudVerifyToken> cloudVerifyTokenProvider;

  private Provider<VerifyTokenPresenter> verifyTokenPresenterProvider;

  /**
   * Injector for Shan, which receives three presenters on top of the base activity fields.
   */
  private MembersInjector<Shan> shanMembersInjector;

  private MembersInjector<UserPickSeekClarificationActivity>
      userPickSeekClarificationActivityMembersInjector;

  private MembersInjector<ClarificationTaskActivity> clarificationTaskActivityMembersInjector;

  private Provider<CloudPRHeaderDetails> cloudPRHeaderDetailsProvider;

  private Provider<PRHeaderDetailsPresenter> pRHeaderDetailsPresenterProvider;

  private Provider<CloudMyCurrentTask> cloudMyCurrentTaskProvider;

  private Provider<MyCurrentTaskPresenter> myCurrentTaskPresenterProvider;

  private MembersInjector<CurrentTaskFragment> currentTaskFragmentMembersInjector;

  private Provider<CloudUpcomingTask> cloudUpcomingTaskProvider;

  private Provider<UpcomingTaskPresenter> upcomingTaskPresenterProvider;

  private MembersInjector<UpcommingTaskFragment> upcommingTaskFragmentMembersInjector;

  private Provider<CloudMyCompletedTask> cloudMyCompletedTaskProvider;

  private Provider<GetCompletedTaskPresenter> getCompletedTaskPresenterProvider;

  private MembersInjector<CompletedTaskFragment> completedTaskFragmentMembersInjector;

  private Provider<CloudGetSeekClarificationByRefNo> cloudGetSeekClarificationByRefNoProvider;

  private Provider<GetSeekClarificationPresenter> getSeekClarificationPresenterProvider;

  private MembersInjector<ClarificationTabFragment> clarificationTabFragmentMembersInjector;

  private Provider<CloudDownloadDocument> cloudDownloadDocumentProvider;

  private Provider<DownloadDocumentPresenter> downloadDocumentPresenterProvider;

  private MembersInjector<ClarificationDocTabFragment> clarificationDocTabFragmentMembersInjector;

  private MembersInjector<WorkflowDocTabFragment> workflowDocTabFragmentMembersInjector;

  private Provider<CloudEscalatedTask> cloudEscalatedTaskProvider;

  private Provider<GetEscalatedTaskPresenter> getEscalatedTaskPresenterProvider;

  private MembersInjector<ReporteesDelayedTaskFragment> reporteesDelayedTaskFragmentMembersInjector;

  private MembersInjector<SeekClarificationTaskFragment> seekClarificationTaskFragmentMembersInjector;

  private MembersInjector<ListExpandableFragment> listExpandableFragmentMembersInjector;

  private MembersInjector<ListFragment> listFragmentMembersInjector;

  private Provider<CloudGetSeekClarificationDocDetails> cloudGetSeekClarificationDocDetailsProvider;

  private Provider<GetSeekClarificationDocDetailsPresenter>
      getSeekClarificationDocDetailsPresenterProvider;

  private MembersInjector<ClarificationDocumentsActivity>
      clarificationDocumentsActivityMembersInjector;

  private MembersInjector<CurrentTaskforPRActivity> currentTaskforPRActivityMembersInjector;

  private MembersInjector<ClarificationTaskforPRActivity>
      clarificationTaskforPRActivityMembersInjector;

  private MembersInjector<NewDashboard> newDashboardMembersInjector;

  /**
   * Private: the Builder is the only path here, so a component never exists without an
   * ApplicationModule and DataModule in place.
   */
  private DaggerApplicationComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. Without them, a null builder fails
    // in initialize with a NullPointerException on its first module read.
    assert builder != null;
    // Must come before initialize1. The second method reads fields set here, such as
    // provideCloudInboxModelProvider, cloudGetLineItemsProvider, getDocumentsPresenterProvider,
    // the scheduler providers, logoutPDBProcessPresenterProvider and both base injectors.
    // Reversing the calls would make those create calls capture null references, which would fail
    // only later, at injection time.
    initialize(builder);
    // Finishes the wiring. After it returns, every injector field read by an inject method is
    // non-null.
    initialize1(builder);
  }

  /**
   * Starts configuration. The returned Builder has no modules set, and build rejects it until an
   * ApplicationModule is supplied.
   */
  public static Builder builder() {

    return new Builder();
  }

  /**
   * The suppression covers the raw MembersInjector casts on MembersInjectors.noOp(). That call is
   * generic, and the raw cast lets one expression fit each interactor factory's supertype-injector
   * parameter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider.create wraps the module factory, so the first get runs the ApplicationModule
    // method and later gets return the cached result.
    this.provideNavigatorProvider =
        ScopedProvider.create(ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));

    // The user binding is taken from the DataModule instance the Builder holds, which is a fresh
    // default one when none was supplied.
    this.provideAppUserProvider =
        ScopedProvider.create(DataModule_ProvideAppUserFactory.create(builder.dataModule));

    this.provideSelectedAssociateProvider =
        ScopedProvider.create(DataModule_ProvideSelectedAssociateFactory.create(builder.dataModule));

    // The first argument is the supertype injector. noOp means nothing above BaseActivity has
    // injected fields. The three providers are only stored here; nothing is constructed until an
    // activity is actually injected.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideNavigatorProvider,
            provideAppUserProvider,
            provideSelectedAssociateProvider);

    // Unlike activities, fragments receive no SelectedAssociate; only the navigator and user
    // providers are passed.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideNavigatorProvider, provideAppUserProvider);

    // delegatingTo makes a SplashActivity injection perform exactly the BaseActivity field
    // injection and nothing more.
    this.splashActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The context is assigned before the repositories because UserRepo_Factory and
    // WeekTimeSheetRepo_Factory capture this field's value at create time, not at get time.
    this.provideApplicationContextProvider =
        ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Unscoped repository factory: results are not cached.
    this.userRepoProvider = UserRepo_Factory.create(provideApplicationContextProvider);

    // Each construction pairs the shared context with a freshly built UserRepo.
    this.userCloudModelImplProvider =
        UserCloudModelImpl_Factory.create(provideApplicationContextProvider, userRepoProvider);

    // Scoping the module binding means the implementation and its repository are created once, on
    // first use. For example, SignUp and ApiGetHolidays built for one SignUpPresenter both receive
    // this single UserCloudModel.
    this.provideApiModelProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiModelFactory.create(
                builder.applicationModule, userCloudModelImplProvider));

    // One SubscribeOn and one ObserveOn serve every interactor in both the timesheet and inbox
    // features.
    this.provideSubscribeOnProvider =
        ScopedProvider.create(ApplicationModule_ProvideSubscribeOnFactory.create(builder.applicationModule));

    this.provideObserveOnProvider =
        ScopedProvider.create(ApplicationModule_ProvideObserveOnFactory.create(builder.applicationModule));

    // Interactor factories all follow one shape: a no-op supertype injector, a model provider,
    // then the two scheduler providers. Every get on signUpProvider constructs a new SignUp.
    this.signUpProvider =
        SignUp_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Holiday lookup reads through the user API model. It feeds both SignUpPresenter and
    // GetHolidayListPresenter.
    this.apiGetHolidaysProvider =
        ApiGetHolidays_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Unscoped presenter: every SignUpActivity injection receives its own presenter, with its own
    // SignUp and ApiGetHolidays.
    this.signUpPresenterProvider =
        SignUpPresenter_Factory.create(signUpProvider, apiGetHolidaysProvider);

    // Because the base activity injector is passed first, a SignUpActivity injection fills the
    // navigator, user and selected associate before the presenter field.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(baseActivityMembersInjector, signUpPresenterProvider);

    // The logout interactor goes through the user API model, not the timesheet entry model.
    this.logoutPDBProcessProvider =
        LogoutPDBProcess_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Reused by HomeActivity, SummaryActivity and NewDashboard. Since it is unscoped, each of
    // those activities holds a separate presenter instance.
    this.logoutPDBProcessPresenterProvider = LogoutPDBProcessPresenter_Factory.create(logoutPDBProcessProvider);

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            baseActivityMembersInjector, logoutPDBProcessPresenterProvider);

    // Weekly timesheet repository depends only on the scoped context.
    this.weekTimeSheetRepoProvider = WeekTimeSheetRepo_Factory.create(provideApplicationContextProvider);

    // The timesheet entry implementation combines the context with a fresh WeekTimeSheetRepo on
    // each construction.
    this.timeSheetEntryCloudModelImplProvider =
        TimeSheetEntryCloudModelImpl_Factory.create(
            provideApplicationContextProvider, weekTimeSheetRepoProvider);

    // Second scoped cloud model. All interactors that write or read week entries share this
    // TimeSheetEntryCloudModel, so its implementation and repository are built once.
    this.provideWeekEntryApiModelImplProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideWeekEntryApiModelImplFactory.create(
                builder.applicationModule, timeSheetEntryCloudModelImplProvider));

    // Consumed by WeekSubmitPresenter, AssociateWeekStatusPresenter and PersonWeekPresenter. Each
    // presenter construction gets its own ApiSubmitWeek.
    this.apiSubmitWeekProvider =
        ApiSubmitWeek_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.weekSubmitPresenterProvider = WeekSubmitPresenter_Factory.create(apiSubmitWeekProvider);

    // Week fetch interactor. It feeds WeekPresenter, GetHolidayListPresenter, SummaryPresenter,
    // PersonWeekPresenter and WeekEntryPresenter.
    this.weekEntryCloudProvider =
        WeekEntryCloud_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.weekPresenterProvider = WeekPresenter_Factory.create(weekEntryCloudProvider);

    // This presenter reaches both scoped models: the timesheet entry model through WeekEntryCloud
    // and the user API model through ApiGetHolidays.
    this.getHolidayListPresenterProvider =
        GetHolidayListPresenter_Factory.create(weekEntryCloudProvider, apiGetHolidaysProvider);

    // Worked case: injecting one WeekActivity builds three presenters and, beneath them, four
    // interactors (ApiSubmitWeek, two WeekEntryCloud and ApiGetHolidays). All of them share the
    // one timesheet model, the one user model and the two schedulers.
    this.weekActivityMembersInjector =
        WeekActivity_MembersInjector.create(
            baseActivityMembersInjector,
            weekSubmitPresenterProvider,
            weekPresenterProvider,
            getHolidayListPresenterProvider);

    // Save and update write through the timesheet entry model. The seven lookups and
    // reconciliations that follow read through the user API model instead.
    this.weekEntrySaveCloudProvider =
        WeekEntrySaveCloud_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.weekEntryUpdateCloudProvider =
        WeekEntryUpdateCloud_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Project gateway lookup, used only inside WeekEntryPresenter.
    this.apiGetProjectsGatewaysProvider =
        ApiGetProjectsGateways_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Activities lookup. It is reached both by WeekEntryPresenter and by ActivitiesPresenter, and
    // each gets its own instance.
    this.apiGetActivitiesProvider =
        ApiGetActivities_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.apiGetProjectDeliverablesProvider =
        ApiGetProjectDeliverables_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // FD and ATS reconciliation interactors share the user API model; each one is separate per
    // presenter.
    this.cloudFDReconciliationProvider =
        CloudFDReconciliation_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudATSReconciliationProvider =
        CloudATSReconciliation_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudFDUnplannedProjectsProvider =
        CloudFDUnplannedProjects_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudGatewaysByProjectCodeProvider =
        CloudGatewaysByProjectCode_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudGetATSSystemsProvider =
        CloudGetATSSystems_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudGetATSDvpTestProvider =
        CloudGetATSDvpTest_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Last of the thirteen interactors that WeekEntryPresenter needs. Every one of them must be
    // assigned before the presenter factory below captures it.
    this.cloudATSUnplannedProjectsProvider =
        CloudATSUnplannedProjects_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideApiModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Arguments follow the factory's create signature. Each provider has a distinct generic type,
    // so a misplaced argument fails to compile rather than miswiring. One get builds thirteen new
    // interactors plus the presenter.
    this.weekEntryPresenterProvider =
        WeekEntryPresenter_Factory.create(
            weekEntrySaveCloudProvider,
            weekEntryUpdateCloudProvider,
            apiGetProjectsGatewaysProvider,
            apiGetActivitiesProvider,
            weekEntryCloudProvider,
            apiGetProjectDeliverablesProvider,
            cloudFDReconciliationProvider,
            cloudATSReconciliationProvider,
            cloudFDUnplannedProjectsProvider,
            cloudGatewaysByProjectCodeProvider,
            cloudGetATSSystemsProvider,
            cloudGetATSDvpTestProvider,
            cloudATSUnplannedProjectsProvider);

    // Single-interactor presenter over the activities lookup. It is also injected into
    // SummaryActivity.
    this.activitiesPresenterProvider = ActivitiesPresenter_Factory.create(apiGetActivitiesProvider);

    // The five week-entry activity injectors below take identical inputs: the base injector,
    // WeekEntryPresenter and ActivitiesPresenter. They differ only in the target class.
    this.weekEntryADActivityMembersInjector =
        WeekEntryADActivity_MembersInjector.create(
            baseActivityMembersInjector, weekEntryPresenterProvider, activitiesPresenterProvider);

    this.weekEntryFDActivityMembersInjector =
        WeekEntryFDActivity_MembersInjector.create(
            baseActivityMembersInjector, weekEntryPresenterProvider, activitiesPresenterProvider);

    this.weekEntryATSActivityMembersInjector =
        WeekEntryATSActivity_MembersInjector.create(
            baseActivityMembersInjector, weekEntryPresenterProvider, activitiesPresenterProvider);

    this.weekEntryFDUnplannedActivityMembersInjector =
        WeekEntryFDUnplannedActivity_MembersInjector.create(
            baseActivityMembersInjector, weekEntryPresenterProvider, activitiesPresenterProvider);

    this.weekEntryATSUnplannedActivityMembersInjector =
        WeekEntryATSUnplannedActivity_MembersInjector.create(
            baseActivityMembersInjector, weekEntryPresenterProvider, activitiesPresenterProvider);

    // Delete writes through the timesheet entry model. It is used only by WeekDetailPresenter.
    this.weekEntryDeleteCloudProvider =
        WeekEntryDeleteCloud_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.weekDetailPresenterProvider = WeekDetailPresenter_Factory.create(weekEntryDeleteCloudProvider);

    // WeekDetailActivity gets the base fields plus the delete-backed presenter.
    this.weekDetailActivityMembersInjector =
        WeekDetailActivity_MembersInjector.create(
            baseActivityMembersInjector, weekDetailPresenterProvider);

    // Approval goes through the timesheet entry model and is consumed only by SummaryPresenter.
    this.weekApprovalCloudProvider =
        WeekApprovalCloud_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideWeekEntryApiModelImplProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Summary combines a week fetch and an approval interactor, both over the same scoped
    // timesheet model.
    this.summaryPresenterProvider =
        SummaryPresenter_Factory.create(weekEntryCloudProvider, weekApprovalCloudProvider);

    // SummaryActivity receives three presenters (summary, activities and logout) on top of the
    // base fields.
    this.summaryActivityMembersInjector =
        SummaryActivity_MembersInjector.create(
            baseActivityMembersInjector, summaryPresenterProvider, activitiesPresenterProvider, logoutPDBProcessPresenterProvider);

    // A submit-backed presenter shared by AssociateWeekStatus and PersonWeekActivity, each getting
    // its own instance.
    this.associateWeekStatusPresenterProvider =
        AssociateWeekStatusPresenter_Factory.create(apiSubmitWeekProvider);

    // AssociateWeekStatus reuses SummaryPresenter's provider, again as a separate instance per
    // injection.
    this.associateWeekStatusMembersInjector =
        AssociateWeekStatus_MembersInjector.create(
            baseActivityMembersInjector, summaryPresenterProvider, associateWeekStatusPresenterProvider);

    // Person-week presenter pairs the week fetch with the submit interactor.
    this.personWeekPresenterProvider =
        PersonWeekPresenter_Factory.create(weekEntryCloudProvider, apiSubmitWeekProvider);

    // Four presenters are injected here. ApiSubmitWeek is reached through three of them
    // (WeekSubmitPresenter, PersonWeekPresenter and AssociateWeekStatusPresenter), so one
    // injection creates three separate ApiSubmitWeek objects.
    this.personWeekActivityMembersInjector =
        PersonWeekActivity_MembersInjector.create(
            baseActivityMembersInjector,
            weekSubmitPresenterProvider,
            personWeekPresenterProvider,
            associateWeekStatusPresenterProvider,
            getHolidayListPresenterProvider);

    // Inbox, mail and clarification activities have no fields beyond BaseActivity, so these three
    // injectors all forward to the base injector.
    this.inboxActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.mailActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);

    this.clarificationActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The inbox implementation depends only on the application context, with no repository in
    // between.
    this.cloudInboxPRModelImplProvider =
        CloudInboxPRModelImpl_Factory.create(provideApplicationContextProvider);

    // Third scoped cloud model. Every inbox interactor in initialize1 reads this one
    // CloudInboxModel, so it must exist before that method runs.
    this.provideCloudInboxModelProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideCloudInboxModelFactory.create(
                builder.applicationModule, cloudInboxPRModelImplProvider));

    // The documents and line-item interactors are set here at the end of initialize.
    // GetDocumentsPresenter needs both, and initialize1 reuses cloudGetLineItemsProvider for
    // GetLineItemsPresenter.
    this.cloudGetDocumentsProvider =
        CloudGetDocuments_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.cloudGetLineItemsProvider =
        CloudGetLineItems_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    // Last field set by initialize. PurchaseRequisitionActivity, ClarificationDocTabFragment and
    // WorkflowDocTabFragment in initialize1 all read it.
    this.getDocumentsPresenterProvider =
        GetDocumentsPresenter_Factory.create(cloudGetDocumentsProvider, cloudGetLineItemsProvider);
  }

  /**
   * Continues the wiring and is called only from the constructor, after initialize. Almost every
   * statement here reads the inbox model, scheduler or base injector fields set there.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Remarks history feeds PurchaseRequisitionActivity and SignatureStatusActivity through one
    // presenter provider.
    this.cloudGetRemarksHistoryProvider =
        CloudGetRemarksHistory_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getRemarksHistoryPresenterProvider =
        GetRemarksHistoryPresenter_Factory.create(cloudGetRemarksHistoryProvider);

    // The PR details update goes through the shared inbox model and backs only
    // UpdatePrDetailsPresenter.
    this.cloudUpdatePrDetailsProvider =
        CloudUpdatePrDetails_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.updatePrDetailsPresenterProvider =
        UpdatePrDetailsPresenter_Factory.create(cloudUpdatePrDetailsProvider);

    // PR number lookup, used only by PurchaseRequisitionActivity's GetPrNoDetailsPresenter.
    this.cloudGetPrNoDetailsProvider =
        CloudGetPrNoDetails_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getPrNoDetailsPresenterProvider = GetPrNoDetailsPresenter_Factory.create(cloudGetPrNoDetailsProvider);

    // Four presenters follow the base fields. Worked count: the documents presenter builds two
    // interactors and the other three build one each, so one PurchaseRequisitionActivity injection
    // creates five interactors over the single inbox model.
    this.purchaseRequisitionActivityMembersInjector =
        PurchaseRequisitionActivity_MembersInjector.create(
            baseActivityMembersInjector,
            getDocumentsPresenterProvider,
            getRemarksHistoryPresenterProvider,
            updatePrDetailsPresenterProvider,
            getPrNoDetailsPresenterProvider);

    // Shares the unscoped line-items interactor provider with GetDocumentsPresenter.
    // LineItemsActivity and PrimaryDocumentsActivity both receive this presenter.
    this.getLineItemsPresenterProvider = GetLineItemsPresenter_Factory.create(cloudGetLineItemsProvider);

    this.lineItemsActivityMembersInjector =
        LineItemsActivity_MembersInjector.create(
            baseActivityMembersInjector, getLineItemsPresenterProvider);

    // SignatureStatusActivity needs only the remarks history presenter.
    this.signatureStatusActivityMembersInjector =
        SignatureStatusActivity_MembersInjector.create(
            baseActivityMembersInjector, getRemarksHistoryPresenterProvider);

    // Procedure-details lookup over the inbox model. It is used only by DMActivity's presenter.
    this.cloudGetMpdsProcDetailsProvider =
        CloudGetMpdsProcDetails_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getMpdsProcDetailsPresenterProvider =
        GetMpdsProcDetailsPresenter_Factory.create(cloudGetMpdsProcDetailsProvider);

    // The approve interactor backs ApprovePresenter, which both DMActivity and Shan receive as
    // separate instances.
    this.cloudApproveProvider =
        CloudApprove_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.approvePresenterProvider = ApprovePresenter_Factory.create(cloudApproveProvider);

    // DMActivity gets the procedure-details and approve presenters after the base fields.
    this.dMActivityMembersInjector =
        DMActivity_MembersInjector.create(
            baseActivityMembersInjector, getMpdsProcDetailsPresenterProvider, approvePresenterProvider);

    // PrimaryDocumentsActivity is wired the same way as LineItemsActivity, with only the
    // line-items presenter.
    this.primaryDocumentsActivityMembersInjector =
        PrimaryDocumentsActivity_MembersInjector.create(
            baseActivityMembersInjector, getLineItemsPresenterProvider);

    // PR advice presenter. It is shared by SeekCompleteSeekClarificationActivity,
    // UserPickSeekClarificationActivity and ClarificationTaskActivity.
    this.cloudGetPrAdviceProvider =
        CloudGetPrAdvice_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getPrAdvicePresenterProvider = GetPrAdvicePresenter_Factory.create(cloudGetPrAdviceProvider);

    // Completion and submission of seek-clarification requests each wrap their own interactor over
    // the shared inbox model.
    this.cloudCompleteSeekClarificationProvider =
        CloudCompleteSeekClarification_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.completeSeekClarificationPresenterProvider =
        CompleteSeekClarificationPresenter_Factory.create(cloudCompleteSeekClarificationProvider);

    this.cloudSubmitSeekClarificationProvider =
        CloudSubmitSeekClarification_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.submitSeekClarificationPresenterProvider =
        SubmitSeekClarificationPresenter_Factory.create(cloudSubmitSeekClarificationProvider);

    // Three presenters (advice, complete and submit) are injected after the base fields.
    this.seekCompleteSeekClarificationActivityMembersInjector =
        SeekCompleteSeekClarificationActivity_MembersInjector.create(
            baseActivityMembersInjector,
            getPrAdvicePresenterProvider,
            completeSeekClarificationPresenterProvider,
            submitSeekClarificationPresenterProvider);

    // FragmentHolderActivity forwards to the base activity injector, like the inbox and mail
    // activities.
    this.fragmentHolderActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMembersInjector);

    // The reject interactor is used only by RejectPresenter, which only Shan receives.
    this.cloudRejectProvider =
        CloudReject_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.rejectPresenterProvider = RejectPresenter_Factory.create(cloudRejectProvider);

    // Token verification presenter, injected into Shan and UserPickSeekClarificationActivity.
    this.cloudVerifyTokenProvider =
        CloudVerifyToken_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.verifyTokenPresenterProvider = VerifyTokenPresenter_Factory.create(cloudVerifyTokenProvider);

    // Shan's injector sets the approve, reject and verify-token presenters after the base activity
    // fields.
    this.shanMembersInjector =
        Shan_MembersInjector.create(
            baseActivityMembersInjector,
            approvePresenterProvider,
            rejectPresenterProvider,
            verifyTokenPresenterProvider);

    this.userPickSeekClarificationActivityMembersInjector =
        UserPickSeekClarificationActivity_MembersInjector.create(
            baseActivityMembersInjector, getPrAdvicePresenterProvider, verifyTokenPresenterProvider);

    // Arguments follow this injector's create signature: the completion presenter comes before the
    // advice presenter.
    this.clarificationTaskActivityMembersInjector =
        ClarificationTaskActivity_MembersInjector.create(
            baseActivityMembersInjector, completeSeekClarificationPresenterProvider, getPrAdvicePresenterProvider);

    // The PR header details and current-task presenters are always injected as a pair, into
    // CurrentTaskFragment, SeekClarificationTaskFragment, CurrentTaskforPRActivity and
    // ClarificationTaskforPRActivity.
    this.cloudPRHeaderDetailsProvider =
        CloudPRHeaderDetails_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.pRHeaderDetailsPresenterProvider = PRHeaderDetailsPresenter_Factory.create(cloudPRHeaderDetailsProvider);

    this.cloudMyCurrentTaskProvider =
        CloudMyCurrentTask_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.myCurrentTaskPresenterProvider = MyCurrentTaskPresenter_Factory.create(cloudMyCurrentTaskProvider);

    // Fragment injectors take baseFragmentMembersInjector as their supertype, so these fragments
    // receive the navigator and user but never a SelectedAssociate.
    this.currentTaskFragmentMembersInjector =
        CurrentTaskFragment_MembersInjector.create(
            baseFragmentMembersInjector, pRHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);

    this.cloudUpcomingTaskProvider =
        CloudUpcomingTask_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.upcomingTaskPresenterProvider = UpcomingTaskPresenter_Factory.create(cloudUpcomingTaskProvider);

    // The upcoming-task fragment gets a single presenter over CloudUpcomingTask.
    this.upcommingTaskFragmentMembersInjector =
        UpcommingTaskFragment_MembersInjector.create(
            baseFragmentMembersInjector, upcomingTaskPresenterProvider);

    this.cloudMyCompletedTaskProvider =
        CloudMyCompletedTask_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getCompletedTaskPresenterProvider = GetCompletedTaskPresenter_Factory.create(cloudMyCompletedTaskProvider);

    // The completed-task fragment is wired the same way, over CloudMyCompletedTask.
    this.completedTaskFragmentMembersInjector =
        CompletedTaskFragment_MembersInjector.create(
            baseFragmentMembersInjector, getCompletedTaskPresenterProvider);

    // Lookup by reference number. It feeds only ClarificationTabFragment's presenter.
    this.cloudGetSeekClarificationByRefNoProvider =
        CloudGetSeekClarificationByRefNo_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getSeekClarificationPresenterProvider =
        GetSeekClarificationPresenter_Factory.create(cloudGetSeekClarificationByRefNoProvider);

    this.clarificationTabFragmentMembersInjector =
        ClarificationTabFragment_MembersInjector.create(
            baseFragmentMembersInjector, getSeekClarificationPresenterProvider);

    // The download presenter is injected only into ClarificationDocTabFragment, which also
    // receives the documents presenter.
    this.cloudDownloadDocumentProvider =
        CloudDownloadDocument_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.downloadDocumentPresenterProvider =
        DownloadDocumentPresenter_Factory.create(cloudDownloadDocumentProvider);

    this.clarificationDocTabFragmentMembersInjector =
        ClarificationDocTabFragment_MembersInjector.create(
            baseFragmentMembersInjector, getDocumentsPresenterProvider, downloadDocumentPresenterProvider);

    // WorkflowDocTabFragment gets the documents presenter but no download presenter.
    this.workflowDocTabFragmentMembersInjector =
        WorkflowDocTabFragment_MembersInjector.create(
            baseFragmentMembersInjector, getDocumentsPresenterProvider);

    // The escalated-task interactor feeds ReporteesDelayedTaskFragment's presenter.
    this.cloudEscalatedTaskProvider =
        CloudEscalatedTask_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getEscalatedTaskPresenterProvider = GetEscalatedTaskPresenter_Factory.create(cloudEscalatedTaskProvider);

    this.reporteesDelayedTaskFragmentMembersInjector =
        ReporteesDelayedTaskFragment_MembersInjector.create(
            baseFragmentMembersInjector, getEscalatedTaskPresenterProvider);

    // SeekClarificationTaskFragment receives the same two presenters as CurrentTaskFragment, each
    // as a new instance.
    this.seekClarificationTaskFragmentMembersInjector =
        SeekClarificationTaskFragment_MembersInjector.create(
            baseFragmentMembersInjector, pRHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);

    // ListExpandableFragment and ListFragment have only the base fragment fields, so their
    // injectors simply delegate.
    this.listExpandableFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    this.listFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    // Document-details lookup for seek clarification. It is used only by
    // ClarificationDocumentsActivity.
    this.cloudGetSeekClarificationDocDetailsProvider =
        CloudGetSeekClarificationDocDetails_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideCloudInboxModelProvider,
            provideSubscribeOnProvider,
            provideObserveOnProvider);

    this.getSeekClarificationDocDetailsPresenterProvider =
        GetSeekClarificationDocDetailsPresenter_Factory.create(
            cloudGetSeekClarificationDocDetailsProvider);

    this.clarificationDocumentsActivityMembersInjector =
        ClarificationDocumentsActivity_MembersInjector.create(
            baseActivityMembersInjector, getSeekClarificationDocDetailsPresenterProvider);

    // The two PR task activities mirror the task fragments' presenter pair but build on the
    // activity base injector, so they also get SelectedAssociate.
    this.currentTaskforPRActivityMembersInjector =
        CurrentTaskforPRActivity_MembersInjector.create(
            baseActivityMembersInjector, pRHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);

    this.clarificationTaskforPRActivityMembersInjector =
        ClarificationTaskforPRActivity_MembersInjector.create(
            baseActivityMembersInjector, pRHeaderDetailsPresenterProvider, myCurrentTaskPresenterProvider);

    // NewDashboard mirrors HomeActivity, with the base fields plus the logout presenter. This is
    // the last assignment, after which every injector read by the inject methods is set.
    this.newDashboardMembersInjector =
        NewDashboard_MembersInjector.create(
            baseActivityMembersInjector, logoutPDBProcessPresenterProvider);
  }

  /**
   * Java picks the inject overload from the argument's static type. A subclass held in a
   * BaseActivity variable gets only the base fields from this call, and its own presenters are
   * left unset.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * The same static-dispatch rule applies to fragments: a CurrentTaskFragment passed as a
   * BaseFragment receives only the navigator and user.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Equivalent to the BaseActivity overload, since the splash injector delegates.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Runs base activity injection, then sets the sign-up presenter.
   */
  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Runs base injection, then sets a new logout presenter.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(WeekActivity weekActivity) {
    // Each call builds fresh presenters, so injecting the same activity twice replaces its
    // presenter references with new objects.
    weekActivityMembersInjector.injectMembers(weekActivity);
  }

  @Override
  public void inject(WeekEntryADActivity weekEntryADActivity) {
    // The five week-entry overloads all end up setting one new WeekEntryPresenter and one new
    // ActivitiesPresenter.
    weekEntryADActivityMembersInjector.injectMembers(weekEntryADActivity);
  }

  @Override
  public void inject(WeekEntryFDActivity weekEntryFDActivity) {
    weekEntryFDActivityMembersInjector.injectMembers(weekEntryFDActivity);
  }

  @Override
  public void inject(WeekEntryATSActivity weekEntryATSActivity) {
    weekEntryATSActivityMembersInjector.injectMembers(weekEntryATSActivity);
  }

  @Override
  public void inject(WeekEntryFDUnplannedActivity weekEntryFDUnplannedActivity) {
    weekEntryFDUnplannedActivityMembersInjector.injectMembers(weekEntryFDUnplannedActivity);
  }

  @Override
  public void inject(WeekEntryATSUnplannedActivity weekEntryATSUnplannedActivity) {
    weekEntryATSUnplannedActivityMembersInjector.injectMembers(weekEntryATSUnplannedActivity);
  }

  @Override
  public void inject(WeekDetailActivity weekDetailActivity) {
    // Sets a delete-backed detail presenter after the base fields.
    weekDetailActivityMembersInjector.injectMembers(weekDetailActivity);
  }

  @Override
  public void inject(SummaryActivity summaryActivity) {
    // Sets three presenters, one of them the logout presenter shared in type with HomeActivity.
    summaryActivityMembersInjector.injectMembers(summaryActivity);
  }

  @Override
  public void inject(AssociateWeekStatus associateWeekStatus) {
    associateWeekStatusMembersInjector.injectMembers(associateWeekStatus);
  }

  @Override
  public void inject(PersonWeekActivity personWeekActivity) {
    // Creates the four week presenters described above for a single person-week screen.
    personWeekActivityMembersInjector.injectMembers(personWeekActivity);
  }

  @Override
  public void inject(InboxActivity inboxActivity) {
    // Only base fields are set, because the injector delegates.
    inboxActivityMembersInjector.injectMembers(inboxActivity);
  }

  @Override
  public void inject(MailActivity mailActivity) {
    mailActivityMembersInjector.injectMembers(mailActivity);
  }

  @Override
  public void inject(ClarificationActivity clarificationActivity) {
    clarificationActivityMembersInjector.injectMembers(clarificationActivity);
  }

  @Override
  public void inject(PurchaseRequisitionActivity purchaseRequisitionActivity) {
    // Triggers the five-interactor construction traced in the injector's setup.
    purchaseRequisitionActivityMembersInjector.injectMembers(purchaseRequisitionActivity);
  }

  @Override
  public void inject(LineItemsActivity lineItemsActivity) {
    lineItemsActivityMembersInjector.injectMembers(lineItemsActivity);
  }

  @Override
  public void inject(SignatureStatusActivity signatureStatusActivity) {
    signatureStatusActivityMembersInjector.injectMembers(signatureStatusActivity);
  }

  @Override
  public void inject(DMActivity dmActivity) {
    // The parameter's static type is DMActivity, which selects this overload.
    dMActivityMembersInjector.injectMembers(dmActivity);
  }

  @Override
  public void inject(PrimaryDocumentsActivity primaryDocumentsActivity) {
    primaryDocumentsActivityMembersInjector.injectMembers(primaryDocumentsActivity);
  }

  @Override
  public void inject(SeekCompleteSeekClarificationActivity seekClarificationActivity) {
    // The parameter name differs from its type, but the overload is still selected by
    // SeekCompleteSeekClarificationActivity.
    seekCompleteSeekClarificationActivityMembersInjector.injectMembers(seekClarificationActivity);
  }

  @Override
  public void inject(FragmentHolderActivity fragmentHolderActivity) {
    fragmentHolderActivityMembersInjector.injectMembers(fragmentHolderActivity);
  }

  @Override
  public void inject(Shan shan) {
    // Sets the approve, reject and verify-token presenters for Shan.
    shanMembersInjector.injectMembers(shan);
  }

  @Override
  public void inject(UserPickSeekClarificationActivity userPickSeekClarificationActivity) {
    userPickSeekClarificationActivityMembersInjector.injectMembers(userPickSeekClarificationActivity);
  }

  @Override
  public void inject(ClarificationTaskActivity clarificationTaskActivity) {
    clarificationTaskActivityMembersInjector.injectMembers(clarificationTaskActivity);
  }

  @Override
  public void inject(CurrentTaskFragment currentTaskFragment) {
    // Fragment overloads run the base fragment injector first, then the fragment's own presenters.
    currentTaskFragmentMembersInjector.injectMembers(currentTaskFragment);
  }

  @Override
  public void inject(UpcommingTaskFragment upcommingTaskFragment) {
    upcommingTaskFragmentMembersInjector.injectMembers(upcommingTaskFragment);
  }

  @Override
  public void inject(CompletedTaskFragment completedTaskFragment) {
    completedTaskFragmentMembersInjector.injectMembers(completedTaskFragment);
  }

  @Override
  public void inject(ClarificationTabFragment clarificationTabFragment) {
    clarificationTabFragmentMembersInjector.injectMembers(clarificationTabFragment);
  }

  @Override
  public void inject(ClarificationDocTabFragment clarificationDocTabFragment) {
    clarificationDocTabFragmentMembersInjector.injectMembers(clarificationDocTabFragment);
  }

  @Override
  public void inject(WorkflowDocTabFragment workflowDocTabFragment) {
    workflowDocTabFragmentMembersInjector.injectMembers(workflowDocTabFragment);
  }

  @Override
  public void inject(ReporteesDelayedTaskFragment reporteesDelayedTaskFragment) {
    // Sets the escalated-task presenter.
    reporteesDelayedTaskFragmentMembersInjector.injectMembers(reporteesDelayedTaskFragment);
  }

  @Override
  public void inject(SeekClarificationTaskFragment seekClarificationTaskFragment) {
    seekClarificationTaskFragmentMembersInjector.injectMembers(seekClarificationTaskFragment);
  }

  @Override
  public void inject(ListExpandableFragment listExpandableFragment) {
    // Both list fragment overloads perform only base fragment injection.
    listExpandableFragmentMembersInjector.injectMembers(listExpandableFragment);
  }

  @Override
  public void inject(ListFragment listFragment) {
    listFragmentMembersInjector.injectMembers(listFragment);
  }

  @Override
  public void inject(ClarificationDocumentsActivity clarificationDocumentsActivity) {
    // Sets the document-details presenter after the base activity fields.
    clarificationDocumentsActivityMembersInjector.injectMembers(clarificationDocumentsActivity);
  }

  @Override
  public void inject(CurrentTaskforPRActivity currentTaskforPRActivity) {
    currentTaskforPRActivityMembersInjector.injectMembers(currentTaskforPRActivity);
  }

  @Override
  public void inject(ClarificationTaskforPRActivity clarificationTaskforPRActivity) {
    clarificationTaskforPRActivityMembersInjector.injectMembers(clarificationTaskforPRActivity);
  }

  @Override
  public void inject(NewDashboard newDashboard) {
    // Last overload. Like HomeActivity, it receives the base fields and a logout presenter.
    newDashboardMembersInjector.injectMembers(newDashboard);
  }

  /**
   * Collects the modules before construction. Each build call creates a separate component with
   * its own scoped providers, so two builds yield two Navigators and two AppUsers even when given
   * the same module objects.
   */
  public static final class Builder {
    /**
     * Required module. Without it, build throws rather than constructing a component.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional module. build supplies a default when it is left unset.
     */
    private DataModule dataModule;

    /**
     * Private, so a Builder is obtained only through DaggerApplicationComponent.builder().
     */
    private Builder() {}

    public ApplicationComponent build() {
      // The check happens at build time, so a forgotten setter surfaces as an
      // IllegalStateException, not as a failure later during injection.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // The default is stored on the builder itself, so a later build from the same Builder reuses
      // that DataModule instance.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The constructor reads both module fields through this builder and wires the whole graph
      // before returning.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException. Repeated calls overwrite the module,
     * so the last call wins, and returning this allows chaining into build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Same null rule as the ApplicationModule setter. Calling it is optional, since build falls
     * back to a new DataModule.
     */
    public Builder dataModule(DataModule dataModule) {
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }
  }
}

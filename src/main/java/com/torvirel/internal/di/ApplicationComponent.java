/*
 * Dagger component that injects ApplicationModule bindings into the inbox and timesheet activities
 * and fragments listed here. Dagger generates the implementation, and each inject method fills the
 * @Inject fields of the instance passed in. A screen must call its own overload before it reads
 * those fields. The component is singleton-scoped, so singleton bindings are shared only while the
 * same component instance is reused.
 */
package com.torvirel.internal.di;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.ClarificationActivity;
import com.torvirel.cordys.inbox.activities.ClarificationDocumentsActivity;
import com.torvirel.cordys.inbox.activities.ClarificationTaskActivity;
import com.torvirel.cordys.inbox.activities.ClarificationTaskforPRActivity;
import com.torvirel.cordys.inbox.activities.CurrentTaskforPRActivity;
import com.torvirel.cordys.inbox.activities.DMActivity;
import com.torvirel.cordys.inbox.activities.FragmentHolderActivity;
import com.torvirel.cordys.inbox.activities.InboxActivity;
import com.torvirel.cordys.inbox.activities.LineItemsActivity;
import com.torvirel.cordys.inbox.activities.MailActivity;
import com.torvirel.cordys.inbox.activities.PrimaryDocumentsActivity;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.inbox.activities.SeekCompleteSeekClarificationActivity;
import com.torvirel.cordys.inbox.activities.Shan;
import com.torvirel.cordys.inbox.activities.SignatureStatusActivity;
import com.torvirel.cordys.inbox.activities.UserPickSeekClarificationActivity;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationTabFragment;
import com.torvirel.cordys.inbox.fragments.CompletedTaskFragment;
import com.torvirel.cordys.inbox.fragments.CurrentTaskFragment;
import com.torvirel.cordys.inbox.fragments.ListExpandableFragment;
import com.torvirel.cordys.inbox.fragments.ListFragment;
import com.torvirel.cordys.inbox.fragments.ReporteesDelayedTaskFragment;
import com.torvirel.cordys.inbox.fragments.SeekClarificationTaskFragment;
import com.torvirel.cordys.inbox.fragments.UpcommingTaskFragment;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment;
import com.torvirel.cordys.timesheet.activities.AssociateWeekStatus;
import com.torvirel.cordys.timesheet.activities.HomeActivity;
import com.torvirel.cordys.timesheet.activities.NewDashboard;
import com.torvirel.cordys.timesheet.activities.PersonWeekActivity;
import com.torvirel.cordys.timesheet.activities.SignUpActivity;
import com.torvirel.cordys.timesheet.activities.SplashActivity;
import com.torvirel.cordys.timesheet.activities.SummaryActivity;
import com.torvirel.cordys.timesheet.activities.WeekActivity;
import com.torvirel.cordys.timesheet.activities.WeekDetailActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryADActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSUnplannedActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDActivity;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDUnplannedActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    // Overloads are chosen by the static type at the call site, and Dagger fills only the fields
    // visible to that declared type. Calling inject(BaseFragment) with a subclass leaves the
    // subclass's own @Inject fields unset.
    void inject(BaseFragment baseFragment);

    // Each fragment with its own @Inject fields needs an overload like these; without one, those
    // fields stay null.
    void inject(CurrentTaskFragment currentTaskFragment);

    void inject(UpcommingTaskFragment upcommingTaskFragment);

    void inject(CompletedTaskFragment completedTaskFragment);

    void inject(ClarificationTabFragment clarificationTabFragment);

    void inject(ClarificationDocTabFragment clarificationDocTabFragment);

    void inject(ReporteesDelayedTaskFragment reporteesDelayedTaskFragment);

    void inject(SeekClarificationTaskFragment seekClarificationTaskFragment);

    void inject(WorkflowDocTabFragment workflowDocTabFragment);

    // The parameter type must be the concrete class so that Dagger generates members injection for
    // that class's fields.
    void inject(InboxActivity inboxActivity);

    void inject(PurchaseRequisitionActivity purchaseRequisitionActivity);

    void inject(CurrentTaskforPRActivity currentTaskforPRActivity);

    void inject(ClarificationTaskforPRActivity clarificationTaskforPRActivity);

    void inject(ListFragment listFragment);

    void inject(ListExpandableFragment listExpandableFragment);

    void inject(ClarificationTaskActivity clarificationTaskActivity);

    void inject(FragmentHolderActivity fragmentHolderActivity);

    void inject(LineItemsActivity lineItemsActivity);

    // The BaseFragment rule applies here too: only BaseActivity's fields are filled when this
    // overload is picked.
    void inject(BaseActivity baseActivity);

    void inject(PrimaryDocumentsActivity primaryDocumentsActivity);

    void inject(SeekCompleteSeekClarificationActivity seekCompleteSeekClarificationActivity);

    void inject(SignatureStatusActivity signatureStatusActivity);

    void inject(ClarificationDocumentsActivity clarificationDocumentsActivity);

    void inject(Shan shan);

    void inject(UserPickSeekClarificationActivity userPickSeekClarificationActivity);

    void inject(MailActivity activity);

    void inject(ClarificationActivity clarificationActivity);

    void inject(DMActivity dMActivity);

    // To add a screen, add its overload here and call it from that screen.
    void inject(HomeActivity homeActivity);

    void inject(PersonWeekActivity personWeekActivity);

    void inject(WeekActivity weekActivity);

    void inject(NewDashboard newDashboard);

    void inject(SplashActivity splashActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(SummaryActivity summaryActivity);

    void inject(WeekEntryFDActivity weekEntryFDActivity);

    void inject(WeekEntryADActivity weekEntryADActivity);

    void inject(WeekEntryATSActivity weekEntryATSActivity);

    void inject(WeekDetailActivity weekDetailActivity);
    void inject(WeekEntryFDUnplannedActivity weekEntryFDUnplannedActivity);
    void inject(WeekEntryATSUnplannedActivity weekEntryFDUnplannedActivity);
    // Overloads need distinct parameter types; Dagger ignores parameter names.
    void inject(AssociateWeekStatus associateWeekStatus);
}

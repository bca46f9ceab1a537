/*
 * Turns each navigation request in the app into an activity launch. Every method takes a Context,
 * gets a builder from the target activity's intent(context) factory, attaches its arguments as
 * named extras, calls start() or startForResult(), and then sets the transition with
 * withAnimation. The extra key strings are the contract with the receiving screens, so a key
 * renamed on one side must be renamed on the other. The class keeps no fields of its own. The one
 * piece of outside state it reads is the pair of static date views on PRReports used by toPRList,
 * and that is read at call time.
 */
package com.torvirel.navigation;

import android.content.Context;
import android.content.Intent;

import com.torvirel.cordys.PRReports.activity.PRFilter_;
import com.torvirel.cordys.PRReports.activity.PRList_;
import com.torvirel.cordys.PRReports.activity.PRReports;
import com.torvirel.cordys.PRReports.activity.PRReports_;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRFilterSubRes;
import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;
import com.torvirel.cordys.TimesheetApprovalReports.activities.StatusActivity_;
import com.torvirel.cordys.TimesheetApprovalReports.activities.TApprovalActivitiesReports_;
import com.torvirel.cordys.TimesheetApprovalReports.activities.TApprovalDeliverablesReports_;
import com.torvirel.cordys.TimesheetApprovalReports.activities.TApprovalProjectsListReports_;
import com.torvirel.cordys.TimesheetApprovalReports.activities.TApprovalReportsProjects_;
import com.torvirel.cordys.TimesheetEntryReports.activities.TimesheetActivityReports_;
import com.torvirel.cordys.TimesheetEntryReports.activities.TimesheetDeliverablesReports_;
import com.torvirel.cordys.TimesheetEntryReports.activities.TimesheetProjectReports_;
import com.torvirel.cordys.inbox.activities.ClarificationActivity_;
import com.torvirel.cordys.inbox.activities.ClarificationDocumentsActivity_;
import com.torvirel.cordys.inbox.activities.ClarificationTaskActivity_;
import com.torvirel.cordys.inbox.activities.ClarificationTaskforPRActivity_;
import com.torvirel.cordys.inbox.activities.CurrentTaskforPRActivity_;
import com.torvirel.cordys.inbox.activities.DMActivity_;
import com.torvirel.cordys.inbox.activities.FragmentHolderActivity_;
import com.torvirel.cordys.inbox.activities.InboxActivity_;
import com.torvirel.cordys.inbox.activities.LineItemsActivity_;
import com.torvirel.cordys.inbox.activities.MailActivity_;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity_;
import com.torvirel.cordys.inbox.activities.SeekCompleteSeekClarificationActivity_;
import com.torvirel.cordys.inbox.activities.SignatureStatusActivity_;
import com.torvirel.cordys.inbox.activities.UserPickSeekClarificationActivity_;
import com.torvirel.cordys.inbox.activities.entities.CompletedTask;
import com.torvirel.cordys.inbox.activities.entities.EscalatedTask;
import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.cordys.inbox.activities.entities.UpcomingTask;
import com.torvirel.cordys.inbox.activities.entities.Users;
import com.torvirel.cordys.timesheet.activities.AssociateWeekStatus_;
import com.torvirel.cordys.timesheet.activities.HomeActivity_;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.PRMainScreen_;
import com.torvirel.cordys.timesheet.activities.PersonWeekActivity_;
import com.torvirel.cordys.timesheet.activities.SignUpActivity_;
import com.torvirel.cordys.timesheet.activities.SummaryActivity_;
import com.torvirel.cordys.timesheet.activities.TimesheetMainScreen_;
import com.torvirel.cordys.timesheet.activities.WeekActivity_;
import com.torvirel.cordys.timesheet.activities.WeekDetailActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryADActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSUnplannedActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDUnplannedActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * Class used for navigation within the app.
 */
public class Navigator {

    @Inject
    public void Navigator() {}

    /**
     * Goes to the Main Screen.
     *
     * @param context The current Context or Activity that this method is called from.
     */
    public void toMainScreen(Context context) {
        // Nearly every launcher here checks for a null context and, when it is null, just returns.
        // No error is raised and nothing is returned, so a caller cannot tell whether navigation
        // took place.
        if (context != null) {
            // withAnimation is chained after start() and sets the enter and exit transitions. Most
            // screens here use the slide_in_left and slide_out_left pair; the week-entry variants
            // further down use fades instead.
            MainActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);
        }
    }

    /**
     * Goes to the Home Screen.
     *
     * @param context The current Context or Activity that this method is called from.
     */
    public void toCordys(Context context) {
        // toCordys and toHomeScreen open the same HomeActivity_ with the same animation and no
        // extras, so callers of either get identical behaviour.
        if (context != null) {
            HomeActivity_.intent(context).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);
        }
    }


    public void toHomeScreen(Context context) {

        if (context != null) {

            HomeActivity_.intent(context).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);

        }
    }

    public void toSignUpScreen(Context context) {

        if (context != null) {

            // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK removes every activity
            // already in the task before sign-up starts. Back from sign-up therefore leaves the
            // task instead of returning to an earlier screen. Dropping CLEAR_TASK would keep the
            // old stack underneath.
            SignUpActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent
                            .FLAG_ACTIVITY_NEW_TASK).start().withAnimation
                    (R.anim.slide_in_left, R.anim.slide_out_left);

        }
    }

    public void toWeekScreen(Context context) {

        if (context != null) {

            WeekActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);

        }

    }

    /**
     * Opens the same WeekEntryADActivity_ as toWeekEntryADScreen but never sets is_editable, so
     * the receiver sees that extra as absent rather than false.
     */
    public void toWeekEntryScreen(Context context, int _id, int ts_id) {

        if (context != null) {

            // The "hasEXTRAS" key carries the _id integer itself, not a flag. For example, _id 7
            // and ts_id 3 arrive as hasEXTRAS=7 and ts_id=3.
            WeekEntryADActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).start().withAnimation(R.anim.slide_in_left, R.anim
                    .slide_out_left);

        }

    }

    public void toWeekDetailScreen(Context context, String project, int week) {

        if (context != null) {

            // project travels as a String and week as an int; the receiver has to read them with
            // matching types under these exact keys.
            WeekDetailActivity_.intent(context).extra("project", project)
                    .extra("week", week).start()
                    .withAnimation(R.anim.slide_in_left, R
                            .anim.slide_out_left);


        }

    }

    public void toSummaryTimelineScreen(Context context) {

        if (context != null) {

            SummaryActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);


        }

    }

    public void toSummaryApprovalView(Context context) {

        if (context != null) {

            AssociateWeekStatus_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);


        }

    }

    public void toPersonWeekActivity(Context context, String extraSelectedAssociate) {

        if (context != null) {

            // The associate string is stored under a key spelled the same as the parameter,
            // extraSelectedAssociate.
            PersonWeekActivity_.intent(context).extra("extraSelectedAssociate", extraSelectedAssociate).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);


        }

    }

    /**
     * The AD, FD, ATS and both unplanned week-entry launchers all share one layout of extras:
     * hasEXTRAS for _id, ts_id, and is_editable. They differ only in target activity and
     * animation.
     */
    public void toWeekEntryADScreen(Context context, int _id, int ts_id, boolean is_editable) {

        if (context != null) {

            WeekEntryADActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).extra("is_editable", is_editable).start().withAnimation(R.anim.slide_in_left,
                    R.anim.slide_out_left);

        }

    }

    public void toWeekEntryFDScreen(Context context, int _id, int ts_id, boolean is_editable) {

        if (context != null) {

            WeekEntryFDActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).extra("is_editable", is_editable).start().withAnimation(R.anim.slide_in_left,
                    R.anim.slide_out_left);

        }

    }

    public void toWeekEntryATSScreen(Context context, int _id, int ts_id, boolean is_editable) {

        if (context != null) {

            // The ATS and unplanned screens use fade_in and fade_out rather than the slide pair
            // used by the AD and FD entry screens.
            WeekEntryATSActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).extra("is_editable", is_editable).start().withAnimation(R.anim.fade_in,
                    R.anim.fade_out);

        }

    }

    public void toWeekEntryFDUnplannedScreen(Context context, int _id, int ts_id, boolean is_editable) {

        if (context != null) {

            WeekEntryFDUnplannedActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).extra("is_editable", is_editable).start().withAnimation(R.anim.fade_in,
                    R.anim.fade_out);

        }

    }

    public void toWeekEntryATSUnplannedScreen(Context context, int _id, int ts_id, boolean is_editable) {

        // These three prints run before the null check, so the arguments reach standard output
        // even when no screen is opened.
        System.out.println("extra..." + _id);
        System.out.println("extra1..." + ts_id);
        System.out.println("extra2..." + is_editable);


        if (context != null) {

            WeekEntryATSUnplannedActivity_.intent(context).extra("hasEXTRAS", _id).extra
                    ("ts_id", ts_id).extra("is_editable", is_editable).start().withAnimation(R.anim.fade_in,
                    R.anim.fade_out);

        }

    }


    /**
     * The target here is InboxActivity_, and no extras are passed.
     */
    public void toPRListScreen(Context context) {

        if (context != null) {

            InboxActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);

        }


    }

    public void toMailListScreen(Context context, int id) {

        if (context != null) {

            // The int parameter is stored under the key "folderId".
            MailActivity_.intent(context).extra("folderId", id).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);

        }

    }

    public void toClarificationScreen(Context context, int active_id) {

        if (context != null) {

            ClarificationActivity_.intent(context).extra("active", active_id).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    /**
     * This overload adds nav_code on top of "active". The two-argument version leaves nav_code
     * unset, so the receiver must cope with it being missing.
     */
    public void toClarificationScreen(Context context, int active_id, int nav_code) {

        if (context != null) {

            ClarificationActivity_.intent(context).extra("active", active_id)
                    .extra("nav_code", nav_code).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    /**
     * startForResult(request_code) replaces start(), so the launching screen can be handed a
     * result tagged with request_code. Only this PurchaseRequisition overload works that way.
     */
    public void toPurchaseRequisitionScreen(Context context, MyCurrentTask task, int nav_code, int request_code) {

        if (context != null) {
            PurchaseRequisitionActivity_.intent(context)
                    .extra("myCurrentTask", task).extra("nav_code", nav_code).startForResult(request_code).withAnimation
                    (R.anim.slide_in_left, R
                            .anim.slide_out_left);
        }

    }

    /**
     * Each PurchaseRequisition overload puts its payload under a different key: myCurrentTask,
     * myClarificationTask, prreports or prFilterRes. All of them also set nav_code, and a given
     * launch sets only one payload key.
     */
    public void toPurchaseRequisitionScreen(Context context, MyClarificationTask task, int nav_code) {

        if (context != null) {
            PurchaseRequisitionActivity_.intent(context)
                    .extra("myClarificationTask", task).extra("nav_code", nav_code).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);
        }
    }

    public void toPurchaseRequisitionScreen(Context context, PRListSubRes subRes, int nav_code) {
        if (context != null) {
            PurchaseRequisitionActivity_.intent(context)
                    .extra("prreports", subRes).extra("nav_code", nav_code).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * This one has a separate name, not a fifth overload, and carries a PRFilterSubRes under
     * "prFilterRes" instead of a PRListSubRes under "prreports".
     */
    public void toPurchaseRequisitionScreenPR(Context context, PRFilterSubRes subRes, int nav_code) {
        if (context != null) {
            PurchaseRequisitionActivity_.intent(context)
                    .extra("prFilterRes", subRes).extra("nav_code", nav_code).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Line items and signature status both receive the PR header object under the same key "pr".
     */
    public void toLineItemScreen(Context context, PRHeaderDetails prHeaderDetails) {
        if (context != null) {
            LineItemsActivity_.intent(context)
                    .extra("pr", prHeaderDetails).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    public void toSignatureStatusScreen(Context context, PRHeaderDetails prHeaderDetails) {
        if (context != null) {
            SignatureStatusActivity_.intent(context)
                    .extra("pr", prHeaderDetails).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }

    /**
     * Every toDMScreen overload puts active_id under "id" and its task under a key named after the
     * task type: completedTask, myCurrentTask, escalatedTask, upcomingTask or myClarificationTask.
     * Java picks the overload from the static type of the task argument.
     */
    public void toDMScreen(Context context, int active_id, CompletedTask completedTask) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("completedTask", completedTask).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toDMScreen(Context context, int active_id, MyCurrentTask myCurrentTask) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("myCurrentTask", myCurrentTask).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    /**
     * Same extras as the MyCurrentTask overload above, but started with
     * startForResult(request_code) so a result comes back to the caller.
     */
    public void toDMScreen(Context context, int active_id, MyCurrentTask myCurrentTask, int request_code) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("myCurrentTask",
                    myCurrentTask).startForResult(request_code)
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toDMScreen(Context context, int active_id, EscalatedTask escalatedTask) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("escalatedTask", escalatedTask).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toDMScreen(Context context, int active_id, UpcomingTask upcomingTask) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("upcomingTask", upcomingTask).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toDMScreen(Context context, int active_id, MyClarificationTask myClarificationTask) {

        if (context != null) {

            DMActivity_.intent(context).extra("id", active_id).extra("myClarificationTask", myClarificationTask).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    /**
     * The int is sent under "case_id", the same key that toSeekClarificationScreen uses.
     */
    public void UserPickSeekClarificationScreen(Context context, int case_id) {

        if (context != null) {

            UserPickSeekClarificationActivity_.intent(context).extra("case_id", case_id).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toSeekClarificationScreen(Context context, int case_id, Users.User to_user) {

        if (context != null) {

            // The chosen Users.User goes under "user" next to case_id. The receiver reads both
            // keys from one intent.
            SeekCompleteSeekClarificationActivity_.intent(context).extra("case_id", case_id)
                    .extra("user", to_user).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toFragmentHolderScreen(Context context, int active_id, List<?> items) {

        if (context != null) {

            // The list is cast to Serializable so it can be stored as a single extra. A List
            // implementation that is not Serializable makes this cast throw ClassCastException,
            // even when context is non-null.
            FragmentHolderActivity_.intent(context).extra("id", active_id).extra("data", (Serializable) items).start()
                    .withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toSeekClarificationTaskActivity(Context context, MyClarificationTask myClarificationTask, int request_code) {

        if (context != null) {

            // The clarification task is stored under "data", which is the key
            // FragmentHolderActivity_ uses for its list. The key is per activity, so the two do
            // not clash. Results come back under request_code.
            ClarificationTaskActivity_.intent(context).extra("data", myClarificationTask).startForResult(request_code).withAnimation
                    (R.anim
                            .slide_in_left, R.anim.slide_out_left);

        }

    }

    /*
     * PR Reports DashBoard
     */
    public void toPRReports(Context context) {

        if (context != null) {

            PRReports_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);
        }
    }

    /*
     * Goes to PR List Activity
     */
    public void toPRList(Context context, String status, String status_color) {

        if (context != null) {

            // The start and end dates are not parameters. They are read at call time from the
            // static PRReports.start_date_tv and end_date_tv views via getText().toString(). Those
            // fields must already refer to views, or this line throws NullPointerException, and
            // the dates sent are whatever text the views show at that moment.
            PRList_.intent(context).extra("status", status).extra("start_date", PRReports
                    .start_date_tv.getText().toString()).extra("end_date", PRReports.end_date_tv.getText()
                    .toString()).extra("status_color", status_color).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);
        }

    }

    /*
     * Goes to Filter Activity
     */
    public void toPRFilters(Context context) {

        if (context != null) {

            // The filter screen is opened with no extras, so any filter state has to reach it by
            // some other route than this intent.
            PRFilter_.intent(context).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);
        }
    }


    /**
     * Timesheet Entry reports
     **/

    public void toTimesheetProjectReports(Context context) {

        if (context != null) {

            // Entry reports drill down in three steps: projects with no extras, then deliverables
            // keyed by projectCode, then activities keyed by deliverable_name.
            TimesheetProjectReports_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);
        }

    }


    public void toTimesheetDeliverablesReports(Context context, String projectCode) {

        if (context != null) {

            TimesheetDeliverablesReports_.intent(context).extra("projectCode", projectCode).start().withAnimation(R.anim
                    .slide_in_left, R.anim.slide_out_left);
        }

    }


    public void toTimesheetActivityReports(Context context, String deliverable_name) {

        if (context != null) {

            TimesheetActivityReports_.intent(context).extra("deliverable_name", deliverable_name).start().withAnimation
                    (R.anim
                            .slide_in_left, R.anim.slide_out_left);
        }

    }


    /** Timesheet Approval reports **/

    public void toTimeshhetApprovalReportsProjects(Context context) {

        if (context != null) {

            // Approval reports follow a similar chain. The project list, project code and
            // deliverable name feed the next screen down, and user identity is carried along as
            // well.
            TApprovalReportsProjects_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);
        }

    }

    public void toStatusActivity(Context context, String tstatus) {

        if (context != null) {

            // The status string goes under the key "status", the same key toPRList uses for its
            // own status value.
            StatusActivity_.intent(context).extra("status", tstatus).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);
        }

    }


    public void toTimesheetApprovalProjectListReports(Context context, String user_id, String userName) {

        if (context != null) {

            // The key is spelled "user_Id", with a capital I, while the parameter is user_id. The
            // receiving screens must read exactly "user_Id".
            TApprovalProjectsListReports_.intent(context).extra("user_Id", user_id).extra("userName", userName).start().withAnimation
                    (R.anim
                            .slide_in_left, R.anim.slide_out_left);
        }

    }

    public void toTApprovalDeliverablesReports(Context context, String projectCode, String user_id) {

        if (context != null) {

            // The deliverables screen gets both projectCode and the same "user_Id" key, so the
            // user chosen earlier in the approval chain is carried one level deeper.
            TApprovalDeliverablesReports_.intent(context).extra("projectCode", projectCode).extra("user_Id", user_id).start().withAnimation
                    (R.anim
                            .slide_in_left, R.anim.slide_out_left);
        }

    }


    public void toTApprovalActivitiesReports(Context context, String deliverable_name) {

        if (context != null) {

            TApprovalActivitiesReports_.intent(context).extra("deliverable_name", deliverable_name).start().withAnimation
                    (R.anim
                            .slide_in_left, R.anim.slide_out_left);
        }

    }

    public void toTeamCenter(Context context) {

        if (context != null) {

            // The TeamCenter login screen is launched with no extras, using the same slide pair as
            // the other launchers.
            TeamCenterLoginActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R
                    .anim.slide_out_left);

        }

    }

    public void toClarificationDocumentsActivity(Context context,String clarification_refno) {
        // The reference number is passed as a String under "clarification_refno". This method
        // starts the activity straight away without first checking context.
        ClarificationDocumentsActivity_.intent(context).extra("clarification_refno",clarification_refno).start().withAnimation(
                R.anim.slide_in_left, R.anim.slide_out_left);

    }


    public void toCurrentTasskFragmentforPr(Context context) {
        if (context != null) {
            // The PR current-task and clarification-task screens are opened with no extras, so
            // they have to load their own data.
            CurrentTaskforPRActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }
    }

    public void toClarificationTaskFragmnetforPr(Context context) {
        if (context != null) {
            ClarificationTaskforPRActivity_.intent(context).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }
    }

    public void toNewDashBoard(Context context) {
        if (context != null) {
            // The new dashboard, PR main screen and timesheet main screen are plain entry points:
            // no extras, normal start(), and the default slide animation.
            NewDashboard_.intent(context).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }
    public void toPrMainScreen(Context context) {
        if (context != null) {
            PRMainScreen_.intent(context).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

    public void toTimesheetMainScreen(Context context) {
        if (context != null) {
            TimesheetMainScreen_.intent(context).start().withAnimation(R.anim.slide_in_left, R.anim.slide_out_left);

        }

    }

}

/*
 * Drives the second login and its deliverable-management screens under Robolectric against a stub
 * server started before each test, asserting what the rows show and what the server's store holds
 * afterwards. The helpers chain the flow: signIn fills the login reached from the chooser, home
 * opens a home row's screen, deliverables walks from project list to gateways to the second
 * gateway's deliverables, and activities goes one level further. Views are laid out straight from
 * adapters by row, groupView and childView. stored reads a store record under the store's lock,
 * and pickDate, submitRemark and swipeMenu perform the date-pick, remark-dialog and swipe-menu
 * gestures.
 */
package com.torvirel;

import static com.torvirel.TestBackend.open;
import static com.torvirel.TestBackend.text;
import static com.torvirel.TestBackend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.EditText;
import android.widget.ListView;

import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.activities.ProjectListRM;
import com.torvirel.teamcenter.TeamCenterHomeActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPProjectListActivity_;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionGatewayActivity_;
import com.torvirel.teamcenter.dm.activities.CFTMappingActivity_;
import com.torvirel.teamcenter.dm.activities.CFTMappingDetailsActvity_;
import com.torvirel.teamcenter.dm.activities.DocumentsActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionActivitiesActivity_;
import com.torvirel.teamcenter.dm.activities.TopLevelSpecificationActivity_;
import com.torvirel.teamcenter.dm.activities.TopLevelSpecificationDetailedActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionDMActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectListActivity_;
import com.torvirel.teamcenter.dm.activities.RemarksActivityForActivities_;
import com.torvirel.teamcenter.dm.activities.RemarksActivityForDm_;
import com.torvirel.server.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.victor.loading.rotate.RotateLoading;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * TC1-TC12: Teamcenter sign-in, home and deliverable management, from the chooser against
 * stubs/server (data: src/test/backend/teamcenter.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamcenterTest {

    /**
     * Kept per test so that stored can read the records the screens' calls change.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** The chooser's "Team Center" item, the sign-in screen it opens, the fields typed and Sign in pressed. */
    private static TeamCenterLoginActivity_ signIn(String user, String password) {
        MainActivity_ chooser = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ListView items = chooser.findViewById(R.id.home_grid);
        // Clicks chooser item 1, the one that starts this login screen, without needing a laid-out
        // row view.
        shadowOf(items).performItemClick(1);
        TeamCenterLoginActivity_ login = Robolectric.buildActivity(TeamCenterLoginActivity_.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(password);
        // Returns right after the click; callers learn the result by waiting for the login screen
        // to finish or for a toast.
        login.findViewById(R.id.btn_sign_up).performClick();
        return login;
    }

    /** Signs in and opens the screen the home's row starts. */
    private static Intent home(String user, String password, int row) throws Exception {
        TeamCenterLoginActivity_ login = signIn(user, password);
        // A successful sign-in starts the home and finishes the login screen, so isFinishing marks
        // success.
        TestBackend.waitUntil(login::isFinishing);
        TeamCenterHomeActivity_ home = Robolectric.buildActivity(TeamCenterHomeActivity_.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The row argument is a view id on the home screen, not a list position.
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The list's rows, laid out by its adapter. */
    static View row(ListView list, int position) {
        // Binds a fresh view with no view to reuse, so clicks on it reach the listeners the
        // adapter sets on that view.
        return list.getAdapter().getView(position, null, list);
    }


    /** Signs in and opens the DM screen of the project's (T15P1) second gateway. */
    private static ProjectExecutionDMActivity_ deliverables(String user, String password) throws Exception {
        // Row 0 is project T15P1 and gateway row 1 is its second gateway; each screen is clicked
        // only after its list has an adapter, so the clicks land on loaded data.
        ProjectListActivity_ list = open(ProjectListActivity_.class, home(user, password, R.id.dm_linear));
        ListView projects = list.findViewById(R.id.project_list);
        TestBackend.waitUntil(() -> projects.getAdapter() != null);
        row(projects, 0).performClick();
        Activity gatewayScreen = open(ProjectExecutionGatewayActivity_.class, shadowOf(list).getNextStartedActivity());
        ListView gateways = gatewayScreen.findViewById(R.id.projectplanning_listview);
        TestBackend.waitUntil(() -> gateways.getAdapter() != null);
        row(gateways, 1).performClick();
        ProjectExecutionDMActivity_ dms = open(ProjectExecutionDMActivity_.class,
                shadowOf(gatewayScreen).getNextStartedActivity());
        // expandable returns null until the deliverables list gets its adapter, which makes it the
        // wait condition.
        TestBackend.waitUntil(() -> expandable(dms, R.id.execution_dm_expandablelistview) != null);
        return dms;
    }

    private static ExpandableListAdapter expandable(Activity screen, int list) {
        return ((ExpandableListView) screen.findViewById(list)).getExpandableListAdapter();
    }

    /** The position of the group whose name view shows this text. */
    private static int group(Activity screen, int list, int nameView, String name) {
        // Scans the groups in adapter order and returns the first whose name view text equals the
        // name exactly.
        ExpandableListView view = screen.findViewById(list);
        for (int i = 0; i < view.getExpandableListAdapter().getGroupCount(); i++) {
            if (name.equals(text(view.getExpandableListAdapter().getGroupView(i, false, null, view), nameView))) {
                return i;
            }
        }
        // A missing name fails the test with the name in the message.
        throw new AssertionError("no group " + name);
    }

    private static View groupView(Activity screen, int list, int position) {
        ExpandableListView view = screen.findViewById(list);
        return view.getExpandableListAdapter().getGroupView(position, false, null, view);
    }

    private static View childView(Activity screen, int list, int position) {
        ExpandableListView view = screen.findViewById(list);
        // Binds child 0 of the group and marks it as the last child.
        return view.getExpandableListAdapter().getChildView(position, 0, true, null, view);
    }

    /** The DM or activity record of the store. */
    private JsonObject stored(String collection, String key, String id) {
        // Reads under the store's lock and returns a deep copy, so the asserts see a snapshot that
        // later server writes cannot change.
        synchronized (server.getStore()) {
            for (JsonElement element : server.getStore().list(collection)) {
                if (id.equals(element.getAsJsonObject().get(key).getAsString())) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        // An id not found in the collection fails the test.
        throw new AssertionError("no " + id);
    }

    /** Taps the white date box of a child row and picks the date in the picker. */
    private static void pickDate(Activity screen, View child, int year, int month, int day) {
        // Only the white date box opens the picker; idling lets the dialog fragment be added
        // before it is looked up by tag.
        child.findViewById(R.id.visibility_date_linear_white).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month counts from 0, as in Calendar, and OK hands the pick to the screen.
        picker.onDayOfMonthSelected(year, month, day);
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    /** Types the text into the open remarks dialog and presses Submit. */
    private static void submitRemark(String remark) {
        // Works on whichever dialog was shown last, expected to be the remarks dialog with an
        // EditText as its custom view.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView()).setText(remark);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Swipes the list's first row to the left and taps the menu button (0 edit, 1 delete). */
    private static void swipeMenu(ListView list, int button) {
        // Idling first lays out the list, so getChildAt(0) is the first row on screen.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // A drag from 10 px inside the row's right edge to 300 px inside it opens the row's swipe
        // menu.
        touch(list, MotionEvent.ACTION_DOWN, row.getRight() - 10, y);
        touch(list, MotionEvent.ACTION_MOVE, row.getRight() - 300, y);
        touch(list, MotionEvent.ACTION_UP, row.getRight() - 300, y);
        float width = 70 * list.getResources().getDisplayMetrics().density;
        // Buttons are 70 dp wide and placed from the right, so the tap lands in the middle of
        // button 0 at right − 1.5 × width or of button 1 at right − 0.5 × width; at density 1
        // these are right − 105 and right − 35.
        float x = row.getRight() - width * (2 - button) + width / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void signInStoresTheTeamcenterUserAndTheHomeOpensEachModule() throws Exception {
        // The user id is typed in lowercase; the session below holds it upper-case.
        TeamCenterLoginActivity_ login = signIn("t15pm", "t15-pass");
        TestBackend.waitUntil(login::isFinishing);

        // A new Session reads the user data the login saved.
        Session session = new Session(login);
        assertEquals("T15PM", session.getUserData().get("User_id"));
        assertEquals("Program Manager", session.getUserData().get("user_role"));
        assertEquals("Programs", session.getUserData().get("user_group"));

        // Each module row starts its own screen; only the classes of the started intents are
        // checked, and those screens are not built.
        TeamCenterHomeActivity_ home = open(TeamCenterHomeActivity_.class, shadowOf(login).getNextStartedActivity());
        assertEquals("Teamcenter", home.getSupportActionBar().getTitle().toString());
        home.findViewById(R.id.dm_linear).performClick();
        assertEquals(ProjectListActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.apqp_linear).performClick();
        assertEquals(APQPProjectListActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.risk_management_layout).performClick();
        assertEquals(ProjectListRM.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        TeamCenterLoginActivity_ login = signIn("T15PM", "not-it");
        // A refused login shows a toast and starts nothing, so the wait is on the toast.
        TestBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void projectListShowsTheAssignedProjectsAndSearchFiltersThem() throws Exception {
        ProjectListActivity_ list = open(ProjectListActivity_.class, home("T15PM", "t15-pass", R.id.dm_linear));
        ListView projects = list.findViewById(R.id.project_list);
        TestBackend.waitUntil(() -> projects.getAdapter() != null);

        assertEquals(2, projects.getAdapter().getCount());
        assertEquals("ALPHA SUV", text(row(projects, 0), R.id.project_name));
        assertEquals("BETA VAN", text(row(projects, 1), R.id.project_name));

        EditText search = list.findViewById(R.id.search);
        // The search ignores case: "beta" finds the matching project, a text matching none shows
        // the no-project view, and clearing it restores both rows.
        search.setText("beta");
        assertEquals(1, projects.getAdapter().getCount());
        assertEquals("BETA VAN", text(row(projects, 0), R.id.project_name));
        search.setText("delta");
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_project).getVisibility());
        search.setText("");
        assertEquals(2, projects.getAdapter().getCount());

        row(projects, 0).performClick();
        Intent gateways = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectExecutionGatewayActivity_.class.getName(), gateways.getComponent().getClassName());
        // The clicked project's id is passed as an extra, and the session then holds the user's
        // role on that project.
        assertEquals("T15P1", gateways.getStringExtra("project_id"));
        assertEquals("T15PM", new Session(list).getRole().get("user_project_role"));
    }

    @Test
    public void aStaleTokenGetsNoProjects() throws Exception {
        TeamCenterLoginActivity_ login = signIn("T15PM", "t15-pass");
        TestBackend.waitUntil(login::isFinishing);
        // Overwriting the token after a real sign-in makes the server refuse the project request;
        // this list is built without an intent.
        new Session(login).storeUserData("AD", "T15PM", "stale-token", "Program Manager", "Programs");
        ProjectListActivity_ list = Robolectric.buildActivity(ProjectListActivity_.class).setup().get();
        TestBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
        // The refused request leaves the list without an adapter.
        assertNull(((ListView) list.findViewById(R.id.project_list)).getAdapter());
    }

    @Test
    public void gatewaysOfAProjectShowTheirCompletion() throws Exception {
        // This engineer is assigned two projects, and row 0 is the one whose gateways are checked.
        ProjectListActivity_ list = open(ProjectListActivity_.class, home("T15ENG", "t15-eng", R.id.dm_linear));
        ListView projects = list.findViewById(R.id.project_list);
        TestBackend.waitUntil(() -> projects.getAdapter() != null);
        assertEquals(2, projects.getAdapter().getCount());
        assertEquals("GAMMA TRUCK", text(row(projects, 1), R.id.project_name));
        row(projects, 0).performClick();
        Activity screen = open(ProjectExecutionGatewayActivity_.class, shadowOf(list).getNextStartedActivity());
        ListView gateways = screen.findViewById(R.id.projectplanning_listview);
        TestBackend.waitUntil(() -> gateways.getAdapter() != null);

        assertEquals(2, gateways.getAdapter().getCount());
        assertEquals("G1 - Concept", text(row(gateways, 0), R.id.projectPlanning_text));
        assertEquals("100%", text(row(gateways, 0), R.id.percentage_text));
        assertEquals("G2 - Styling", text(row(gateways, 1), R.id.projectPlanning_text));
        assertEquals("33.33%", text(row(gateways, 1), R.id.percentage_text));
        row(gateways, 1).performClick();
        Intent dms = shadowOf(screen).getNextStartedActivity();
        // The second gateway's id is passed to the deliverables screen as an extra.
        assertEquals("T15P1-G2", dms.getStringExtra("gatewayid"));
    }

    @Test
    public void deliverablesOfAGatewayShowTheirDetails() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15ENG", "t15-eng");
        int list = R.id.execution_dm_expandablelistview;

        assertEquals(5, expandable(dms, list).getGroupCount());
        // the first deliverable of the reply is shown last
        assertEquals("Door trim", text(groupView(dms, list, 4), R.id.dm_name));
        // The child row of a deliverable holds its plan finish, visibility date and function.
        View seat = groupView(dms, list, 0);
        assertEquals("Seat frame", text(seat, R.id.dm_name));
        assertEquals("Eshan Rao", text(seat, R.id.owner_name));
        assertEquals("50%", text(seat, R.id.percentage));
        View child = childView(dms, list, 0);
        assertEquals("10-Feb-2027", text(child, R.id.plan_finish));
        assertEquals("25-Feb-2027", text(child, R.id.visibilty_date));
        assertEquals("Interior", text(child, R.id.functions));

        // Clicking the name area of a deliverable that has activities opens them with its dm id;
        // the last group has none, so it only shows a toast.
        seat.findViewById(R.id.dm_linear).performClick();
        Intent activities = shadowOf(dms).getNextStartedActivity();
        assertEquals(ProjectExecutionActivitiesActivity_.class.getName(), activities.getComponent().getClassName());
        assertEquals("T15D2", activities.getStringExtra("dmid"));
        groupView(dms, list, 4).findViewById(R.id.dm_linear).performClick();
        assertEquals("No activities found for this deliverables", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProgramManagerChangesAVisibilityDate() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15PM", "t15-pass");
        int list = R.id.execution_dm_expandablelistview;
        int door = group(dms, list, R.id.dm_name, "Door trim");
        View child = childView(dms, list, door);
        childView(dms, list, group(dms, list, R.id.dm_name, "Console"));

        // The picked date is sent to the server, and the wait ends once the bound child row shows
        // it.
        pickDate(dms, child, 2027, 2, 5);
        TestBackend.waitUntil(() -> "5-Mar-2027".equals(text(child, R.id.visibilty_date)));
        // The store keeps the date with a 00:00 time.
        assertEquals("5-Mar-2027 00:00", stored("tc_dms", "dm_id", "T15D1").get("visibilty_date").getAsString());
        // A freshly bound child row shows the new date too, so the adapter's data changed, not
        // just the one view.
        assertEquals("5-Mar-2027", text(childView(dms, list, door), R.id.visibilty_date));
    }

    @Test
    public void onlyTheProgramManagerMayChangeDatesOrAddRemarks() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15ENG", "t15-eng");
        int list = R.id.execution_dm_expandablelistview;
        View child = childView(dms, list, group(dms, list, R.id.dm_name, "Door trim"));
        // For a user who is not the program manager, the clickable white date box is hidden and
        // the grey one is shown.
        assertEquals(View.INVISIBLE, child.findViewById(R.id.visibility_date_linear_white).getVisibility());
        assertEquals(View.VISIBLE, child.findViewById(R.id.visibility_date_linear_grey).getVisibility());

        child.findViewById(R.id.remarks_tablerow).performClick();
        // With no remarks and no right to add one, the row only shows a toast and opens no dialog.
        assertEquals("No remarks found!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theProgramManagerAddsARemark() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15PM", "t15-pass");
        int list = R.id.execution_dm_expandablelistview;
        int console = group(dms, list, R.id.dm_name, "Console");
        childView(dms, list, console).findViewById(R.id.remarks_tablerow).performClick();

        // An empty remark is refused with a toast; the second call submits real text through the
        // latest dialog.
        submitRemark("");
        assertEquals("Enter Your Remarks", ShadowToast.getTextOfLatestToast());
        submitRemark("Console gap checked");
        TestBackend.waitUntil(() -> "Remarks saved".equals(ShadowToast.getTextOfLatestToast()));
        // The remark is kept in the deliverable's single remarks field.
        assertEquals("Console gap checked", stored("tc_dms", "dm_id", "T15D4").get("remarks").getAsString());

        // Once a remark exists, the same row opens the remarks screen with the text as an extra
        // instead of the dialog.
        childView(dms, list, console).findViewById(R.id.remarks_tablerow).performClick();
        Intent remarks = shadowOf(dms).getNextStartedActivity();
        assertEquals(RemarksActivityForDm_.class.getName(), remarks.getComponent().getClassName());
        assertEquals("Console gap checked", remarks.getStringExtra("remarks"));
    }

    @Test
    public void aFinishedDeliverableTakesNoNewRemark() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15PM", "t15-pass");
        int list = R.id.execution_dm_expandablelistview;
        View roof = childView(dms, list, group(dms, list, R.id.dm_name, "Roof panel"));
        // This deliverable shows the grey date box even for the program manager, and its remarks
        // row opens no dialog for a new remark.
        assertEquals(View.VISIBLE, roof.findViewById(R.id.visibility_date_linear_grey).getVisibility());

        roof.findViewById(R.id.remarks_tablerow).performClick();
        assertEquals("No remarks found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProgramManagerEditsAndDeletesADeliverablesRemark() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15PM", "t15-pass");
        int list = R.id.execution_dm_expandablelistview;
        int headliner = group(dms, list, R.id.dm_name, "Headliner");
        childView(dms, list, group(dms, list, R.id.dm_name, "Roof panel"));
        childView(dms, list, headliner).findViewById(R.id.remarks_tablerow).performClick();
        // A deliverable that already has a remark opens the remarks list directly.
        RemarksActivityForDm_ remarks = open(RemarksActivityForDm_.class, shadowOf(dms).getNextStartedActivity());
        ListView rows = remarks.findViewById(R.id.swipe_list_view);
        assertEquals("Eshan Rao", text(row(rows, 0), R.id.owner_name));
        assertEquals("Old note", text(row(rows, 0), R.id.remarks_text));

        // Edit opens the dialog filled with the current remark; the new text replaces it on the
        // row and in the store.
        swipeMenu(rows, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Old note", ((EditText) dialog.getCustomView()).getText().toString());
        submitRemark("New note");
        TestBackend.waitUntil(() -> "New note".equals(text(row(rows, 0), R.id.remarks_text)));
        assertEquals("New note", stored("tc_dms", "dm_id", "T15D5").get("remarks").getAsString());

        // Delete clears the stored remark to an empty string, shows a toast and closes the remarks
        // screen.
        swipeMenu(rows, 1);
        TestBackend.waitUntil(remarks::isFinishing);
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored("tc_dms", "dm_id", "T15D5").get("remarks").getAsString());
    }

    /** From the deliverables, the activities of "Seat frame" (T15D2). */
    private static ProjectExecutionActivitiesActivity_ activities(String user, String password) throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables(user, password);
        int list = R.id.execution_dm_expandablelistview;
        // The group is found by name, since the groups are not shown in reply order.
        groupView(dms, list, group(dms, list, R.id.dm_name, "Seat frame")).findViewById(R.id.dm_linear).performClick();
        ProjectExecutionActivitiesActivity_ screen = open(ProjectExecutionActivitiesActivity_.class,
                shadowOf(dms).getNextStartedActivity());
        TestBackend.waitUntil(() -> expandable(screen, R.id.execution_activities_expandablelsitview) != null);
        return screen;
    }

    @Test
    public void activitiesOfADeliverableAndTheirDates() throws Exception {
        ProjectExecutionActivitiesActivity_ screen = activities("T15PM", "t15-pass");
        int list = R.id.execution_activities_expandablelsitview;

        // The screen lists three activities, and its title carries the deliverable's name.
        assertEquals(3, expandable(screen, list).getGroupCount());
        assertEquals("Seat frame", screen.getSupportActionBar().getTitle().toString());
        View weld = groupView(screen, list, 0);
        assertEquals("Weld study", text(weld, R.id.activity_name));
        assertEquals("Eshan Rao", text(weld, R.id.owner_name));
        assertEquals("30%", text(weld, R.id.percentage));
        View jig = childView(screen, list, 2);
        childView(screen, list, 1);
        assertEquals("16-Feb-2027", text(jig, R.id.visibilty_date));

        // Activity dates follow the same pick-and-store path as deliverable dates, keyed by act_id
        // in tc_activities.
        pickDate(screen, jig, 2027, 3, 9);
        TestBackend.waitUntil(() -> "9-Apr-2027".equals(text(jig, R.id.visibilty_date)));
        assertEquals("9-Apr-2027 00:00", stored("tc_activities", "act_id", "T15A3").get("visibilty_date").getAsString());
        assertEquals("9-Apr-2027", text(childView(screen, list, 2), R.id.visibilty_date));
    }

    @Test
    public void theProgramManagerEditsAndDeletesAnActivitysRemark() throws Exception {
        ProjectExecutionActivitiesActivity_ screen = activities("T15PM", "t15-pass");
        int list = R.id.execution_activities_expandablelsitview;
        View weld = childView(screen, list, 0);
        childView(screen, list, 1);
        // This activity already has a remark, so its row opens the remarks list.
        weld.findViewById(R.id.remarks_tablerow).performClick();
        RemarksActivityForActivities_ remarks = open(RemarksActivityForActivities_.class,
                shadowOf(screen).getNextStartedActivity());
        ListView rows = remarks.findViewById(R.id.swipe_list_view);
        assertEquals("Fix jig", text(row(rows, 0), R.id.remarks_text));

        // Edit and delete on an activity's remark change the stored activity record the same way
        // they change a deliverable's.
        swipeMenu(rows, 0);
        submitRemark("Jig fixed");
        TestBackend.waitUntil(() -> "Jig fixed".equals(text(row(rows, 0), R.id.remarks_text)));
        assertEquals("Jig fixed", stored("tc_activities", "act_id", "T15A1").get("remarks").getAsString());

        swipeMenu(rows, 1);
        TestBackend.waitUntil(remarks::isFinishing);
        assertEquals("", stored("tc_activities", "act_id", "T15A1").get("remarks").getAsString());
    }

    /** The program manager edits an activity's remark, opens Edit again and sees the saved text; Submit keeps it. */
    @Test
    public void editingAnActivitysRemarkAgainStartsFromTheSavedText() throws Exception {
        ProjectExecutionActivitiesActivity_ screen = activities("T15PM", "t15-pass");
        int list = R.id.execution_activities_expandablelsitview;
        // "Jig design" (T15A3) has no remark yet: the first one is added from the activities screen
        childView(screen, list, 2).findViewById(R.id.remarks_tablerow).performClick();
        submitRemark("Jig drawn");
        TestBackend.waitUntil(() -> "Remarks saved".equals(ShadowToast.getTextOfLatestToast()));
        // Once the first remark is saved, the same row opens the remarks list instead of the
        // dialog.
        childView(screen, list, 2).findViewById(R.id.remarks_tablerow).performClick();
        RemarksActivityForActivities_ remarks = open(RemarksActivityForActivities_.class,
                shadowOf(screen).getNextStartedActivity());
        ListView rows = remarks.findViewById(R.id.swipe_list_view);
        swipeMenu(rows, 0);
        submitRemark("Jig approved");
        TestBackend.waitUntil(() -> "Jig approved".equals(text(row(rows, 0), R.id.remarks_text)));

        // A second edit must open with the saved text; pressing Submit unchanged keeps it on the
        // row and in the store.
        swipeMenu(rows, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Jig approved", ((EditText) dialog.getCustomView()).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        RotateLoading loading = remarks.findViewById(R.id.rotateloading);
        // Neither a toast nor a text change signals the unchanged submit, so the loading spinner
        // stopping marks its end.
        TestBackend.waitUntil(() -> !loading.isStart());
        assertEquals("Jig approved", text(row(rows, 0), R.id.remarks_text));
        assertEquals("Jig approved", stored("tc_activities", "act_id", "T15A3").get("remarks").getAsString());
    }

    @Test
    public void documentsOfADeliverableAreListedAndDownloaded() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15ENG", "t15-eng");
        int list = R.id.execution_dm_expandablelistview;
        // Door trim's document row opens its documents screen.
        childView(dms, list, group(dms, list, R.id.dm_name, "Door trim")).findViewById(R.id.doc_tablerow).performClick();
        DocumentsActivity_ documents = open(DocumentsActivity_.class, shadowOf(dms).getNextStartedActivity());
        ListView primary = TestBackend.view(documents, R.id.document_details_listview);

        assertEquals(2, primary.getAdapter().getCount());
        View spec = row(primary, 0);
        assertEquals("trim-spec.txt", text(spec, R.id.doc_name));
        assertEquals("Eshan Rao", text(spec, R.id.name));
        // The size is shown in KB and the date as two-digit day, month abbreviation and year.
        assertEquals("1 KB", text(spec, R.id.size));
        assertEquals("03-Jan-2027", text(spec, R.id.date));

        // Granting the storage permission beforehand lets the download go ahead without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        spec.findViewById(R.id.download_linear).performClick();
        TestBackend.waitUntil(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        // The file is saved under the external storage directory in the app's folder path, with
        // the document's name.
        File file = new File(Environment.getExternalStorageDirectory(), "PDConnect/Teamcenter/Dm/trim-spec.txt");
        assertEquals("Door trim specification", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // After the download, the view button appears and opens the saved file with ACTION_VIEW,
        // its path and the text/plain type.
        assertEquals(View.VISIBLE, spec.findViewById(R.id.view_linear).getVisibility());
        spec.findViewById(R.id.view_linear).performClick();
        Intent view = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.getPath(), view.getData().getPath());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void cftMappingShowsTheProjectsTeam() throws Exception {
        ProjectExecutionDMActivity_ dms = deliverables("T15ENG", "t15-eng");
        // The CFT mapping menu item of the deliverables screen opens the project's team.
        shadowOf(dms).clickMenuItem(R.id.menu_cft_mapping);
        CFTMappingActivity_ cft = open(CFTMappingActivity_.class, shadowOf(dms).getNextStartedActivity());
        ListView groups = cft.findViewById(R.id.cft_listview);
        TestBackend.waitUntil(() -> groups.getAdapter() != null);

        // The owner, manager and launch fields sit outside the list, so they are read from the
        // window's decor view.
        assertEquals("Owner One", text(cft.getWindow().getDecorView(), R.id.project_owner));
        assertEquals("Tara Pillai", text(cft.getWindow().getDecorView(), R.id.program_manager));
        assertEquals("Launch One", text(cft.getWindow().getDecorView(), R.id.launch_management));
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals("Interior", text(row(groups, 0), R.id.cft_function_name));
        row(groups, 0).performClick();
        CFTMappingDetailsActvity_ details = open(CFTMappingDetailsActvity_.class, shadowOf(cft).getNextStartedActivity());
        ListView functions = details.findViewById(R.id.cft_details_listview);
        assertEquals(2, functions.getAdapter().getCount());
        assertEquals("Trim", text(row(functions, 0), R.id.function_name));
        // Each member line reads as name, location and role in parentheses.
        assertEquals("Eshan Rao, Pune (Owner)", text(row(functions, 0), R.id.user_details));
    }

    @Test
    public void topLevelSpecificationShowsEachSection() throws Exception {
        ProjectExecutionActivitiesActivity_ screen = activities("T15ENG", "t15-eng");
        shadowOf(screen).clickMenuItem(R.id.menu_top_level_specification);
        TopLevelSpecificationActivity_ tls = open(TopLevelSpecificationActivity_.class,
                shadowOf(screen).getNextStartedActivity());
        View brakes = tls.findViewById(R.id.brakes_tr);
        // The section rows get click listeners only after the specification data loads, so having
        // a listener marks readiness.
        TestBackend.waitUntil(brakes::hasOnClickListeners);

        brakes.performClick();
        TopLevelSpecificationDetailedActivity_ detail = open(TopLevelSpecificationDetailedActivity_.class,
                shadowOf(tls).getNextStartedActivity());
        ListView specs = detail.findViewById(R.id.tls_detailed_listview);
        assertEquals("Brakes", detail.getSupportActionBar().getTitle().toString());
        assertEquals(2, specs.getAdapter().getCount());
        assertEquals("Front disc", text(row(specs, 0), R.id.spec_name));
        assertEquals("320", text(row(specs, 0), R.id.spec_value));
        assertEquals("mm", text(row(specs, 0), R.id.spec_unit));

        // A section without specifications opens the detailed screen with its no-data view shown.
        tls.findViewById(R.id.steering_tr).performClick();
        TopLevelSpecificationDetailedActivity_ empty = open(TopLevelSpecificationDetailedActivity_.class,
                shadowOf(tls).getNextStartedActivity());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_tls_found).getVisibility());
    }
}

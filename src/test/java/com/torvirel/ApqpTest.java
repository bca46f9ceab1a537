/*
 * Drives the APQP screens under Robolectric, from the Teamcenter sign-in down to a single task's
 * remarks, documents and team. The private helpers build on one another in the order projectList,
 * partGroups, mainActivities, subActivities, so a test that starts deeper repeats the whole path
 * from sign-in. Each helper returns its screen only once that screen's list has rows. After a
 * click or start, the main looper is idled so that posted UI work and reply callbacks run before
 * the assertions. Each write is checked twice: once on screen and once in the Store that task()
 * reads back.
 */
package com.torvirel;

import static com.torvirel.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;
import com.torvirel.teamcenter.TeamCenterHomeActivity_;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPDocumentsActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPMainActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPPartGroupDetails_;
import com.torvirel.teamcenter.apqp.activities.APQPPartGroup_;
import com.torvirel.teamcenter.apqp.activities.APQPRemarksActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPSubActivity_;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * AP1-AP10: the APQP screens from the Teamcenter home, signed in as ANU, against stubs/server
 * (data: src/test/backend/apqp.json; ANU owns the tasks of project T16P1 but "Other Owner").
 */
@RunWith(RobolectricTestRunner.class)
public class ApqpTest {

    /**
     * The backend data kept for this test; task() reads the APQP sub-activities from it to see
     * what an edit really stored.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // TestBackend.start() runs before every test, and the Store it exposes is the one every
        // later check of stored values reads.
        store = TestBackend.start().getStore();
    }

    /** The screen the last click of this one started. */
    private static Activity next(Activity from, Class<? extends Activity> screen) throws Exception {
        // TestBackend.next returns the screen that the last click of the given one started.
        Activity activity = TestBackend.next(from, screen);
        // AppClient hands reply callbacks to a Handler on the main looper, so under Robolectric
        // they run only when that looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list's row on screen, once the reply has filled the list. */
    private static View row(ListView list, int position) throws Exception {
        // The check is on getChildCount rather than the adapter count, because getChildAt returns
        // only rows that are laid out; position 2, for example, needs at least three children.
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Teamcenter sign-in as ANU, then the home's APQP row: the project list, filled. */
    private static Activity projectList() throws Exception {
        TeamCenterLoginActivity_ login = Robolectric.buildActivity(TeamCenterLoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.etxt_username)).setText(TestBackend.USER);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(TestBackend.PASSWORD);
        login.findViewById(R.id.btn_sign_up).performClick();
        // The login screen finishing is the cue that sign-in went through; only after that is the
        // home it started looked up.
        TestBackend.waitUntil(login::isFinishing);
        Activity home = next(login, TeamCenterHomeActivity_.class);
        home.findViewById(R.id.apqp_linear).performClick();
        Activity list = next(home, com.torvirel.teamcenter.apqp.activities.APQPProjectListActivity_.class);
        // Waits for the first project row, so callers always receive a filled list.
        row(list.findViewById(R.id.project_list), 0);
        return list;
    }

    /** The project list searched for "coupe" and its one row tapped: part groups and parts. */
    private static Activity partGroups() throws Exception {
        Activity list = projectList();
        ((EditText) list.findViewById(R.id.search)).setText("coupe");
        // Idling lets any filtering queued by the text change finish before row 0 is read as the
        // one match.
        shadowOf(Looper.getMainLooper()).idle();
        row(list.findViewById(R.id.project_list), 0).performClick();
        Activity groups = next(list, APQPPartGroup_.class);
        row(TestBackend.view(groups, R.id.partlist_listview), 0);
        return groups;
    }

    /** The main activities of the first part, Roof Panel. */
    private static Activity mainActivities() throws Exception {
        Activity groups = partGroups();
        row(groups.findViewById(R.id.partlist_listview), 0).performClick();
        Activity main = next(groups, APQPMainActivity_.class);
        row(main.findViewById(R.id.mainactivity_listview), 0);
        return main;
    }

    /** Roof Panel's "Design" (shown first), its sub-activities. */
    private static Activity subActivities() throws Exception {
        Activity main = mainActivities();
        // Row 0 of the main activities is "Design", the activity whose sub-activities the tests
        // use.
        row(main.findViewById(R.id.mainactivity_listview), 0).performClick();
        Activity sub = next(main, APQPSubActivity_.class);
        row(sub.findViewById(R.id.subactivity_expandablelistview), 0);
        return sub;
    }

    /** The detail panel of the group, expanded and scrolled to the top. */
    private static View expand(Activity sub, int group) throws Exception {
        ExpandableListView list = sub.findViewById(R.id.subactivity_expandablelistview);
        // Expanding alone may leave the child off screen; setSelectedGroup scrolls the group to
        // the top so that its detail row gets laid out.
        list.expandGroup(group);
        list.setSelectedGroup(group);
        // panel() stays null until the expanded child exists with its plan-end field, so this
        // waits for that layout.
        TestBackend.waitUntil(() -> panel(list, group) != null);
        return panel(list, group);
    }

    private static View panel(ExpandableListView list, int group) {
        // Turns (group, child 0) into a flat list position, then subtracts the first visible
        // position to get the on-screen child index. With group 2 expanded and groups 0 and 1
        // collapsed, the flat position is 3, which is child index 3 when the list starts at
        // position 0.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        View child = list.getChildAt(flat - list.getFirstVisiblePosition());
        // Only a view holding the plan-end field counts as the detail panel, so a group header
        // found at that index gives null.
        return child != null && child.findViewById(R.id.paln_end) != null ? child : null;
    }

    private JsonObject task(String id) {
        // Linear scan of the stored sub-activities by task_id; the first match is returned as it
        // lies in the Store.
        for (JsonElement element : store.list("apqp_sub_activities")) {
            if (element.getAsJsonObject().get("task_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        // An unknown id fails the test with the id as the message.
        throw new AssertionError(id);
    }

    private static MaterialDialog dialog() {
        // Cast to MaterialDialog, because the remarks and team dialogs are read through its action
        // buttons and custom view.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The text of the toast shown (waiting for one), which is then forgotten. */
    private static String toast() throws Exception {
        TestBackend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing the toast makes the next toast() call wait for a new toast instead of returning
        // this text again.
        ShadowToast.reset();
        return text;
    }

    @Test
    public void projectListSearchesAndOpensThePartGroups() throws Exception {
        Activity list = projectList();
        ListView projects = list.findViewById(R.id.project_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < projects.getAdapter().getCount(); i++) {
            // The names are built through adapter.getView rather than on-screen children, so rows
            // that are not laid out are counted too.
            names.append(text(projects.getAdapter().getView(i, null, projects), R.id.project_name)).append(';');
        }
        // A single contains check on the joined text asserts both names and their order.
        assertTrue(names.toString(), names.toString().contains("APQP COUPE;APQP ROADSTER;"));

        EditText search = list.findViewById(R.id.search);
        search.setText("no such car");
        // A search that matches nothing shows the no_project view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_project).getVisibility());
        search.setText("roadster");
        assertEquals(View.VISIBLE, projects.getVisibility());
        // "roadster" narrows the list to exactly one project.
        assertEquals(1, projects.getAdapter().getCount());
        row(projects, 0).performClick();
        Intent groups = shadowOf(list).getNextStartedActivity();
        assertEquals(APQPPartGroup_.class.getName(), groups.getComponent().getClassName());
        // The part-group screen receives the project id, name and gateway as string extras.
        assertEquals("T16P2", groups.getStringExtra("projectid"));
        assertEquals("APQP ROADSTER", groups.getStringExtra("projectname"));
        assertEquals("G1 - Concept", groups.getStringExtra("gateway"));
    }

    @Test
    public void partGroupsListTheirPartsAndEveryPartOpensItsActivities() throws Exception {
        Activity groups = partGroups();
        assertEquals("APQP COUPE", ((TextView) groups.findViewById(R.id.project_name_tv)).getText().toString());
        ListView groupList = groups.findViewById(R.id.partgroup_listview);
        // Row 1 of the group list is read first, so the wait in row() covers both rows.
        assertEquals("Lamps", text(row(groupList, 1), R.id.partgroup_name));
        row(groupList, 0).performClick();
        Activity details = next(groups, APQPPartGroupDetails_.class);
        ListView groupParts = details.findViewById(R.id.partlist_listview);
        // The group's details list only that group's parts, two here.
        assertEquals(2, groupParts.getAdapter().getCount());
        assertEquals("Hood", text(row(groupParts, 1), R.id.partlist_name));

        ListView parts = groups.findViewById(R.id.partlist_listview);
        // The part list on the groups screen holds every part of the project, three in all.
        assertEquals(3, parts.getAdapter().getCount());
        View lamp = row(parts, 2);
        assertEquals("Head Lamp", text(lamp, R.id.partlist_name));
        lamp.performClick();
        Intent main = shadowOf(groups).getNextStartedActivity();
        // Tapping a part passes both its group id and its own id to the main-activity screen.
        assertEquals("T16G2", main.getStringExtra("partgroupid"));
        assertEquals("T16R3", main.getStringExtra("partid"));
    }

    @Test
    public void mainActivitiesShowLastFirstWithTheirSubActivityCounts() throws Exception {
        ListView list = mainActivities().findViewById(R.id.mainactivity_listview);
        assertEquals("1. Design", text(row(list, 0), R.id.activity_name));
        // The count column shows how many sub-activities each main activity has; Design's 5
        // matches the five groups checked in the next test.
        assertEquals("5", text(row(list, 0), R.id.count_of_subactivity));
        assertEquals("2. Planning", text(row(list, 1), R.id.activity_name));
        assertEquals("1", text(row(list, 1), R.id.count_of_subactivity));
    }

    @Test
    public void subActivitiesShowOwnerAndProgressAndHideWithoutCft() throws Exception {
        Activity sub = subActivities();
        assertEquals("Design", ((android.support.v7.widget.Toolbar) sub.findViewById(R.id.toolbar)).getTitle());
        ExpandableListView list = sub.findViewById(R.id.subactivity_expandablelistview);
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        // Building the group view straight from the adapter reads group 4 without scrolling it on
        // screen.
        View other = list.getExpandableListAdapter().getGroupView(4, false, null, list);
        assertEquals("Other Owner", text(other, R.id.sub_activity_name));
        assertEquals("Vel Mani", text(other, R.id.owner_name));
        // The progress value is shown with a percent sign, here with two decimals.
        assertEquals("40.25%", text(other, R.id.percentage));
        View panel = expand(sub, 0);
        assertEquals("10-Jan-2099", text(panel, R.id.paln_end));
        // The panel's part details show the gateway.
        assertEquals("G2 - Styling", text(panel, R.id.part_details));

        // Hood has no CFT: its sub-activities stay hidden.
        Activity groups = partGroups();
        row(groups.findViewById(R.id.partlist_listview), 1).performClick();
        Activity hood = next(groups, APQPMainActivity_.class);
        row(hood.findViewById(R.id.mainactivity_listview), 0).performClick();
        Activity hidden = next(hood, APQPSubActivity_.class);
        // Passes once the subactivity_found view is VISIBLE, the state shown when the part has no
        // team.
        TestBackend.waitUntil(() -> hidden.findViewById(R.id.subactivity_found).getVisibility() == View.VISIBLE);
    }

    /** Picks the date in the picker the white date box opened and presses OK. */
    private static void pickDate(Activity sub, int year, int month, int day) {
        // The click adds the picker as a fragment transaction; executing pending transactions
        // makes it findable by its tag.
        sub.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) sub.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month is a zero-based index, so 2 selects March, as the "Mar" expected after the
        // second pick shows.
        picker.onDayOfMonthSelected(year, month, day);
        // The date is committed only when OK is pressed, not when the day is selected.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }

    @Test
    public void theOwnerMovesAnEndDateFromTodayOn() throws Exception {
        Activity sub = subActivities();
        View panel = expand(sub, 0);
        // The owner's panel shows the task's current end date.
        assertEquals("20-Jan-2099", text(panel, R.id.end_date));
        ExpandableListView list = sub.findViewById(R.id.subactivity_expandablelistview);
        // A child view built for group 4, the other owner's task, shows the grey date box and
        // hides the white one, so only the owner's tasks offer the picker.
        View others = list.getExpandableListAdapter().getChildView(4, 0, true, null, list);
        assertEquals(View.VISIBLE, others.findViewById(R.id.visibility_date_linear_grey).getVisibility());
        assertEquals(View.INVISIBLE, others.findViewById(R.id.visibility_date_linear_white).getVisibility());
        panel.findViewById(R.id.visibility_date_linear_white).performClick();
        // An end date long before the stored one is refused with a "Bad Request" toast.
        pickDate(sub, 2020, 0, 15);
        assertEquals("Bad Request", toast());
        // After the refusal the Store keeps the old end date.
        assertEquals("20-Jan-2099 00:00", task("T16T1").get("EndDate").getAsString());

        panel.findViewById(R.id.visibility_date_linear_white).performClick();
        pickDate(sub, 2099, 2, 5);
        // On success the panel shows the new date with its time once the reply arrives.
        TestBackend.waitUntil(() -> text(panel, R.id.end_date).equals("5-Mar-2099 00:00"));
        assertEquals("5-Mar-2099 00:00", task("T16T1").get("EndDate").getAsString());
        // A freshly built child view shows the same date without the time part.
        assertEquals("5-Mar-2099", text(list.getExpandableListAdapter().getChildView(0, 0, true, null, list), R.id.end_date));
    }

    @Test
    public void theOwnerAddsARemarkButNotAnEmptyOne() throws Exception {
        Activity sub = subActivities();
        View panel = expand(sub, 1);
        panel.findViewById(R.id.remarks_tablerow).performClick();
        // Pressing OK with nothing typed is refused by a toast.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Enter you remarks", toast());

        panel.findViewById(R.id.remarks_tablerow).performClick();
        ((EditText) dialog().getCustomView()).setText("Tooling ordered");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Remarks saved", toast());
        // The typed remark is stored on the second group's task, T16T2.
        assertEquals("Tooling ordered", task("T16T2").get("Remarks").getAsString());
    }

    @Test
    public void refreshingARemarkOpensItOnTheRemarksRow() throws Exception {
        Activity sub = subActivities();
        View panel = expand(sub, 2);
        panel.findViewById(R.id.remarks_tablerow).performClick();
        ((EditText) dialog().getCustomView()).setText("Supplier visit done");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Remarks saved", toast());

        ExpandableListView list = sub.findViewById(R.id.subactivity_expandablelistview);
        // Keeps the current adapter so that the wait below can tell when the list has been
        // rebuilt.
        Object shown = list.getAdapter();
        panel.findViewById(R.id.refresh_remarks_tablerow).performClick();
        // A refresh installs a new adapter and expands group 2 again; both must hold before the
        // panel is read.
        TestBackend.waitUntil(() -> list.getAdapter() != shown && list.isGroupExpanded(2));
        // The old panel belongs to the replaced adapter, so the panel is looked up again.
        View refreshed = expand(sub, 2);
        refreshed.findViewById(R.id.remarks_tablerow).performClick();
        // Once the task has a remark, the remarks row opens the remarks screen instead of the
        // dialog, passing the text and the owner's name.
        Intent remarks = shadowOf(sub).getNextStartedActivity();
        assertEquals(APQPRemarksActivity_.class.getName(), remarks.getComponent().getClassName());
        assertEquals("Supplier visit done", remarks.getStringExtra("remarks"));
        assertEquals("Anu Das", remarks.getStringExtra("owner_name"));
    }

    /** Swipes the remark's row to the left and presses the menu's button (0 edit, 1 delete). */
    private static void swipeAndPress(ListView list, int button) throws Exception {
        View row = row(list, 0);
        // Touches at half the row's height, so every event lands on row 0.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = row.getRight() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        // Starts 5 px inside the right edge and drags 200 px left to open the row's menu.
        touch(list, MotionEvent.ACTION_MOVE, right - 200, y);
        touch(list, MotionEvent.ACTION_UP, right - 200, y);
        float width = row.getContext().getResources().getDisplayMetrics().density * 70;
        // The buttons are 70 dp wide and sit in pairs at the right edge; this picks the centre of
        // one of them. At density 1 with the row's right edge at 320, button 0 is at 215 and
        // button 1 at 285.
        float x = row.getRight() - 2 * width + button * width + width / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; recycle hands the event back to the pool
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The remarks screen of the group's task, from its remarks row. */
    private static Activity remarks(Activity sub, int group) throws Exception {
        expand(sub, group).findViewById(R.id.remarks_tablerow).performClick();
        return next(sub, APQPRemarksActivity_.class);
    }

    @Test
    public void remarksAreEditedAndDeletedByTheOwnerOnly() throws Exception {
        Activity sub = subActivities();
        // Group 4 is the other owner's task.
        Activity others = remarks(sub, 4);
        swipeAndPress(others.findViewById(R.id.swipe_list_view), 0);
        ((EditText) dialog().getCustomView()).setText("Not mine");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Editing another owner's remark is refused with "Forbidden", and the stored remark stays
        // as it was.
        assertEquals("Forbidden", toast());
        assertEquals("Remark by Vel", task("T16T5").get("Remarks").getAsString());
        // That screen is closed before the owner's remarks screen for group 3 is opened from the
        // same sub-activity screen.
        others.finish();

        Activity screen = remarks(sub, 3);
        ListView list = screen.findViewById(R.id.swipe_list_view);
        assertEquals("Anu Das", text(row(list, 0), R.id.owner_name));
        assertEquals("Old remark", text(row(list, 0), R.id.remarks_text));
        swipeAndPress(list, 0);
        EditText edit = (EditText) dialog().getCustomView();
        // The edit dialog opens pre-filled with the current remark.
        assertEquals("Old remark", edit.getText().toString());
        edit.setText("Gauge approved");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // The row shows the new text once the reply has been handled; the Store is checked after
        // that.
        TestBackend.waitUntil(() -> text(list.getChildAt(0), R.id.remarks_text).equals("Gauge approved"));
        assertEquals("Gauge approved", task("T16T4").get("Remarks").getAsString());

        swipeAndPress(list, 1);
        // Delete needs no confirmation dialog: the toast comes straight after the swipe and press.
        assertEquals("Successfully Deleted", toast());
        assertTrue(screen.isFinishing());
        // Deleting leaves an empty Remarks string in the Store.
        assertEquals("", task("T16T4").get("Remarks").getAsString());
    }

    @Test
    public void documentsAreListedByKindAndDownloaded() throws Exception {
        Activity sub = subActivities();
        View panel = expand(sub, 0);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.doc_tablerow).getVisibility());
        panel.findViewById(R.id.doc_tablerow).performClick();
        Activity documents = next(sub, APQPDocumentsActivity_.class);
        ListView primary = TestBackend.view(documents, R.id.document_details_listview);
        View first = row(primary, 0);
        // The first list holds this task's two documents.
        assertEquals(2, primary.getAdapter().getCount());
        assertEquals("roof-dfmea.txt", text(first, R.id.doc_name));
        assertEquals("Anu Das", text(first, R.id.name));
        // The size is shown in whole kilobytes.
        assertEquals("1 KB", text(first, R.id.size));

        first.findViewById(R.id.download_linear).performClick();
        // Without the storage permission, the first tap only asks for it.
        assertEquals("Allow storage access, then tap download again", toast());
        shadowOf(documents.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        first.findViewById(R.id.download_linear).performClick();
        assertEquals("Download Completed", toast());
        // The download goes to PDConnect/Teamcenter/APQP under external storage, keeping the
        // document's name.
        File file = new File(Environment.getExternalStorageDirectory(), "PDConnect/Teamcenter/APQP/roof-dfmea.txt");
        assertEquals("Roof DFMEA, revision B", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // After the download, the row shows its view button.
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_linear).getVisibility());
    }

    @Test
    public void theCftRowShowsThePartsTeam() throws Exception {
        Activity sub = subActivities();
        expand(sub, 0).findViewById(R.id.cft_row).performClick();
        // The team list sits inside the dialog's custom view.
        ListView team = dialog().getCustomView().findViewById(R.id.cft_listview);
        assertEquals(2, team.getAdapter().getCount());
        View second = team.getAdapter().getView(1, null, team);
        // Each team row shows the member's function and user name.
        assertEquals("Testing", text(second, R.id.cft_function));
        assertEquals("Vel Mani", text(second, R.id.cft_user));
    }
}

/*
 * Drives the timesheet screens of the app under Robolectric as a signed-in user would, from the
 * dashboard through the summary, one week, a project's detail, the entry forms and the approver's
 * list. The tests run against the store of TestBackend. setUp first rewrites the fixture records
 * whose week numbers are relative, so the data always falls on the current and previous week. The
 * private helpers chain in order: sign in, summary, week, then detail or an entry screen. Each
 * waits until the screen's data has arrived before the next step reads it. Assertions check both
 * what the screen shows (texts, toasts, dialogs) and deep copies of the records read back from the
 * store under its lock.
 */
package com.torvirel;

import static com.torvirel.TestBackend.clickRow;
import static com.torvirel.TestBackend.open;
import static com.torvirel.TestBackend.started;
import static com.torvirel.TestBackend.text;
import static com.torvirel.TestBackend.texts;
import static com.torvirel.TestBackend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cordys.TimesheetEntryReports.activities.TimesheetProjectReports_;
import com.torvirel.cordys.inbox.activities.ClarificationTaskforPRActivity_;
import com.torvirel.cordys.inbox.activities.CurrentTaskforPRActivity_;
import com.torvirel.cordys.timesheet.activities.AssociateWeekStatus_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.PersonWeekActivity_;
import com.torvirel.cordys.timesheet.activities.SummaryActivity_;
import com.torvirel.cordys.timesheet.activities.WeekActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSUnplannedActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryATSActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDUnplannedActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryFDActivity_;
import com.torvirel.cordys.timesheet.activities.WeekEntryADActivity_;
import com.torvirel.cordys.timesheet.activities.WeekDetailActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;
import com.victor.loading.rotate.RotateLoading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * T1-T12: the timesheet screens from the dashboard, against stubs/server with the data of
 * src/test/backend/timesheet.json, whose weeks "+0" / "-1" are this week and the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class TimesheetTest {

    /**
     * Current week number, as counted by the calendar set up in the static block; fixture offsets
     * such as "-1" are added to it, and tests expect it in texts such as "WK 20".
     */
    private static final int WEEK;
    private static final int YEAR;

    static {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Weeks start on Monday, and a week belongs to the new year if at least three of its days
        // do. If January 1 is a Friday, Friday to Sunday is three days, so that short week is week
        // 1.
        calendar.setMinimalDaysInFirstWeek(3);
        WEEK = calendar.get(Calendar.WEEK_OF_YEAR);
        // Calendar year of the same instant; it serves as the base for the relative years in the
        // fixtures.
        YEAR = calendar.get(Calendar.YEAR);
    }

    /**
     * Store of the started backend, set anew in each setUp. Helpers take its lock whenever they
     * read or change records.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Each test gets the store from TestBackend.start() before any screen is opened, so the
        // rewrite below is done before the app asks for weeks.
        store = TestBackend.start().getStore();
        // Records are rewritten under the store's lock, the same monitor the read helpers take.
        synchronized (store) {
            for (String name : new String[] {"timesheet_entries", "timesheet_weeks"}) {
                for (JsonElement e : store.list(name)) {
                    JsonObject record = e.getAsJsonObject();
                    String week = record.get("weekno").getAsString();
                    // Only relative week numbers are rewritten; records with plain numbers keep
                    // them. Java's parseInt accepts a leading '+', so "+0" parses as 0.
                    if (week.startsWith("+") || week.startsWith("-")) {
                        String year = record.get("year").getAsString();
                        // Example: with WEEK 20, "-1" becomes "19". An empty year becomes YEAR,
                        // and "-1" becomes YEAR - 1. The listed objects are changed in place,
                        // unlike the read helpers below, which return deep copies.
                        record.addProperty("weekno", String.valueOf(WEEK + Integer.parseInt(week)));
                        record.addProperty("year", String.valueOf(year.isEmpty() ? YEAR : YEAR + Integer.parseInt(year)));
                    }
                }
            }
        }
    }

    // ---- the app's own path, as a user goes

    /** Signs in and opens the Timesheet summary through the dashboard and the Timesheet menu. */
    private static SummaryActivity_ summary(String user) throws Exception {
        // Same route as the Timesheet tile: the dashboard click starts the menu, and open() runs
        // the screen with the intent that click started.
        NewDashboard_ dashboard = dashboard(user);
        dashboard.findViewById(R.id.timesheet_tr).performClick();
        Activity menu = open(com.torvirel.cordys.timesheet.activities.TimesheetMainScreen_.class, started(dashboard));
        // Row 0 of the Timesheet menu leads to the summary, as timesheetAndPrMenusOpenTheirScreens
        // asserts.
        clickRow((ListView) menu.findViewById(R.id.home_grid), 0);
        SummaryActivity_ summary = open(SummaryActivity_.class, started(menu));
        ListView weeks = summary.findViewById(R.id.timeline);
        // Returns only once the timeline has at least one week row, so callers can read row 0 at
        // once.
        TestBackend.waitUntil(() -> weeks.getAdapter() != null && weeks.getAdapter().getCount() > 0);
        return summary;
    }

    /** From the summary's ENTRY tab to my week, once its holidays have arrived. */
    private static WeekActivity_ week(String user) throws Exception {
        SummaryActivity_ summary = summary(user);
        summary.findViewById(R.id.toEntry).performClick();
        WeekActivity_ week = open(WeekActivity_.class, started(summary));
        // The efficiency text is a number followed by " %", e.g. "87.5 %". Until it matches, the
        // week is not taken as loaded.
        TestBackend.waitUntil(() -> text(week, R.id.efficiency_percentage).matches("[0-9.]+ %"));
        return week;
    }

    /** Opens the week picker and returns the week grid of its last year's page or this year's. */
    private static GridView weekPicker(Activity week, boolean lastYear) throws Exception {
        // Opens the picker from the week's options menu and waits for its dialog before reading
        // the year pager.
        shadowOf(week).clickMenuItem(R.id.week_picker);
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ViewPager years = ShadowDialog.getLatestDialog().findViewById(R.id.filter_vpager);
        View page = years.getChildAt(0);
        // Picks a page by its left edge. With lastYear true, any page further left replaces the
        // current one, so the leftmost page wins. With lastYear false, a page at or right of the
        // current one replaces it. For pages at 0 and 1080, true keeps the page at 0 and false
        // ends on the one at 1080.
        for (int i = 0; i < years.getChildCount(); i++) {
            if (lastYear == (years.getChildAt(i).getLeft() < page.getLeft())) {
                page = years.getChildAt(i);
            }
        }
        return page.findViewById(R.id.week_filter_grid);
    }

    /** The project rows of the first day page that has any. */
    private static ListView projects(Activity screen) {
        // The day pages of the week or person screen. The first list with rows is returned; if no
        // page has any, the AssertionError fails the test.
        ViewPager days = screen.findViewById(R.id.vpager);
        for (int i = 0; i < days.getChildCount(); i++) {
            ListView list = days.getChildAt(i).findViewById(R.id.projects);
            if (list.getAdapter().getCount() > 0) {
                return list;
            }
        }
        throw new AssertionError("no project rows");
    }

    /**
     * Looks up an entry by ts_id and returns a deep copy, so later changes by the app do not alter
     * the value being asserted. Returns null when no record has that id, which the delete test
     * relies on.
     */
    private JsonObject entry(String tsId) {
        synchronized (store) {
            for (JsonElement e : store.list("timesheet_entries")) {
                if (e.getAsJsonObject().get("ts_id").getAsString().equals(tsId)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * Joins every text of the latest dialog with '|', e.g. "Title|Message|OK|", so tests can check
     * a message with contains() wherever it sits. A dialog must have been shown, or getWindow() is
     * called on null.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        for (String text : texts(dialog.getWindow().getDecorView())) {
            sb.append(text).append('|');
        }
        return sb.toString();
    }

    /** Swipes the row open and presses its menu button (0 edit, 1 delete). */
    private static void swipeAndPress(ListView list, int row, int button) {
        // Swipes the row from 10 px to 300 px inside its right edge, so it moves 290 px left to
        // show its buttons. Then it taps at the row's vertical middle.
        View item = list.getChildAt(row);
        float y = item.getTop() + item.getHeight() / 2f;
        float right = item.getRight();
        touch(list, MotionEvent.ACTION_DOWN, right - 10, y);
        touch(list, MotionEvent.ACTION_MOVE, right - 300, y);
        touch(list, MotionEvent.ACTION_UP, right - 300, y);
        // Button 1 (delete) is tapped 5 px inside the right edge. Any other value taps 70 dp + 5
        // px inside. At density 2 with right = 720, delete is hit at 715 and edit at 575.
        float x = right - (button == 1 ? 5 : list.getResources().getDisplayMetrics().density * 70 + 5);
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /** The entry screen the intent opens, once its choices (and an edited entry) have arrived and the form is open. */
    private static <T extends Activity> T entryScreen(Intent intent, Class<T> type) throws Exception {
        // Waits until the form is enabled, the loader has stopped, and the project spinner holds
        // more than its hint. When the intent carries a nonzero hasEXTRAS, as edits from the
        // detail do, it also waits until a project past the hint is selected, so the edited entry
        // has been applied.
        T entry = open(type, intent);
        android.widget.Spinner projects = entry.findViewById(R.id.spin_project);
        RotateLoading loading = entry.findViewById(R.id.week_entry_loader);
        TestBackend.waitUntil(() -> entry.findViewById(R.id.week_entry_form).isEnabled() && !loading.isStart()
                && projects.getAdapter().getCount() > 1
                && (intent.getIntExtra("hasEXTRAS", 0) == 0 || projects.getSelectedItemPosition() > 0));
        return entry;
    }

    /** Picks the n-th choice of a spinner (0 is its hint). */
    private static void choose(Activity entry, int spinner, int n) throws Exception {
        ((android.widget.Spinner) entry.findViewById(spinner)).setSelection(n);
        // Idling the main looper lets the selection listener run, so dependent spinners are
        // refilled before the next choose() or check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String chosen(Activity entry, int spinner) {
        // String.valueOf gives "null" when the spinner has no selected item.
        return String.valueOf(((android.widget.Spinner) entry.findViewById(spinner)).getSelectedItem());
    }

    /** Types hours into a day's row (0 = Monday) of the entry screen. */
    private static void hours(Activity entry, int day, String hours) {
        // Sets the text on the row view the adapter returns for that position, not on a child of
        // the list's layout. Tests pass 0 for Monday up to 5 for Saturday.
        ListView days = entry.findViewById(R.id.listView);
        ((TextView) days.getAdapter().getView(day, null, days).findViewById(R.id.hours)).setText(hours);
    }

    private static String hoursOf(Activity entry, int day) {
        ListView days = entry.findViewById(R.id.listView);
        // Reads a day's hours from the adapter's row view in the same way hours() writes them.
        return text(days.getAdapter().getView(day, null, days), R.id.hours);
    }

    /** Presses Save and waits for the screen to close with the app's message. */
    private static void save(Activity entry, String message) throws Exception {
        // Save is pressed from the options menu. The helper waits for the screen to finish, then
        // compares the newest toast, e.g. "Timesheet saved" for new entries and "Time sheet
        // updated" for edits.
        shadowOf(entry).clickMenuItem(R.id.save);
        TestBackend.waitUntil(entry::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** From my week to the detail of one project, then the edit screen of its first activity. */
    private static Intent editFromDetail(WeekActivity_ week, String project) throws Exception {
        // Clicks the project row whose text equals the name. The loop does not stop, so every
        // matching row is clicked.
        ListView rows = projects(week);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (project.equals(text(rows.getAdapter().getView(i, null, rows), R.id.project))) {
                clickRow(rows, i);
            }
        }
        // The detail opens with the intent the week started. Its activity list must have laid-out
        // children before the swipe, because swipeAndPress reads child 0.
        WeekDetailActivity_ detail = open(WeekDetailActivity_.class, started(week));
        ListView activities = detail.findViewById(R.id.listView);
        TestBackend.waitUntil(() -> activities.getChildCount() > 0);
        swipeAndPress(activities, 0, 0);
        // Returns the intent the detail started for the edit, to be passed to entryScreen.
        return started(detail);
    }

    /** The newest stored entry of a user. */
    private JsonObject newest(String user) {
        // Keeps the last matching record in the order store.list yields, as a deep copy, or null
        // if the user has none.
        JsonObject found = null;
        synchronized (store) {
            for (JsonElement e : store.list("timesheet_entries")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                    found = e.getAsJsonObject().deepCopy();
                }
            }
        }
        return found;
    }

    private static String day(JsonObject entry, String day) {
        // Reads one day from the record's "days" object as a string, e.g. day(entry, "monday")
        // gives "8" after the edit in adEntrySavesAndUpdates.
        return entry.getAsJsonObject("days").get(day).getAsString();
    }

    /** The approver's list for last week, from the summary's APPROVAL tab. */
    private static AssociateWeekStatus_ approvals() throws Exception {
        // The approver signs in as TSMGR. The tab pager must hold two pages before the approval
        // page can be found by its view class.
        SummaryActivity_ summary = summary("TSMGR");
        ViewPager tabs = summary.findViewById(R.id.action_vpager);
        TestBackend.waitUntil(() -> tabs.getChildCount() == 2);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof com.torvirel.cordys.timesheet.views.subviews.SummaryApprovalView) {
                View open = tabs.getChildAt(i).findViewById(R.id.toEntry);
                // The tab's button is pressed again on each poll until the summary has a started
                // activity. peekNextStartedActivity does not consume it, so started(summary) below
                // can still read it.
                TestBackend.waitUntil(() -> {
                    open.performClick();
                    return shadowOf(summary).peekNextStartedActivity() != null;
                });
            }
        }
        AssociateWeekStatus_ approvals = open(AssociateWeekStatus_.class, started(summary));
        // TSA1 may be pending or already approved, so either tab showing the row counts as loaded.
        TestBackend.waitUntil(() -> row(approvals, "Pending", "TSA1") != null || row(approvals, "Approved", "TSA1") != null);
        return approvals;
    }

    /** The row of an associate on one tab of the approval list (Pending, Approved, Rejected), or null. */
    private static View row(Activity approvals, String tab, String user) {
        // Finds the page whose class name contains the tab word. The page lists are measured and
        // laid out by hand in a 1000 x 5000 box, so their rows exist as children before they are
        // scanned.
        ViewPager pages = approvals.findViewById(R.id.vpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getClass().getSimpleName().contains(tab)) {
                ListView list = pages.getChildAt(i).findViewById(R.id.projects);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 5000);
                for (int j = 0; j < list.getChildCount(); j++) {
                    // Matches the row by its associate id text. Returns null when the user is not
                    // on that tab, which callers use to wait for a move between tabs.
                    if (user.equals(text(list.getChildAt(j), R.id.associate_id))) {
                        return list.getChildAt(j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * First week summary of the user in the store, copied deeply; null if there is none.
     */
    private JsonObject summaryOf(String user) {
        synchronized (store) {
            for (JsonElement e : store.list("timesheet_weeks")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(user)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * Assumes the latest dialog is a MaterialDialog with an input field. It types the remarks and
     * presses the positive button. The day remark dialog of the FD form is driven the same way.
     */
    private static void rejectWith(String remarks) {
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(remarks);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
    }

    /** Signs in through the launcher as one of the module's users and opens the dashboard. */
    private static NewDashboard_ dashboard(String user) throws Exception {
        // The password is derived from the user name, e.g. "TSAD" signs in with "tsad-pass".
        return TestBackend.dashboard(user, user.toLowerCase() + "-pass");
    }

    // ---- T1, T2

    @Test
    public void timesheetAndPrMenusOpenTheirScreens() throws Exception {
        // The same menu screen handles both clicks. Each started intent is checked right after its
        // click.
        NewDashboard_ dashboard = dashboard("TSAD");
        dashboard.findViewById(R.id.timesheet_tr).performClick();
        Activity menu = open(com.torvirel.cordys.timesheet.activities.TimesheetMainScreen_.class, started(dashboard));
        ListView items = menu.findViewById(R.id.home_grid);
        clickRow(items, 0);
        assertEquals(SummaryActivity_.class.getName(), started(menu).getComponent().getClassName());
        clickRow(items, 1);
        assertEquals(TimesheetProjectReports_.class.getName(), started(menu).getComponent().getClassName());

        // The PR tile opens its own menu, whose approval and clarification rows start the two
        // inbox screens.
        dashboard.findViewById(R.id.pr_tr).performClick();
        Activity pr = open(com.torvirel.cordys.timesheet.activities.PRMainScreen_.class, started(dashboard));
        pr.findViewById(R.id.pr_approval_tr).performClick();
        assertEquals(CurrentTaskforPRActivity_.class.getName(), started(pr).getComponent().getClassName());
        pr.findViewById(R.id.pr_clari_tr).performClick();
        assertEquals(ClarificationTaskforPRActivity_.class.getName(), started(pr).getComponent().getClassName());
    }

    @Test
    public void summaryListsMyWeeksWithHoursAndState() throws Exception {
        SummaryActivity_ summary = summary("TSAD");
        ListView weeks = summary.findViewById(R.id.timeline);
        View thisWeek = weeks.getAdapter().getView(0, null, weeks);
        // Row 0 is this week, e.g. "WK 20" when WEEK is 20, with the fixture's saved 40 hours.
        assertEquals("WK " + WEEK, text(thisWeek, R.id.week_no));
        assertEquals("SAVED", text(thisWeek, R.id.status));
        assertEquals("40.00", text(thisWeek, R.id.hours));
        // The previous week's row is checked only when WEEK is above 5.
        if (WEEK > 5) {
            View lastWeek = weeks.getAdapter().getView(1, null, weeks);
            assertEquals("APPROVED", text(lastWeek, R.id.status));
            assertEquals("45.00", text(lastWeek, R.id.hours));
        }
    }

    // ---- T3, T4

    @Test
    public void myWeekShowsTheDaysAndIsSubmitted() throws Exception {
        WeekActivity_ week = week("TSSUB");
        // The subtitle carries the week number in brackets, e.g. "(WK 20)".
        assertEquals("(WK " + WEEK + ")", week.getSupportActionBar().getSubtitle().toString());
        assertEquals("45.0", text(week, R.id.week_total));
        assertEquals("TP1", text(projects(week).getAdapter().getView(0, null, projects(week)), R.id.project));

        week.findViewById(R.id.submit).performClick();
        // Submitting is asynchronous: the button text turns to "Submitted" only after the reply,
        // and only then are the toast, the disabled button and the stored status checked.
        TestBackend.waitUntil(() -> "Submitted".equals(text(week, R.id.submit)));
        assertEquals("Timesheet submitted for week " + WEEK, ShadowToast.getTextOfLatestToast());
        assertFalse(week.findViewById(R.id.submit).isEnabled());
        // The lock is reentrant, so entry() taking the same monitor inside this block does not
        // block.
        synchronized (store) {
            assertEquals("submitted", entry("9003").get("status").getAsString());
        }
    }

    @Test
    public void aShortDayIsNotSubmitted() throws Exception {
        WeekActivity_ week = week("TSSHORT");
        week.findViewById(R.id.submit).performClick();
        // Submission is refused with the day-hours rule dialog. The button text and the stored
        // "SAVED" status show that nothing changed.
        assertTrue(dialogText().contains("Total working hours for a day should be lesser than 24 hours and Minimum 9.00 hours"));
        assertEquals("Submit", text(week, R.id.submit));
        assertEquals("SAVED", entry("9004").get("status").getAsString());
    }

    @Test
    public void weekPickerMovesToTheWeekBefore() throws Exception {
        WeekActivity_ week = week("TSAD");
        GridView grid = weekPicker(week, false);
        // Grid positions start at 0 for week 1, so week WEEK - 1 sits at WEEK - 2. With WEEK 20,
        // position 18 picks week 19, which matches the "(WK 19)" subtitle checked below.
        int position = WEEK - 2;
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        TestBackend.waitUntil(() -> "Approved".equals(text(week, R.id.submit)));
        assertEquals("(WK " + (WEEK - 1) + ")", week.getSupportActionBar().getSubtitle().toString());
        assertEquals("45.0", text(week, R.id.week_total));
    }

    /** The same week number in last year's tab has no rows here yet, so it is fetched and shows that year's hours. */
    @Test
    public void weekPickerFetchesTheSameWeekOfLastYear() throws Exception {
        WeekActivity_ week = week("TSAD");
        GridView grid = weekPicker(week, true);
        // Position WEEK - 1 is this week's number on last year's page. The fixture gives that week
        // 7 hours, which tells it apart from this year's week.
        int position = WEEK - 1;
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        TestBackend.waitUntil(() -> "7.0".equals(text(week, R.id.week_total)));
    }

    // ---- T5

    @Test
    public void weekDetailShowsAProjectAndDeletesAnEntry() throws Exception {
        WeekActivity_ week = week("TSDEL");
        // Opens TSDEL's first project; the detail must list both activities before the first row
        // is read and deleted.
        clickRow(projects(week), 0);
        WeekDetailActivity_ detail = open(WeekDetailActivity_.class, started(week));
        TestBackend.waitUntil(() -> ((ListView) detail.findViewById(R.id.listView)).getChildCount() == 2);
        assertEquals("TP1", text(detail, R.id.txt_project));
        assertEquals("40.0", text(detail, R.id.txt_num_hours));
        ListView activities = detail.findViewById(R.id.listView);
        assertEquals("Drafting", text(activities.getChildAt(0), R.id.activity));
        ListView remarks = detail.findViewById(R.id.remarks);
        assertEquals("Sketches", text(remarks.getAdapter().getView(0, null, remarks), R.id.remarks));

        // Button 1 is delete; it asks for confirmation in a MaterialDialog before anything is
        // removed.
        swipeAndPress(activities, 0, 1);
        assertTrue(dialogText().contains("Are you sure you want you delete?"));
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        TestBackend.waitUntil(() -> "Entry deleted !".equals(ShadowToast.getTextOfLatestToast()));
        // Only the swiped entry leaves the store; the second activity's entry stays.
        assertNull(entry("9005"));
        assertNotNull(entry("9006"));
    }

    /** A user whose project has two gateways this week, each with a remark, opens it and sees each remark once with its own activity. */
    @Test
    public void weekDetailShowsEachGatewayWithItsOwnRemark() throws Exception {
        WeekActivity_ week = week("TSSHORT");
        clickRow(projects(week), 0);
        WeekDetailActivity_ detail = open(WeekDetailActivity_.class, started(week));
        ListView remarks = detail.findViewById(R.id.remarks);
        // Each shown remark is joined with its day and activity text, so the list equality checks
        // both content and order in one assert.
        TestBackend.waitUntil(() -> remarks.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < remarks.getAdapter().getCount(); i++) {
            View row = remarks.getAdapter().getView(i, null, remarks);
            shown.add(text(row, R.id.remarks) + " (" + text(row, R.id.date_activity) + ")");
        }
        assertEquals(Arrays.asList("Left early (Fri, Drafting)", "Peer review (Mon, Checking)"), shown);
    }

    // ---- T6-T10

    @Test
    public void adEntrySavesAndUpdates() throws Exception {
        WeekActivity_ week = week("TSED");
        // The edit intent comes from the detail's first TP2 activity. The form must come up filled
        // with its project, gateway, activity and Monday hours before Monday is changed to 8.
        WeekEntryADActivity_ edit = entryScreen(editFromDetail(week, "TP2"), WeekEntryADActivity_.class);
        assertEquals("TP2", chosen(edit, R.id.spin_project));
        assertEquals("PA", chosen(edit, R.id.spin_gateway));
        assertEquals("Checking", chosen(edit, R.id.spin_activity));
        assertEquals("2", hoursOf(edit, 0));
        hours(edit, 0, "8");
        save(edit, "Time sheet updated");
        assertEquals("8", day(entry("9007"), "monday"));

        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryADActivity_ entry = entryScreen(started(week), WeekEntryADActivity_.class);
        // Saving an empty form shows the "Select Project" dialog and keeps the screen open, so the
        // same screen is filled in next.
        shadowOf(entry).clickMenuItem(R.id.save);
        assertTrue(dialogText().contains("Select Project"));
        // Index 2 skips each spinner's hint at 0 and takes the second real choice.
        choose(entry, R.id.spin_project, 2);
        choose(entry, R.id.spin_gateway, 2);
        choose(entry, R.id.spin_activity, 2);
        assertEquals("TP1 SI Drafting", chosen(entry, R.id.spin_project) + " " + chosen(entry, R.id.spin_gateway)
                + " " + chosen(entry, R.id.spin_activity));
        hours(entry, 0, "6");
        hours(entry, 2, "7.5");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSED");
        // The saved fields are joined into one string, so a single assert checks all four, e.g.
        // "TP1/SI/9011/20" when WEEK is 20.
        assertEquals("TP1/SI/9011/" + WEEK, saved.get("project_code").getAsString() + "/" + saved.get("gateway").getAsString()
                + "/" + saved.get("activity_id").getAsString() + "/" + saved.get("weekno").getAsString());
        assertEquals("6", day(saved, "monday"));
        assertEquals("7.5", day(saved, "wednesday"));
    }

    @Test
    public void fdPlannedEntrySavesAndUpdates() throws Exception {
        WeekActivity_ week = week("TSFD");
        // The FD edit screen opens with TP1 and its Calibration activity; Tuesday is row 1.
        WeekEntryFDActivity_ edit = entryScreen(editFromDetail(week, "TP1"), WeekEntryFDActivity_.class);
        assertEquals("TP1", chosen(edit, R.id.spin_project));
        assertEquals("Calibration", chosen(edit, R.id.spin_activity));
        hours(edit, 1, "6");
        save(edit, "Time sheet updated");
        assertEquals("6", day(entry("9008"), "tuesday"));

        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryFDActivity_ entry = entryScreen(started(week), WeekEntryFDActivity_.class);
        choose(entry, R.id.spin_project, 2);
        choose(entry, R.id.spin_activity, 2);
        // Choosing the activity fills the wbs_activity text, which must name Mapping before
        // saving.
        assertTrue(text(entry, R.id.wbs_activity).contains("Mapping"));
        shadowOf(entry).clickMenuItem(R.id.save);
        // A save with no hours is refused with a dialog, and the form stays open for Thursday (row
        // 3) to be filled.
        assertTrue(dialogText().contains("Please fill hours for the activity"));
        hours(entry, 3, "5");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSFD");
        assertEquals("TP2/PA/9022/Mapping/R-2", saved.get("project_code").getAsString() + "/" + saved.get("gateway").getAsString()
                + "/" + saved.get("activity_id").getAsString() + "/" + saved.get("ts_fd_sub_activity").getAsString()
                + "/" + saved.get("fdrednos").getAsString());
        assertEquals("5", day(saved, "thursday"));
    }

    /** An FD user types a day remark, saves without hours and is told to fill them, then fills them and saves: the entry holds the remark once. */
    @Test
    public void fdPlannedEntryKeepsOneRemarkAfterASaveWithoutHours() throws Exception {
        WeekActivity_ week = week("TSFD");
        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryFDActivity_ entry = entryScreen(started(week), WeekEntryFDActivity_.class);
        choose(entry, R.id.spin_project, 2);
        choose(entry, R.id.spin_activity, 2);
        ListView days = entry.findViewById(R.id.listView);
        // Row 3 is Thursday. Its remark icon opens the input dialog that rejectWith fills.
        days.getAdapter().getView(3, null, days).findViewById(R.id.remark_icon).performClick();
        rejectWith("Rig booked"); // the remark dialog takes its text as the reject dialog does
        shadowOf(entry).clickMenuItem(R.id.save);
        assertTrue(dialogText().contains("Please fill hours for the activity"));
        hours(entry, 3, "5");
        save(entry, "Timesheet saved");
        com.google.gson.JsonArray remarks = newest("TSFD").getAsJsonArray("remarks");
        // After the refused save and the successful one, the stored entry must hold exactly one
        // remark, tagged "Thu".
        assertEquals(1, remarks.size());
        assertEquals("Thu: Rig booked", remarks.get(0).getAsJsonObject().get("day").getAsString() + ": "
                + remarks.get(0).getAsJsonObject().get("desc").getAsString());
    }

    @Test
    public void fdUnplannedEntrySavesAndUpdates() throws Exception {
        WeekActivity_ week = week("TSFD");
        // The unplanned edit screen loads TP2 and gets Friday's hours typed (row 4) before the
        // gateway list has arrived.
        WeekEntryFDUnplannedActivity_ edit = entryScreen(editFromDetail(week, "TP2"), WeekEntryFDUnplannedActivity_.class);
        assertEquals("TP2", chosen(edit, R.id.spin_project));
        hours(edit, 4, "3");
        // TP2's gateways come while the user types, and the typed hours outlast them.
        long typed = System.currentTimeMillis();
        // Waits at least one second after typing and until the gateway spinner holds more than two
        // items. The typed 3 must then still be there, with "Others" chosen.
        TestBackend.waitUntil(() -> System.currentTimeMillis() - typed > 1000
                && ((android.widget.Spinner) edit.findViewById(R.id.spin_gateway)).getAdapter().getCount() > 2);
        assertEquals("3", hoursOf(edit, 4));
        assertEquals("Others", chosen(edit, R.id.spin_gateway));
        save(edit, "Time sheet updated");
        assertEquals("3", day(entry("9009"), "friday"));

        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryFDActivity_ planned = entryScreen(started(week), WeekEntryFDActivity_.class);
        ((android.widget.CompoundButton) planned.findViewById(R.id.unplanned_activity)).setChecked(true);
        WeekEntryFDUnplannedActivity_ entry = entryScreen(started(planned), WeekEntryFDUnplannedActivity_.class);
        // Project 1 is chosen, then the test waits for more than two gateways before picking
        // gateway 2.
        choose(entry, R.id.spin_project, 1);
        TestBackend.waitUntil(() -> ((android.widget.Spinner) entry.findViewById(R.id.spin_gateway)).getAdapter().getCount() > 2);
        choose(entry, R.id.spin_gateway, 2);
        choose(entry, R.id.spin_activity, 1);
        hours(entry, 0, "2");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSFD");
        // The saved record must be marked as unplanned in ts_activitytype.
        assertEquals("TP1/SI/9021/unplanned", saved.get("project_code").getAsString() + "/" + saved.get("gateway").getAsString()
                + "/" + saved.get("activity_id").getAsString() + "/" + saved.get("ts_activitytype").getAsString());
    }

    @Test
    public void atsPlannedEntrySavesAndUpdates() throws Exception {
        WeekActivity_ week = week("TSATS");
        // The ATS edit screen opens on TP1; Wednesday is row 2.
        WeekEntryATSActivity_ edit = entryScreen(editFromDetail(week, "TP1"), WeekEntryATSActivity_.class);
        assertEquals("TP1", chosen(edit, R.id.spin_project));
        hours(edit, 2, "7");
        save(edit, "Time sheet updated");
        assertEquals("7", day(entry("9010"), "wednesday"));

        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryATSActivity_ entry = entryScreen(started(week), WeekEntryATSActivity_.class);
        // TP1 is shown first but comes second in the plan's reply.
        choose(entry, R.id.spin_project, 1);
        // Saving with a project but no activity shows the "Select Activity" dialog.
        shadowOf(entry).clickMenuItem(R.id.save);
        assertTrue(dialogText().contains("Select Activity"));
        choose(entry, R.id.spin_activity, 2);
        // Choosing the activity fills the system and DVP texts, and both values are then stored
        // with the entry.
        assertTrue(text(entry, R.id.system).contains("S1"));
        assertTrue(text(entry, R.id.dvp).contains("D1"));
        hours(entry, 0, "4");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSATS");
        assertEquals("TP1/SI/9032/S1/D1/Report A", saved.get("project_code").getAsString() + "/" + saved.get("gateway").getAsString()
                + "/" + saved.get("activity_id").getAsString() + "/" + saved.get("ts_re_system").getAsString()
                + "/" + saved.get("ts_re_test_dvp").getAsString() + "/" + saved.get("ts_fd_sub_activity").getAsString());
    }

    /** An ATS user saves a planned entry without hours and is told to fill them; the form takes hours again and the entry is saved. */
    @Test
    public void atsPlannedEntryTakesHoursAfterASaveWithoutHours() throws Exception {
        WeekActivity_ week = week("TSATS");
        week.findViewById(R.id.btn_timesheet_entry).performClick();
        WeekEntryATSActivity_ entry = entryScreen(started(week), WeekEntryATSActivity_.class);
        choose(entry, R.id.spin_project, 1);
        choose(entry, R.id.spin_activity, 1);
        shadowOf(entry).clickMenuItem(R.id.save);
        assertTrue(dialogText().contains("Please fill hours for the activity"));
        // Unlike hours(), this reads the laid-out child of the list. The real row on screen must
        // be enabled again after the refused save.
        TextView monday = ((ListView) entry.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.hours);
        assertTrue("Monday's hours field takes input again", monday.isEnabled());
        monday.setText("2");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSATS");
        assertEquals("TP1/9031/2", saved.get("project_code").getAsString() + "/" + saved.get("activity_id").getAsString()
                + "/" + day(saved, "monday"));
    }

    @Test
    public void atsUnplannedEntrySavesAndUpdates() throws Exception {
        WeekActivity_ week = week("TSATS");
        // The ATS unplanned edit screen opens on TP2; Saturday is row 5.
        WeekEntryATSUnplannedActivity_ edit = entryScreen(editFromDetail(week, "TP2"), WeekEntryATSUnplannedActivity_.class);
        assertEquals("TP2", chosen(edit, R.id.spin_project));
        hours(edit, 5, "1");
        save(edit, "Time sheet updated");
        assertEquals("1", day(entry("9011"), "saturday"));

        week.findViewById(R.id.btn_timesheet_entry).performClick();
        // The ATS planned screen leads to its unplanned screen through the same switch as the FD
        // form.
        WeekEntryATSActivity_ planned = entryScreen(started(week), WeekEntryATSActivity_.class);
        ((android.widget.CompoundButton) planned.findViewById(R.id.unplanned_activity)).setChecked(true);
        WeekEntryATSUnplannedActivity_ entry = entryScreen(started(planned), WeekEntryATSUnplannedActivity_.class);
        choose(entry, R.id.spin_project, 1);
        choose(entry, R.id.spin_gateway, 1);
        choose(entry, R.id.spin_activity, 1);
        hours(entry, 1, "3");
        save(entry, "Timesheet saved");
        JsonObject saved = newest("TSATS");
        // Index 1 in each spinner is the first real choice, giving project TP1, gateway KO and
        // activity 9031.
        assertEquals("TP1/KO/9031/unplanned", saved.get("project_code").getAsString() + "/" + saved.get("gateway").getAsString()
                + "/" + saved.get("activity_id").getAsString() + "/" + saved.get("ts_activitytype").getAsString());
    }

    // ---- T11, T12

    @Test
    public void approverApprovesAndRejectsAssociatesWeeks() throws Exception {
        AssociateWeekStatus_ approvals = approvals();
        // The approval list is for last week, e.g. "(WK 19)" when WEEK is 20.
        assertEquals("(WK " + (WEEK - 1) + ")", approvals.getSupportActionBar().getSubtitle().toString());
        assertEquals("45.0", text(row(approvals, "Pending", "TSA1"), R.id.hours));
        // Approving with no row ticked only shows a toast.
        approvals.findViewById(R.id.approve).performClick();
        assertEquals("Please pick at least one item to approve", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) row(approvals, "Pending", "TSA1").findViewById(R.id.checkBox)).setChecked(true);
        approvals.findViewById(R.id.approve).performClick();
        // After approval TSA1's row moves to the Approved tab. Both the week summary and the entry
        // of TSA1 must read "approved".
        TestBackend.waitUntil(() -> row(approvals, "Approved", "TSA1") != null);
        assertEquals("Status updated successful", ShadowToast.getTextOfLatestToast());
        assertEquals("approved", summaryOf("TSA1").get("status").getAsString());
        assertEquals("approved", entry("9012").get("status").getAsString());

        // The reused row may still show the last tick: a user taps until it is ticked anew.
        android.widget.CheckBox tick = row(approvals, "Pending", "TSA2").findViewById(R.id.checkBox);
        // Whatever the reused tick shows, these clicks always leave it ticked: one extra click
        // clears an old tick before the final one sets it.
        if (tick.isChecked()) {
            tick.performClick();
        }
        tick.performClick();
        approvals.findViewById(R.id.reject).performClick();
        // Reject asks for remarks, which end up in TSA2's week summary.
        rejectWith("Hours of Friday belong to TP2");
        ((android.support.design.widget.TabLayout) approvals.findViewById(R.id.status_tab)).getTabAt(2).select();
        TestBackend.waitUntil(() -> row(approvals, "Rejected", "TSA2") != null);
        assertEquals("rejected", summaryOf("TSA2").get("status").getAsString());
        assertEquals("Hours of Friday belong to TP2", summaryOf("TSA2").get("remarks").getAsString());
    }

    @Test
    public void approverRejectsOneAssociatesWeek() throws Exception {
        AssociateWeekStatus_ approvals = approvals();
        // Clicking a pending row opens that associate's week, shown with the associate's name as
        // title.
        row(approvals, "Pending", "TSA3").performClick();
        PersonWeekActivity_ person = open(PersonWeekActivity_.class, started(approvals));
        // The total hours label sits in the same parent view as week_total, so it is read from
        // there.
        View brief = (View) person.findViewById(R.id.week_total).getParent();
        TestBackend.waitUntil(() -> "45.00".equals(text(brief, R.id.hours_label)));
        assertEquals("Chitra Three", person.getSupportActionBar().getTitle().toString());
        assertEquals("TP1", text(projects(person).getAdapter().getView(0, null, projects(person)), R.id.project));

        person.findViewById(R.id.reject).performClick();
        rejectWith("Missing tickets");
        // Rejecting from the associate's screen closes it. Both the week summary and the entry of
        // TSA3 become "rejected".
        TestBackend.waitUntil(person::isFinishing);
        assertEquals("Status updated successful", ShadowToast.getTextOfLatestToast());
        assertEquals("rejected", summaryOf("TSA3").get("status").getAsString());
        assertEquals("rejected", entry("9014").get("status").getAsString());
    }
}

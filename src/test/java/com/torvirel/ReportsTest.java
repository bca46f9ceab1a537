/*
 * Drives the app's PR and timesheet report screens under Robolectric against the stub backend, and
 * checks the counts, rows and pie slices they show. Before each test, setUp starts the backend and
 * rewrites the placeholder values in three store collections to the current date, week and year,
 * so the fixed data falls in the period the screens request. Each test reaches its screen by
 * clicking through a dashboard or chooser with prReports or timesheetMenuRow. The helper next
 * opens each started activity and waits until its list has an adapter or its no-data view shows.
 * The rows and slices helpers flatten what the adapters and the pie chart render into strings and
 * floats for comparison.
 */
package com.torvirel;

import static com.torvirel.TestBackend.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * R1-R7: the PR and timesheet reports, from the screens the app opens them with, computed by
 * stubs/server from the PRs and timesheet entries of src/test/backend/reports.json (whose "TODAY"
 * and "CURRENT" stand for the day, week and year the screens ask for).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        // The store is the backend's data, and its placeholders must be rewritten before any
        // screen sends a query.
        Store store = TestBackend.start().getStore();
        Calendar now = Calendar.getInstance();
        // Week and year are turned into strings because the records hold the CURRENT placeholder
        // as text and are compared as text by replace.
        String week = String.valueOf(now.get(Calendar.WEEK_OF_YEAR));
        String year = String.valueOf(now.get(Calendar.YEAR));
        // Holding the store's monitor keeps these edits from interleaving with any other code that
        // synchronizes on the same store object.
        synchronized (store) {
            // Only these three collections are scanned; a record without the field, or with any
            // other value in it, is left as it was.
            for (String collection : new String[] {"prs", "timesheet_entries", "timesheet_weeks"}) {
                for (JsonElement element : store.list(collection)) {
                    JsonObject record = element.getAsJsonObject();
                    // LocalDate prints as ISO year-month-day, so a TODAY initiation date becomes
                    // today's date followed by T09:00:00, which is nine in the morning.
                    replace(record, "initiation_date", "TODAY", LocalDate.now() + "T09:00:00");
                    replace(record, "weekno", "CURRENT", week);
                    replace(record, "year", "CURRENT", year);
                }
            }
        }
    }

    /**
     * Replaces the value only when the field exists and its text equals the placeholder exactly; a
     * field holding a JSON object or array would make getAsString throw.
     */
    private static void replace(JsonObject record, String field, String placeholder, String value) {
        if (record.has(field) && placeholder.equals(record.get(field).getAsString())) {
            record.addProperty(field, value);
        }
    }

    /** The screen the last click started, set up, once its list or no-data text shows. */
    private static Activity next(Activity from, int list, int noData) throws Exception {
        Activity screen = open(shadowOf(from).getNextStartedActivity());
        // The wait ends on whichever comes first: an adapter on the list, or a visible no-data
        // view, so callers can assert either outcome.
        TestBackend.waitUntil(() -> ((android.widget.AdapterView<?>) screen.findViewById(list)).getAdapter() != null
                || screen.findViewById(noData).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static void clickRow(ListView list, int position) {
        // Lays out a fresh row through the adapter and passes it to performItemClick, which fires
        // the list's item-click listener at that position; the id argument is always 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Each row's texts of the list, joined by " ". */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Each row layout carries one of the name ids and one of the value ids, so a chart row
            // reads like "In Progress 50 %" and a timesheet row like "P-ALPHA 26".
            rows.add(text(row, R.id.report_name, R.id.status_name, R.id.user_name) + " "
                    + text(row, R.id.hours, R.id.percentage, R.id.hrs));
        }
        return rows;
    }

    /**
     * Returns the text of the first id found in the row, or the empty string when the row has none
     * of them; the order matters only for a row holding several.
     */
    private static String text(View row, int... ids) {
        for (int id : ids) {
            if (row.findViewById(id) != null) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return "";
    }

    private static List<Float> slices(Activity screen) {
        List<Float> slices = new ArrayList<Float>();
        // Collects the values of the pie data set's entries in order; the tests compare these with
        // the rows that have nonzero shares.
        for (PieEntry entry : ((PieChart) screen.findViewById(R.id.pie_chart)).getData().getDataSet().getEntries()) {
            slices.add(entry.getValue());
        }
        return slices;
    }

    /** From the chooser's business-process row through the legacy home's second row. */
    private static Activity prReports() throws Exception {
        // Signs in as the report manager; the activity this call returns is not used, because the
        // chooser below is built fresh.
        TestBackend.dashboard("R12_MGR", "mgr-pass");
        // The chooser is opened by the travel screens' logout.
        Activity chooser = Robolectric.buildActivity(MainActivity_.class).setup().get();
        clickRow((ListView) chooser.findViewById(R.id.home_grid), 0);
        Activity home = open(shadowOf(chooser).getNextStartedActivity());
        clickRow((ListView) home.findViewById(R.id.home_grid), 1);
        // The PR report screen is ready once its chart list has an adapter or its no-reports view
        // is visible.
        return next(home, R.id.pr_chart_listview, R.id.no_reports);
    }

    private static List<String> prNumbers(ExpandableListView list) {
        List<String> numbers = new ArrayList<String>();
        // The null check on the adapter sits in the loop condition, so a list that never got an
        // adapter yields an empty list instead of throwing; group texts are collected in group
        // order.
        for (int g = 0; list.getExpandableListAdapter() != null && g < list.getExpandableListAdapter().getGroupCount(); g++) {
            View group = list.getExpandableListAdapter().getGroupView(g, false, null, list);
            numbers.add(((TextView) group.findViewById(R.id.pr_number)).getText().toString());
        }
        return numbers;
    }

    @Test
    public void r1PrReportsCountEachStatusOfMyPrsThisYearWithTheirShares() throws Exception {
        Activity reports = prReports();
        // Four PRs this year: two in progress, one cleared and one rejected, which gives shares of
        // 2/4 = 50 %, 1/4 = 25 % and 1/4 = 25 %.
        assertEquals("4", ((TextView) reports.findViewById(R.id.total_prs)).getText().toString());
        // Statuses without PRs still get a 0 % row but no pie slice, which leaves three slices: 2,
        // 1 and 1.
        assertEquals(List.of("Sanctioned By 0 %", "In Progress 50 %", "Cleared By 25 %", "Recommended By 0 %",
                "Rejected 25 %", "Upcoming 0 %"), rows(reports.findViewById(R.id.pr_chart_listview)));
        assertEquals(List.of(2f, 1f, 1f), slices(reports));
    }

    @Test
    public void r2ARowOfTheDashboardListsThePrsOfThatStatus() throws Exception {
        Activity reports = prReports();
        ListView chart = reports.findViewById(R.id.pr_chart_listview);
        // Clicks the row view itself, so the row's own click listener runs rather than the list's
        // item-click path that clickRow uses; row 1 is In Progress.
        chart.getAdapter().getView(1, null, chart).performClick();
        Activity inProgress = next(reports, R.id.pr_list_expandable_listview, R.id.no_reports);
        ExpandableListView list = inProgress.findViewById(R.id.pr_list_expandable_listview);
        assertEquals(List.of("R12PR01", "R12PR02"), prNumbers(list));
        ((EditText) inProgress.findViewById(R.id.search)).setText("02");
        // Typing in the search box filters the groups already shown, with no new screen, narrowing
        // the two in-progress PRs to the one matching "02".
        assertEquals(List.of("R12PR02"), prNumbers(list));

        // The first report screen's chart is still reachable here, so row 0, Sanctioned By with no
        // PRs, opens a list screen that shows its no-reports view.
        chart.getAdapter().getView(0, null, chart).performClick();
        Activity sanctioned = next(reports, R.id.pr_list_expandable_listview, R.id.no_reports);
        assertEquals(View.VISIBLE, sanctioned.findViewById(R.id.no_reports).getVisibility());
    }

    @Test
    public void r3TheFilterNarrowsThePrsByStatusAndNumber() throws Exception {
        Activity reports = prReports();
        shadowOf(reports).clickMenuItem(R.id.pr_filters);
        Activity filter = open(shadowOf(reports).getNextStartedActivity());
        View submit = filter.findViewById(R.id.submit);
        submit.performClick();
        // Submitting with no status chosen is refused with this toast, before any search runs.
        assertEquals("Please choose status", ShadowToast.getTextOfLatestToast());

        ((MaterialSpinner) filter.findViewById(R.id.spin_project)).setSelection(2);
        // Idling the main looper delivers the spinner's selection callbacks before any PR number
        // is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = filter.findViewById(R.id.pr_report_expandable_listview);
        String[] numbers = {"pr0", "R12PR02", "XYZ"};
        List<List<String>> found = new ArrayList<List<String>>();
        // The three searches are a lowercase partial number, a full number and a number matching
        // nothing; the expected lists show that the match ignores case.
        for (String number : numbers) {
            ((EditText) filter.findViewById(R.id.pr_edittext)).setText(number);
            submit.performClick();
            // Submit becoming enabled again marks the end of each search, so the list is read only
            // after that number's reply has been applied.
            TestBackend.waitUntil(submit::isEnabled);
            // A search that finds nothing hides the list, so an empty result is recorded instead
            // of reading the groups left by the previous search.
            found.add(list.getVisibility() == View.VISIBLE ? prNumbers(list) : List.of());
        }
        // Without dates the filter spans every year.
        assertEquals(List.of(List.of("R12PR01", "R12PR02", "R12PR05"), List.of("R12PR02"), List.of()), found);
        // The last search found nothing, so the no-reports view is still showing.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.no_reports).getVisibility());
    }

    /** Picking today as the start date reloads the dashboard for today, with no date-order complaint. */
    @Test
    public void aStartDateOfTodayIsAOneDayRange() throws Exception {
        Activity reports = prReports();
        // The end date holds the time the screen opened; the pick comes later in the day.
        long opened = Calendar.getInstance().getTimeInMillis();
        // Waiting until the clock passes the instant the screen opened ensures the picked start
        // carries a later time of day than the end date holds.
        TestBackend.waitUntil(() -> Calendar.getInstance().getTimeInMillis() > opened);
        ListView chart = reports.findViewById(R.id.pr_chart_listview);
        // The current adapter is kept so that the reload can be detected when the adapter is
        // replaced.
        ListAdapter before = chart.getAdapter();
        TestBackend.click(reports.findViewById(R.id.start_date));
        // Running the pending transactions makes the date-picker fragment findable by its tag
        // right after the click.
        reports.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) reports.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar today = Calendar.getInstance();
        // The month is passed as Calendar holds it, counted from 0, along with today's year and
        // day; OK then hands the pick to the screen.
        picker.onDayOfMonthSelected(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        // Start and end fall on the same day, so the date-order check must accept the start even
        // though its time of day is later.
        assertNotEquals("End date should be after start date.", ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> chart.getAdapter() != before);
        // The expected label is the date formatted as two-digit day, English month abbreviation
        // and four-digit year, upper-cased.
        String day = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(today.getTime()).toUpperCase(Locale.ENGLISH);
        assertEquals(day, ((TextView) reports.findViewById(R.id.start_date)).getText().toString());
        // The one-day range still counts all four PRs, because setUp set their initiation dates to
        // today.
        assertEquals("4", ((TextView) reports.findViewById(R.id.total_prs)).getText().toString());
    }

    /** From the dashboard through the Timesheet menu's row. */
    private static Activity timesheetMenuRow(String user, String password, int row, int list) throws Exception {
        // Row 1 of the timesheet menu opens the entry reports and row 2 opens the approval
        // reports; these screens signal no data with no_data rather than no_reports.
        Activity dashboard = TestBackend.dashboard(user, password);
        dashboard.findViewById(R.id.timesheet_tr).performClick();
        Activity menu = open(shadowOf(dashboard).getNextStartedActivity());
        clickRow((ListView) menu.findViewById(R.id.home_grid), row);
        return next(menu, list, R.id.no_data);
    }

    private static Activity tapFirstRow(Activity screen, int list, int nextList) throws Exception {
        ListView rows = screen.findViewById(list);
        // Clicks the first row's own view, which opens the next drill-down level.
        rows.getAdapter().getView(0, null, rows).performClick();
        return next(screen, nextList, R.id.no_data);
    }

    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.total_hours_tv)).getText().toString();
    }

    @Test
    public void r4r5r6EntryReportsSumMyHoursByProjectThenDeliverableThenActivity() throws Exception {
        // This user has 28 hours: 26 on one project and 2 on another.
        Activity projects = timesheetMenuRow("R12_FD", "fd-pass", 1, R.id.timesheet_listview);
        assertEquals(List.of("P-ALPHA 26", "P-BETA 2"), rows(projects.findViewById(R.id.timesheet_listview)));
        // The total is shown with one decimal, while the row hours have none.
        assertEquals("28.0", total(projects));
        assertEquals(List.of(26f, 2f), slices(projects));

        // Drilling into the first project splits its 26 hours into deliverables of 20 and 6.
        Activity deliverables = tapFirstRow(projects, R.id.timesheet_listview, R.id.t_deliverable_listview);
        assertEquals(List.of("Brake map 20", "ABS map 6"), rows(deliverables.findViewById(R.id.t_deliverable_listview)));
        assertEquals(List.of(20f, 6f), slices(deliverables));

        Activity activities = tapFirstRow(deliverables, R.id.t_deliverable_listview, R.id.t_activity_listview);
        // The first deliverable's 20 hours split 16 and 4 across activities; the quoted name shows
        // that double quotes in the data survive into the row text.
        assertEquals(List.of("R12 Layout 16", "R12 \"Check\" 4"), rows(activities.findViewById(R.id.t_activity_listview)));
        assertEquals("20.0", total(activities));
    }

    @Test
    public void anEntryReportWithoutHoursSaysSoAndOneWeekIsNoRange() throws Exception {
        // This user has no timesheet entries, so the screen shows a toast and its no-data view.
        Activity projects = timesheetMenuRow("R12_MGR", "mgr-pass", 1, R.id.timesheet_listview);
        assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, projects.findViewById(R.id.no_data).getVisibility());

        TextView start = projects.findViewById(R.id.start_week_tv);
        // Copying the end week into the start week makes a one-week span, which the Go button's
        // check rejects with this toast.
        start.setText(((TextView) projects.findViewById(R.id.end_week_tv)).getText());
        projects.findViewById(R.id.go).performClick();
        assertEquals("End week should be greater than start week.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void r7ApprovalReportsGoFromTheWeeksCountsDownToAnEmployeesActivities() throws Exception {
        Activity counts = timesheetMenuRow("R12_MGR", "mgr-pass", 2, R.id.status_listview);
        // Rejected has no weeks, and approved and submitted have equal counts, so each of those
        // two gets half.
        assertEquals(List.of("Approved 50 %", "Rejected 0 %", "Submitted 50 %"), rows(counts.findViewById(R.id.status_listview)));

        ListView statuses = counts.findViewById(R.id.status_listview);
        // Row 2 is Submitted; its screen lists each employee with submitted hours.
        statuses.getAdapter().getView(2, null, statuses).performClick();
        Activity employees = next(counts, R.id.staus_listView, R.id.no_data);
        ListView list = employees.findViewById(R.id.staus_listView);
        assertEquals(List.of("Adil Sen 13 Hrs", "Farid Khan 28 Hrs"), rows(list));
        // Pressing tick before any employee is checked is refused with a toast.
        shadowOf(employees).clickMenuItem(R.id.tick);
        assertEquals("Please choose username", ShadowToast.getTextOfLatestToast());

        ((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.user_name)).performClick();
        // With the second employee checked, tick opens that employee's project breakdown, where
        // the hours carry one decimal, unlike the entry report.
        shadowOf(employees).clickMenuItem(R.id.tick);
        Activity projects = next(employees, R.id.t_projects_listview, R.id.no_data);
        assertEquals(List.of("P-ALPHA 26.0", "P-BETA 2.0"), rows(projects.findViewById(R.id.t_projects_listview)));

        Activity deliverables = tapFirstRow(projects, R.id.t_projects_listview, R.id.t_deliverables_listview);
        assertEquals(List.of("Brake map 20", "ABS map 6"), rows(deliverables.findViewById(R.id.t_deliverables_listview)));

        Activity activities = tapFirstRow(deliverables, R.id.t_deliverables_listview, R.id.t_activities_listview);
        assertEquals(List.of("R12 Layout 16", "R12 \"Check\" 4"), rows(activities.findViewById(R.id.t_activities_listview)));
    }

    /** Ticking one employee, then another, and pressing tick opens the second employee's projects. */
    @Test
    public void tickingASecondEmployeeMovesTheChoiceToThem() throws Exception {
        Activity counts = timesheetMenuRow("R12_MGR", "mgr-pass", 2, R.id.status_listview);
        ListView statuses = counts.findViewById(R.id.status_listview);
        statuses.getAdapter().getView(2, null, statuses).performClick();
        Activity employees = next(counts, R.id.staus_listView, R.id.no_data);
        ListView list = employees.findViewById(R.id.staus_listView);
        // The test clicks the list's real child views rather than copies built by the adapter, so
        // it waits for both rows to be laid out first.
        TestBackend.waitUntil(() -> list.getChildCount() == 2);
        // Ticking the first employee and then the second leaves only the second chosen, as the
        // toolbar title and project rows below show.
        TestBackend.click(list.getChildAt(0).findViewById(R.id.user_name));
        TestBackend.click(list.getChildAt(1).findViewById(R.id.user_name));
        shadowOf(employees).clickMenuItem(R.id.tick);
        assertNotEquals("Please choose username", ShadowToast.getTextOfLatestToast());
        Activity projects = next(employees, R.id.t_projects_listview, R.id.no_data);
        assertEquals("Farid Khan", ((Toolbar) projects.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("P-ALPHA 26.0", "P-BETA 2.0"), rows(projects.findViewById(R.id.t_projects_listview)));
    }
}

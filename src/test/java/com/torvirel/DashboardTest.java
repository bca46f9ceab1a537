/*
 * Checks that each navigation entry opens its screen. One test covers the dashboard rows, the
 * other the two-entry chooser and the legacy home grid that its first entry leads to. Each click
 * is followed by assertOpens on the same source screen, and entries are paired with their expected
 * screens through parallel arrays.
 */
package com.torvirel;

import static com.torvirel.TestBackend.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torvirel.PSO.PackageRecyclerview.PSORecyclerview;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.cordys.PRReports.activity.PRReports_;
import com.torvirel.cordys.inbox.activities.InboxActivity_;
import com.torvirel.cordys.timesheet.activities.HomeActivity_;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.cordys.timesheet.activities.PRMainScreen_;
import com.torvirel.cordys.timesheet.activities.SummaryActivity_;
import com.torvirel.cordys.timesheet.activities.TimesheetMainScreen_;
import com.torvirel.holiday_permit.Activity_Holiday_list;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * C3: every entry of the dashboard, the chooser and the legacy home opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The intent from startSignedIn, used to start the dashboard.
     */
    private Intent dashboard;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        dashboard = TestBackend.startSignedIn();
    }

    /**
     * The screen the click started, set up as the app would start it.
     */
    private static void assertOpens(Activity from, Class<?> screen) throws Exception {
        // asSubclass throws ClassCastException if the expected class is not an Activity.
        TestBackend.next(from, screen.asSubclass(Activity.class));
    }

    @Test
    public void dashboardRowsOpenTheirScreens() throws Exception {
        NewDashboard_ screen = Robolectric.buildActivity(NewDashboard_.class, dashboard).setup().get();
        // Parallel arrays: rows[i] must open opens[i], so both must keep the same order and
        // length.
        int[] rows = {R.id.timesheet_tr, R.id.pr_tr, R.id.holiday_tr, R.id.pso, R.id.travel};
        Class<?>[] opens = {TimesheetMainScreen_.class, PRMainScreen_.class, Activity_Holiday_list.class,
                PSORecyclerview.class, FrontPageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Clicks and checks run one entry at a time, so each check reads the screen that that
            // entry's click started.
            screen.findViewById(rows[i]).performClick();
            assertOpens(screen, opens[i]);
        }
    }

    @Test
    public void chooserAndLegacyHomeOpenTheirScreens() throws Exception {
        MainActivity_ chooser = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ListView choices = chooser.findViewById(R.id.home_grid);
        // The chooser offers exactly two entries.
        assertEquals(2, choices.getAdapter().getCount());
        clickRow(choices, 1);
        assertOpens(chooser, TeamCenterLoginActivity_.class);
        clickRow(choices, 0);
        // The legacy home's intent is taken directly so that the legacy home can be started with
        // it below.
        Intent home = shadowOf(chooser).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());

        HomeActivity_ legacy = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        ListView grid = legacy.findViewById(R.id.home_grid);
        Class<?>[] opens = {InboxActivity_.class, PRReports_.class, SummaryActivity_.class};
        // Every grid entry has an expected screen; an extra or missing entry fails here.
        assertEquals(opens.length, grid.getAdapter().getCount());
        for (int i = 0; i < opens.length; i++) {
            clickRow(grid, i);
            assertOpens(legacy, opens[i]);
        }
    }
}

package com.torvirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.TeamCenterHomeActivity_;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionGatewayActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * TC1-TC12: Teamcenter sign-in, home and deliverable management, from the chooser against
 * stubs/server (data: src/test/backend/teamcenter.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamcenterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /** The chooser's "Team Center" item, the sign-in screen it opens, the fields typed and Sign in pressed. */
    private static TeamCenterLoginActivity_ signIn(String user, String password) {
        MainActivity_ chooser = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ListView items = chooser.findViewById(R.id.home_grid);
        shadowOf(items).performItemClick(1);
        TeamCenterLoginActivity_ login = Robolectric.buildActivity(TeamCenterLoginActivity_.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) login.findViewById(R.id.etxt_password)).setText(password);
        login.findViewById(R.id.btn_sign_up).performClick();
        return login;
    }

    /** Signs in and opens the screen the home's row starts. */
    private static Intent home(String user, String password, int row) throws Exception {
        TeamCenterLoginActivity_ login = signIn(user, password);
        TestBackend.waitUntil(login::isFinishing);
        TeamCenterHomeActivity_ home = Robolectric.buildActivity(TeamCenterHomeActivity_.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        home.findViewById(row).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out by its adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void signInStoresTheTeamcenterUserAndOpensTheHome() throws Exception {
        TeamCenterLoginActivity_ login = signIn("t15pm", "t15-pass");
        TestBackend.waitUntil(login::isFinishing);

        assertEquals(TeamCenterHomeActivity_.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Session session = new Session(login);
        assertEquals("T15PM", session.getUserData().get("User_id"));
        assertEquals("Program Manager", session.getUserData().get("user_role"));
        assertEquals("Programs", session.getUserData().get("user_group"));
    }

    @Test
    public void wrongPasswordStaysOnSignIn() throws Exception {
        TeamCenterLoginActivity_ login = signIn("T15PM", "not-it");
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
        assertEquals("T15P1", gateways.getStringExtra("project_id"));
        assertEquals("T15PM", new Session(list).getRole().get("user_project_role"));
    }
}

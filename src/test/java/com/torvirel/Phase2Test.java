/*
 * Robolectric tests that sign in through the login screen against a stub server from TestBackend,
 * then drive the risk-management, part-detail and weight-management screens and check both what
 * the lists show and what the server's store holds afterwards. The setup runs before each test and
 * leaves a built home activity, from which every test navigates by clicking a row layout and
 * taking the activity that click started. List rows are read as the joined texts of views the
 * adapter inflates, and the tests poll with TestBackend.waitUntil because replies arrive
 * asynchronously. Screens started for a result do not report back on their own here, so each test
 * feeds the finished screen's result code back with receiveResult before checking the reloaded
 * list.
 */
package com.torvirel;

import static com.torvirel.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.activities.CreateRisk;
import com.torvirel.phase2.risk_management.activities.EditRisk;
import com.torvirel.phase2.risk_management.activities.Filter;
import com.torvirel.phase2.risk_management.activities.ProjectListRM;
import com.torvirel.phase2.risk_management.activities.RiskList;
import com.torvirel.phase2.risk_management.fragments.AnalysisFragment;
import com.torvirel.phase2.risk_management.fragments.IdentificationFragment;
import com.torvirel.phase2.risk_management.fragments.RiskControlFragment;
import com.torvirel.phase2.view_part_details.activity.SelectRevisionActivity_;
import com.torvirel.phase2.view_part_details.activity.VPartDetailsActivity_;
import com.torvirel.phase2.view_part_details.activity.VPartSearchActivity_;
import com.torvirel.phase2.weight_management.activity.WMPartDetailsActivity_;
import com.torvirel.phase2.weight_management.activity.WMPartListActivity_;
import com.torvirel.phase2.weight_management.activity.WMProjectListActivity_;
import com.torvirel.server.StubServer;
import com.torvirel.teamcenter.TeamCenterHomeActivity_;
import com.torvirel.teamcenter.TeamCenterLoginActivity_;

import android.support.design.widget.TabLayout;

import com.victor.loading.rotate.RotateLoading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * RM1-RM6, VP1, WM1-WM3: from the Teamcenter sign-in and home, against stubs/server with the
 * projects, risks and parts of src/test/backend/phase2.json.
 */
@RunWith(RobolectricTestRunner.class)
public class Phase2Test {

    /**
     * Kept so tests can read the server's store and compare saved risks with what the screens
     * sent.
     */
    private StubServer server;
    /**
     * Built fresh in the setup of each test; every test starts its navigation from this screen.
     */
    private TeamCenterHomeActivity_ home;

    @Before
    public void signInToTeamcenter() throws Exception {
        // The stub server must be up before the login screen sends its request.
        server = TestBackend.start();
        TeamCenterLoginActivity_ login = Robolectric.buildActivity(TeamCenterLoginActivity_.class).setup().get();
        ((EditText) login.findViewById(R.id.etxt_username)).setText("P2ENG");
        ((EditText) login.findViewById(R.id.etxt_password)).setText("p2-pass");
        // The sign-in is answered asynchronously, so the next line polls until the login screen
        // has started its next activity.
        login.findViewById(R.id.btn_sign_up).performClick();
        // Peek leaves the intent in place for the next line to take.
        TestBackend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the home screen is built with whatever
        // extras the login screen put in it.
        home = Robolectric.buildActivity(TeamCenterHomeActivity_.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
    }

    /** The texts of each row of the list, the row's text views joined by " | ". */
    private static List<String> rows(ListView list) {
        // On a null adapter the loop does not run and the result is an empty list, which lets
        // callers poll before a screen has loaded.
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so the
            // result follows the adapter's data rather than only the rows laid out on screen.
            rows.add(texts(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The view's texts, the empty ones left out, joined by " | ". */
    private static String texts(View view) {
        // Copied into a list owned here so that removeIf can edit it.
        List<String> texts = new ArrayList<>(TestBackend.texts(view));
        // Dropping empty texts keeps separators from doubling: texts "Hinge supplier late", "" and
        // "Active" give "Hinge supplier late | Active".
        texts.removeIf(String::isEmpty);
        return String.join(" | ", texts);
    }

    /** Runs what the screens posted, layout passes included. */
    private static void settle() {
        // Advances the main looper's clock by 100 ms and runs every message due in that window,
        // delayed posts included.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Returns the first row that contains the text as a substring, so "CHASSIS" matches "CHASSIS
     * REFRESH"; with no match it fails with the rows it searched.
     */
    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    /** RM1: the risk-management project list of the home screen, loaded. */
    private ProjectListRM projects() throws Exception {
        // next(home, ProjectListRM.class) yields the ProjectListRM started by this click, which
        // the test then drives directly.
        home.findViewById(R.id.risk_management_layout).performClick();
        ProjectListRM projects = next(home, ProjectListRM.class);
        ListView list = projects.findViewById(R.id.project_list);
        // The adapter is set only once the projects have arrived, so a non-null adapter means the
        // list is loaded.
        TestBackend.waitUntil(() -> list.getAdapter() != null);
        return projects;
    }

    /** RM2: the risks of one project, opened from its row of the project list. */
    private RiskList risks(String projectName) throws Exception {
        ProjectListRM projects = projects();
        ListView list = projects.findViewById(R.id.project_list);
        // Clicks the row view itself, so this relies on a click listener the adapter sets on each
        // row rather than on the list's item-click listener.
        list.getAdapter().getView(indexOf(rows(list), projectName), null, list).performClick();
        RiskList risks = next(projects, RiskList.class);
        // With null the wait ends when loading stops, so a project with no risks returns as well.
        waitForRisks(risks, null);
        return risks;
    }

    /** Waits until the risk list shows a row holding the text (or, for null, any reply: the loading stopped). */
    private static void waitForRisks(RiskList risks, String text) throws Exception {
        ListView list = risks.findViewById(R.id.risk_listview);
        RotateLoading loading = risks.findViewById(R.id.rotateloading);
        // A non-null text waits for a row holding it; after a reload, old rows could already meet
        // a loading-stopped check, so callers pass the text they expect to appear.
        TestBackend.waitUntil(() -> text == null
                ? !loading.isStart()
                : rows(list).stream().anyMatch(row -> row.contains(text)));
    }

    /**
     * Looks the risk up by item_id while holding the store's lock, returns a deep copy so later
     * assertions read a snapshot, and fails if no stored risk has that id.
     */
    private JsonObject storedRisk(String itemId) {
        synchronized (server.getStore()) {
            for (JsonElement risk : server.getStore().list("rm_risks")) {
                if (risk.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                    return risk.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new AssertionError("no risk " + itemId);
    }

    @Test
    public void rm1ProjectListShowsTheUsersProjectsAndSearchesThem() throws Exception {
        ProjectListRM projects = projects();
        ListView list = projects.findViewById(R.id.project_list);
        // Order as the server's projects arrive; every later test that opens a project by name
        // relies on these three.
        assertEquals(List.of("BODY PLATFORM", "CHASSIS REFRESH", "CABIN UPGRADE"), rows(list));

        EditText search = projects.findViewById(R.id.search);
        search.setText("zzz");
        // A search matching nothing shows the no_project view instead of rows.
        assertEquals(View.VISIBLE, projects.findViewById(R.id.no_project).getVisibility());
        // "chassis" matching "CHASSIS REFRESH" shows that the search ignores case.
        search.setText("chassis");
        assertEquals(List.of("CHASSIS REFRESH"), rows(list));

        // After filtering, position 0 is CHASSIS REFRESH, so the extras checked below must be that
        // project's id and the signed-in user.
        list.getAdapter().getView(0, null, list).performClick();
        Intent risks = shadowOf(projects).getNextStartedActivity();
        assertEquals(RiskList.class.getName(), risks.getComponent().getClassName());
        assertEquals("P2T2", risks.getStringExtra("project_id"));
        assertEquals("P2ENG", risks.getStringExtra("userId"));
    }

    @Test
    public void rm2RiskListShowsTheProjectsRisksWithTheirStatus() throws Exception {
        RiskList risks = risks("BODY PLATFORM");
        ListView list = risks.findViewById(R.id.risk_listview);
        assertEquals(List.of("Hinge supplier late | Active", "Paint line capacity | Disqualified",
                "Steel price rise | Active"), rows(list));
        // Position 1 is the Disqualified risk, the one whose status icon must show.
        View disqualified = list.getAdapter().getView(1, null, list).findViewById(R.id.status_icon);
        assertEquals(View.VISIBLE, disqualified.getVisibility());
    }

    @Test
    public void rm3CreateRiskRefusesAnEmptyStatementThenSavesTheRisk() throws Exception {
        RiskList risks = risks("CHASSIS REFRESH");
        // This project has no stored risks, so the list shows its empty view; the created risk is
        // then the only row.
        assertEquals(View.VISIBLE, risks.findViewById(R.id.no_risk_found).getVisibility());
        shadowOf(risks).clickMenuItem(R.id.add_risk);
        CreateRisk create = next(risks, CreateRisk.class);

        // Lets the create screen fill its spinners before the first save attempt.
        settle();
        shadowOf(create).clickMenuItem(R.id.tick);
        // With nothing filled the gateway is reported first, and after choosing one the statement
        // is next, so the checks run in that order.
        assertEquals("Please select gateway", ShadowToast.getTextOfLatestToast());
        // spinner positions: the hint is 0, a list's entries follow
        ((Spinner) create.findViewById(R.id.gateway_spinner)).setSelection(4);
        settle();
        shadowOf(create).clickMenuItem(R.id.tick);
        assertEquals("Please fill risk statement", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.risk_statement_edit)).setText("Axle casting porosity");
        ((Spinner) create.findViewById(R.id.category_spinner)).setSelection(3);
        // Settling after the category lets the sub-category spinner be refilled for it before its
        // position is chosen.
        settle();
        ((Spinner) create.findViewById(R.id.sub_category_spinner)).setSelection(3);
        ((EditText) create.findViewById(R.id.risk_threshold_edit)).setText("2 %");
        ((EditText) create.findViewById(R.id.risk_rootcause_edit)).setText("New foundry");
        ((EditText) create.findViewById(R.id.risk_trigger_edit)).setText("X-ray rejects");
        ((Spinner) create.findViewById(R.id.risk_probability_spinner)).setSelection(4);
        ((Spinner) create.findViewById(R.id.risk_impact_spinner)).setSelection(5);
        ((Spinner) create.findViewById(R.id.response_strategy_spinner)).setSelection(4);
        ((EditText) create.findViewById(R.id.contingeny_plan_edit)).setText("Second foundry");
        ((EditText) create.findViewById(R.id.fall_back_plan_edit)).setText("Machined part");
        settle();
        shadowOf(create).clickMenuItem(R.id.tick);
        // The save is asynchronous; the screen finishes only after it.
        TestBackend.waitUntil(create::isFinishing);
        // The same result code is handed back to the list below, which reloads on it.
        assertEquals(6, shadowOf(create).getResultCode());

        // Delivers the create screen's result to the list, as Robolectric does not, so the list
        // reloads and shows the new risk.
        shadowOf(risks).receiveResult(shadowOf(risks).getNextStartedActivityForResult().intent, 6, new Intent());
        waitForRisks(risks, "Axle casting porosity");
        assertEquals(List.of("Axle casting porosity | Identified"), rows(risks.findViewById(R.id.risk_listview)));
        // The loop keeps the last risk of project P2T2; since that project had none before, it is
        // the one just created.
        JsonObject saved = null;
        synchronized (server.getStore()) {
            for (JsonElement risk : server.getStore().list("rm_risks")) {
                if (risk.getAsJsonObject().get("project_id").getAsString().equals("P2T2")) {
                    saved = risk.getAsJsonObject().getAsJsonObject("risk_details");
                }
            }
        }
        assertEquals("CV", saved.get("e2_Gateway").getAsString());
        assertEquals("Technical and performance Risk (TP)", saved.get("e2_RiskCategory").getAsString());
        assertEquals("Process (PR)", saved.get("e2_RiskSubCategory").getAsString());
        // Medium probability, High impact
        assertEquals("High", saved.get("e2_Risk_Rank").getAsString());
        assertEquals("P2ENG", saved.get("owning_user").getAsString());
    }

    /** RM4 and RM5: the risk of CABIN UPGRADE opened for editing, its CFT list loaded. */
    private EditRisk editRisk(RiskList risks) throws Exception {
        // Unlike the project list, the risk list is driven through performItemClick, its
        // item-click listener.
        ListView list = risks.findViewById(R.id.risk_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EditRisk edit = next(risks, EditRisk.class);
        settle();
        // Waits until loading has stopped and the fragment's statement field has been filled; the
        // fragments expose their views and values as static fields, which the tests read and set
        // directly.
        TestBackend.waitUntil(() -> !edit.<RotateLoading>findViewById(R.id.rotateloading).isStart()
                && !IdentificationFragment.risk_statement_edit.getText().toString().isEmpty());
        return edit;
    }

    @Test
    public void rm4EditRiskSavesEveryTabAndTheListShowsIt() throws Exception {
        RiskList risks = risks("CABIN UPGRADE");
        EditRisk edit = editRisk(risks);

        // An emptied statement must block the save with the same toast as on the create screen.
        IdentificationFragment.risk_statement_edit.setText("");
        shadowOf(edit).clickMenuItem(R.id.tick);
        assertEquals("Please fill risk statement", ShadowToast.getTextOfLatestToast());

        IdentificationFragment.risk_statement_edit.setText("Seat frame 2 kg over target");
        // Position 1 is the lowest probability; settling lets the fragment recompute its rank
        // before the assertion.
        AnalysisFragment.probability_spinner.setSelection(1);
        settle();
        // Very Low probability, Medium impact
        assertEquals("Low", AnalysisFragment.risk_rank);
        shadowOf(edit).clickMenuItem(R.id.tick);
        TestBackend.waitUntil(edit::isFinishing);
        // The edit screen finishes with result code 4, which the list is given back below.
        assertEquals(4, shadowOf(edit).getResultCode());

        JsonObject risk = storedRisk("T3-1");
        JsonObject details = risk.getAsJsonObject("risk_details");
        assertEquals("Seat frame 2 kg over target", details.get("e2_RiskStatement").getAsString());
        assertEquals("Low", details.get("e2_Risk_Rank").getAsString());
        // The fields not touched here must come back as stored, so the save sends every tab and
        // not only the changed ones.
        assertEquals("Weight (WT)", details.get("e2_RiskSubCategory").getAsString());
        // The status is read from the risk itself, not from its risk_details.
        assertEquals("Identified", risk.get("e2_RiskStatus").getAsString());
        assertEquals("Fortnightly", details.get("e2_RiskTrackingSchedule").getAsString());
        assertEquals("true", details.get("e2_ReviewLvl1_B").getAsString());
        assertEquals("Plan T3-1", details.get("e2_RiskContingencyPlan").getAsString());

        // Feeding the result back makes the list reload; waiting for the new statement shows the
        // edit reached it.
        shadowOf(risks).receiveResult(shadowOf(risks).getNextStartedActivityForResult().intent, 4, new Intent());
        waitForRisks(risks, "Seat frame 2 kg over target");
    }

    @Test
    public void rm5RiskControllerAndManagerArePickedFromTheProjectsCft() throws Exception {
        EditRisk edit = editRisk(risks("CABIN UPGRADE"));
        // For f = 0 the controller field takes the first CFT member, for f = 1 the manager field
        // takes the second; the dialog must list the same two rows both times.
        String[] picks = {"Priya Nair", "Kiran Rao"};
        TextView[] fields = {RiskControlFragment.risk_controller_edit, RiskControlFragment.risk_manager_edit};
        for (int f = 0; f < 2; f++) {
            fields[f].performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView cft = dialog.findViewById(R.id.cft_listView);
            List<String> rows = rows(cft);
            assertEquals(List.of("Priya Nair | BIW", "Kiran Rao | Trims"), rows);
            ((CheckBox) cft.getAdapter().getView(f, null, cft).findViewById(com.torvirel.data.R.id.checkbox)).setChecked(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        assertEquals("Priya Nair", RiskControlFragment.risk_controller_edit.getText().toString());
        // Only the end of the manager text is checked here; below, the stored value must equal the
        // whole text shown.
        assertTrue(RiskControlFragment.risk_manager_edit.getText().toString().endsWith("Kiran Rao"));

        shadowOf(edit).clickMenuItem(R.id.tick);
        TestBackend.waitUntil(edit::isFinishing);
        JsonObject details = storedRisk("T3-1").getAsJsonObject("risk_details");
        assertEquals("Priya Nair", details.get("e2_RiskController").getAsString());
        assertEquals(RiskControlFragment.risk_manager_edit.getText().toString(), details.get("e2_RiskManager").getAsString());
    }

    /** RM4: the user opens T3-1, whose PL review is stored as done, and its Risk Review Level tab shows PL review ticked. */
    @Test
    public void rm4EditRiskShowsTheStoredReviewLevelsTicked() throws Exception {
        // The precondition, read from the store before the screen opens: this risk's first review
        // level is stored as done.
        assertEquals("true", storedRisk("T3-1").getAsJsonObject("risk_details").get("e2_ReviewLvl1_B").getAsString());
        EditRisk edit = editRisk(risks("CABIN UPGRADE"));
        TabLayout tabs = edit.findViewById(R.id.tabs);
        // Tab 3 is the review-level tab, as its title is checked below.
        tabs.getTabAt(3).select();
        settle();

        assertEquals("Risk Review Level", tabs.getTabAt(3).getText().toString());
        assertTrue("PL review not ticked", ((CheckBox) edit.findViewById(R.id.pl_review_checkbox)).isChecked());
        // A ticked review also shows its edit field.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pl_review_edit).getVisibility());
    }

    /** Ticks the option in the grid of one group of the filter screen. */
    private static void tick(Filter filter, int group, int grid, String option) {
        // Expanding and selecting the group, then settling, lays out its grid so the RecyclerView
        // has children to search.
        ExpandableListView groups = filter.findViewById(R.id.expandable_listview);
        groups.expandGroup(group);
        groups.setSelectedGroup(group);
        settle();
        RecyclerView recycler = filter.findViewById(grid);
        // Only children laid out now are searched; an option not laid out is not found and the
        // helper fails.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            CheckBox box = recycler.getChildAt(i).findViewById(R.id.filter_checkbox);
            if (box.getText().toString().equals(option)) {
                box.performClick();
                return;
            }
        }
        throw new AssertionError(option + " not in the filter");
    }

    @Test
    public void rm6FilterNarrowsTheRiskList() throws Exception {
        RiskList risks = risks("BODY PLATFORM");
        // Each pair is a group index of the filter screen, as text, and the option to tick in it;
        // grids and expected hold the grid and the rows wanted for the same index.
        String[][] filters = {{"6", "Active"}, {"5", "KO"}, {"3", "Supplies (SU)"}, {"2", "Process (PR)"}, {"0", "PM"}};
        int[] grids = {R.id.status_recylerview, R.id.gateway_recyclerview, R.id.external_risk_recyclerview,
                R.id.technical_recyclerview, R.id.risk_review_recyclerview};
        List<List<String>> expected = List.of(
                List.of("Hinge supplier late | Active", "Steel price rise | Active"),
                List.of("Hinge supplier late | Active"),
                List.of("Steel price rise | Active"),
                List.of("Paint line capacity | Disqualified"),
                // PM: no review level ticked
                List.of("Paint line capacity | Disqualified", "Steel price rise | Active"));
        // Each pass opens a new filter screen from the list, ticks one option, confirms, and
        // passes the filter's result intent back to the list.
        for (int f = 0; f < filters.length; f++) {
            shadowOf(risks).clickMenuItem(R.id.filter_risk);
            Filter filter = next(risks, Filter.class);
            tick(filter, Integer.parseInt(filters[f][0]), grids[f], filters[f][1]);
            shadowOf(filter).clickMenuItem(R.id.tick);
            // The filter finishes with result code 5; its result intent carries the choice the
            // list applies.
            assertEquals(5, shadowOf(filter).getResultCode());
            shadowOf(risks).receiveResult(shadowOf(risks).getNextStartedActivityForResult().intent, 5,
                    shadowOf(filter).getResultIntent());
            ListView list = risks.findViewById(R.id.risk_listview);
            List<String> wanted = expected.get(f);
            // Waits until the rows are exactly the expected ones, order included.
            TestBackend.waitUntil(() -> rows(list).equals(wanted));
        }
    }

    @Test
    public void vp1PartSearchOpensARevisionAndItsDetailTabs() throws Exception {
        home.findViewById(R.id.part_details_layout).performClick();
        VPartSearchActivity_ search = next(home, VPartSearchActivity_.class);
        // The search runs without any typed input.
        search.findViewById(R.id.btn_search).performClick();
        SelectRevisionActivity_ revision = next(search, SelectRevisionActivity_.class);
        // btn_no_result leads on to the part's details here.
        revision.findViewById(R.id.btn_no_result).performClick();
        VPartDetailsActivity_ details = next(revision, VPartDetailsActivity_.class);
        TabLayout tabs = details.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The tab titles exactly as the screen shows them, spelling included.
        assertEquals(List.of("Part", "CDMM/Sourcing", "Supplier/Colloborator", "Others"), titles);
        assertEquals("U602-CS-10292/005", ((TextView) details.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void wm1To3WeightManagementListsProjectsPartsAndAPartsWeights() throws Exception {
        home.findViewById(R.id.weight_management_layout).performClick();
        WMProjectListActivity_ projects = next(home, WMProjectListActivity_.class);
        ListView list = projects.findViewById(R.id.project_list);
        // As in the risk list, a non-null adapter means the projects have loaded.
        TestBackend.waitUntil(() -> list.getAdapter() != null);
        assertEquals(List.of("BODY PLATFORM", "CHASSIS REFRESH", "CABIN UPGRADE"), rows(list));
        EditText search = projects.findViewById(R.id.search);
        search.setText("zzz");
        assertEquals(View.VISIBLE, projects.findViewById(R.id.no_project).getVisibility());
        search.setText("body");
        assertEquals(List.of("BODY PLATFORM"), rows(list));

        // Position 0 is BODY PLATFORM after the search for "body".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        WMPartListActivity_ parts = next(projects, WMPartListActivity_.class);
        ListView partList = parts.findViewById(R.id.part_list);
        TestBackend.waitUntil(() -> partList.getAdapter() != null);
        assertEquals(List.of("T1-101  Door panel", "T1-102  Hood"), rows(partList));

        partList.performItemClick(partList.getAdapter().getView(0, null, partList), 0, 0);
        WMPartDetailsActivity_ part = next(parts, WMPartDetailsActivity_.class);
        // The part details screen shows all weights in one text view, one per line.
        assertEquals("T1-101 Door panel\nTarget weight: 4.2 kg\nCAD weight: 4.5 kg\nActual weight: 4.6 kg",
                ((TextView) part.findViewById(R.id.part_weights)).getText().toString());

        // a project without parts
        search.setText("cabin");
        // The project list is still alive after the part screens, so its search field filters
        // again and position 0 becomes CABIN UPGRADE.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        WMPartListActivity_ none = next(projects, WMPartListActivity_.class);
        // A project without parts shows the no_part view once its reply is in.
        TestBackend.waitUntil(() -> none.findViewById(R.id.no_part).getVisibility() == View.VISIBLE);
        assertTrue(rows(none.findViewById(R.id.part_list)).isEmpty());
    }
}

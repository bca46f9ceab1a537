/*
 * Tests the app's PR approval, clarification and eMPDS inbox screens under Robolectric, against a
 * test backend whose Store they read and edit directly. Each test walks the screens the way a user
 * would, from the dashboard's PR menu or the legacy home's inbox folders. It clicks rows and
 * buttons, polls with TestBackend.waitUntil until replies show, then checks shown text, toasts,
 * downloaded files or stored records. The helpers at the end move between screens: next opens the
 * screen an activity started, texts flattens visible text including adapter rows, and record
 * returns a copy of a stored record.
 */
package com.torvirel;

import static com.torvirel.TestBackend.clickRow;
import static com.torvirel.TestBackend.open;
import static com.torvirel.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cordys.inbox.activities.ClarificationActivity_;
import com.torvirel.cordys.inbox.activities.ClarificationTaskActivity_;
import com.torvirel.cordys.inbox.activities.DMActivity_;
import com.torvirel.cordys.inbox.activities.PrimaryDocumentsActivity_;
import com.torvirel.cordys.inbox.activities.PurchaseRequisitionActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * I1-I14: PR approvals, clarifications and the eMPDS inbox, from the screens the app opens them
 * with, against stubs/server on the records of src/test/backend/inbox.json (signed in as ANU).
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /**
     * The backend's record store; every read or edit in this class holds its monitor.
     */
    private Store store;
    /**
     * Intent for the signed-in dashboard, from startSignedIn, which prMenu opens afresh each time
     * it is called.
     */
    private Intent dashboard;

    /**
     * Runs before every test: a fresh backend and store, a signed-in dashboard intent, and storage
     * write permission granted so downloads go ahead without a prompt; the one test that checks
     * the prompt denies it again first.
     */
    @Before
    public void setUp() throws Exception {
        store = TestBackend.start().getStore();
        dashboard = TestBackend.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // --- I1 - I6: PR approvals -------------------------------------------------------------

    @Test
    public void approvalsListShowsThePrsWaitingForMe() throws Exception {
        // The list's rows must carry the "PR : " label with the number and the description, while
        // the excluded records must be absent from every row.
        String shown = texts(prMenu(R.id.pr_approval_tr));
        assertTrue(shown, shown.contains("PR : IBX1") && shown.contains("Brackets for test rig"));
        assertFalse("another approver's PR or an eMPDS task", shown.contains("IBX4") || shown.contains("TEMP"));
    }

    @Test
    public void clarificationListShowsThePrQuestionsAskedOfMe() throws Exception {
        String shown = texts(prMenu(R.id.pr_clari_tr));
        assertTrue(shown, shown.contains("PR #IBX2# - Cable ties") && shown.contains("Which colour?"));
        assertFalse("answered or eMPDS clarifications", shown.contains("Is the rig booked?") || shown.contains("Which revision?"));
    }

    @Test
    public void prScreenShowsHeaderAmountsDocumentsAndSignature() throws Exception {
        // Amounts show as a currency code plus two decimals, so a stored 300 reads "INR 300.00".
        Activity pr = openPr("IBX1");
        assertEquals("Brackets for test rig", text(pr, R.id.description));
        assertEquals("INR 300.00", text(pr, R.id.total_value));
        assertEquals("INR 700.00", text(pr, R.id.budget_balance));
        // the counts come with the documents' own reply
        TestBackend.waitUntil(() -> !text(pr, R.id.workflow_doc_count).isEmpty());
        assertEquals("2", text(pr, R.id.workflow_doc_count));
        assertEquals("1", text(pr, R.id.clarification_doc_count));
        assertEquals("Anu Das", text(pr, R.id.signature));
        assertEquals("In Progress", text(pr, R.id.signature_status));
    }

    @Test
    public void approvingMovesThePrToTheNextApprover() throws Exception {
        // Kept so the result of the PR screen can be handed back to this list afterwards.
        Activity list = prMenu(R.id.pr_approval_tr);
        Activity pr = openPr(list, "IBX2");
        pr.findViewById(R.id.approve).performClick();
        submit("Fine by me");
        // The PR screen finishes only after the approval reply, so the record is read after that
        // point.
        TestBackend.waitUntil(pr::isFinishing);
        JsonObject record = record("prs", "requisition_no", "IBX2");
        assertEquals("APPROVED", record.get("status").getAsString());
        assertEquals("VEL", record.get("approver").getAsString());
        // Index 1 is the second signature step, the one the signed-in user acts on.
        JsonObject step = record.getAsJsonArray("signatures").get(1).getAsJsonObject();
        assertEquals("3", step.get("remarks_status").getAsString());
        assertEquals("Fine by me", step.get("remarks_comments").getAsString());

        // Robolectric does not deliver activity results by itself, so RESULT_OK is passed back for
        // the intent the list started for result; the list is then expected to reload without
        // IBX2.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestBackend.waitUntil(() -> texts(list).contains("IBX1"));
        assertFalse(texts(list).contains("IBX2"));
    }

    @Test
    public void rejectingNeedsARemarkAndEndsTheWorkflow() throws Exception {
        Activity pr = openPr("IBX3");
        pr.findViewById(R.id.reject).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive action stays disabled while the remark is empty, so a blank reject cannot
        // be sent; submit then types into the dialog's own input.
        assertFalse("reject with an empty remark", dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        submit("No budget left");
        TestBackend.waitUntil(pr::isFinishing);
        JsonObject record = record("prs", "requisition_no", "IBX3");
        assertEquals("REJECT", record.get("status").getAsString());
        // A rejected PR is left with an empty approver rather than a next one.
        assertEquals("", record.get("approver").getAsString());
        assertEquals("No budget left", record.getAsJsonArray("signatures").get(1).getAsJsonObject()
                .get("remarks_comments").getAsString());
    }

    @Test
    public void lineItemsListTheItemsWithTheirAmounts() throws Exception {
        Activity pr = openPr("IBX1");
        pr.findViewById(R.id.btn_line_items).performClick();
        Activity items = next(pr);
        // Rows arrive asynchronously, and rows reports 0 until an adapter is set, so polling for 2
        // waits for the full load.
        TestBackend.waitUntil(() -> rows(items, R.id.line_items) == 2);
        String shown = texts(items);
        assertTrue(shown, shown.contains("Item No: IT1") && shown.contains("Description: Bolt set")
                && shown.contains("Total: INR 100.00"));
    }

    @Test
    public void signatureStatusListsTheStepsInOrder() throws Exception {
        Activity pr = openPr("IBX1");
        pr.findViewById(R.id.btn_status_signature).performClick();
        Activity signatures = next(pr);
        // "(?s)" lets each ".*" span the newlines that texts puts between views, so the pattern
        // checks the labels' order across all 4 rows.
        TestBackend.waitUntil(() -> rows(signatures, R.id.signature_statuses) == 4);
        String shown = texts(signatures);
        assertTrue(shown, shown.matches("(?s).*Initiated.*Vel Mani.*Raised.*Recommended By.*Anu Das.*Sanctioned By.*Cleared By.*"));
    }

    // --- I7 - I10: clarifications and their documents -------------------------------------

    @Test
    public void clarificationTabsListQuestionsAndDocumentsAndDownloadOneOnceStorageIsAllowed() throws Exception {
        // Denied here, unlike in every other test, so that the first download click has to ask for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity pr = openPr("IBX1");
        pr.findViewById(R.id.clarification_doc).performClick();
        Activity tabs = next(pr);
        TestBackend.waitUntil(() -> texts(tabs).contains("Plan") && texts(tabs).contains("Note")
                && texts(tabs).contains("Is the rig booked?"));
        String shown = texts(tabs);
        assertTrue(shown, shown.contains("Is the rig booked?") && shown.contains("VEL - Vel Mani")
                && shown.contains("Note") && shown.contains("Quote"));

        // Picks, among all the tabs' list views, the one whose rows include "Quote"; if several
        // match, the last one found wins.
        ListView workflowDocs = null;
        for (ListView list : lists(tabs.getWindow().getDecorView())) {
            if (texts(list).contains("Quote")) {
                workflowDocs = list;
            }
        }
        // The click only asks for permission; the test fetches that request, grants it in the
        // shadow application and replays the grant into onRequestPermissionsResult, since
        // Robolectric does not call it on its own.
        clickRow(workflowDocs, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(tabs).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tabs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        File file = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs/quote_ibx1.txt");
        // The download runs in the background, so the test polls until the file has content, then
        // reads it as UTF-8.
        TestBackend.waitUntil(() -> file.length() > 0);
        assertEquals("Quote of IBX1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void seekingAClarificationAsksThePickedUser() throws Exception {
        Activity pr = openPr("IBX1");
        pr.findViewById(R.id.clarification_).performClick();
        Activity tabs = next(pr);
        // visible only searches views that are shown, so a button with the same id on a hidden
        // part of the tabs is skipped.
        visible(tabs.getWindow().getDecorView(), R.id.btn_seek_clarification).performClick();
        Activity pick = next(tabs);
        ((EditText) pick.findViewById(R.id.search_q)).setText("ve");
        // Two letters are refused with a toast before any search is made.
        pick.findViewById(R.id.search_btn).performClick();
        assertEquals("Please enter min 3 char to search", ShadowToast.getTextOfLatestToast());
        Activity seek = pickVel(pick);
        assertEquals("Vel Mani", text(seek, R.id.txt_to));
        // With an empty remark, the click only sets an error on the field and the screen stays
        // open.
        seek.findViewById(R.id.btn_seek_clarification).performClick();
        assertEquals("Remarks is mandatory", String.valueOf(((TextView) seek.findViewById(R.id.txt_clarification)).getError()));
        ((EditText) seek.findViewById(R.id.txt_clarification)).setText("Can the rig take 2 t?");
        seek.findViewById(R.id.btn_seek_clarification).performClick();
        TestBackend.waitUntil(seek::isFinishing);
        assertEquals("Submitted for clarification.", ShadowToast.getTextOfLatestToast());
        // The new clarification is found by its question text and must carry the picked advisor's
        // id and the PR reference number.
        JsonObject asked = record("clarifications", "requestor_query", "Can the rig take 2 t?");
        assertEquals("VEL", asked.get("advisor_id").getAsString());
        assertEquals("9101", asked.get("pr_refno").getAsString());
        assertEquals(ClarificationActivity_.class.getName(), shadowOf(seek).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answeringAPrClarificationClosesIt() throws Exception {
        Activity list = prMenu(R.id.pr_clari_tr);
        // rowWith gives the position of the first row whose text contains the question, and
        // clickRow opens that task.
        clickRow(list.findViewById(R.id.current_task_list), rowWith(list.findViewById(R.id.current_task_list), "Why brackets?"));
        Activity task = next(list);
        assertEquals("IBX1", text(task, R.id.pr_number));
        task.findViewById(R.id.submit).performClick();
        // An empty answer is refused with an error on the remarks field.
        assertEquals("Clarification remarks is mandatory", String.valueOf(((TextView) task.findViewById(R.id.remarks)).getError()));
        ((EditText) task.findViewById(R.id.remarks)).setText("For the new rig.");
        task.findViewById(R.id.submit).performClick();
        TestBackend.waitUntil(task::isFinishing);
        JsonObject answered = record("clarifications", "refno", "TCL1");
        assertEquals("answered", answered.get("advisor_status").getAsString());
        assertEquals("For the new rig.", answered.get("advisor_remarks").getAsString());
    }

    @Test
    public void empdsClarificationDocumentsDownloadAndItsAnswerJoinsTheHistory() throws Exception {
        // Folder position 4 of the inbox; its first list view holds the clarification tasks.
        Activity folder = inboxFolder(4);
        ListView list = (ListView) lists(folder.getWindow().getDecorView()).get(0);
        TestBackend.waitUntil(() -> texts(list).contains("Which revision?"));
        clickRow(list, rowWith(list, "Which revision?"));
        Activity task = next(folder);
        // An eMPDS clarification opens the clarification task screen, not the PR screen.
        assertEquals(ClarificationTaskActivity_.class, task.getClass());
        task.findViewById(R.id.supporting_document_).performClick();
        Activity docs = next(task);
        TestBackend.waitUntil(() -> texts(docs).contains("rev_table.txt"));
        // No permission step is needed because setUp already granted storage access.
        clickRow(lists(docs.getWindow().getDecorView()).get(0), 0);
        File file = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs/rev_table.txt");
        TestBackend.waitUntil(() -> file.length() > 0);
        assertEquals("Revision table of TCL2", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        ((EditText) task.findViewById(R.id.remarks)).setText("Revision C.");
        // The answer goes back through the task screen, which is still open under the documents
        // screen.
        task.findViewById(R.id.submit).performClick();
        TestBackend.waitUntil(task::isFinishing);
        assertEquals("Clarification sent to user", ShadowToast.getTextOfLatestToast());
        // The new answer is expected as the second entry of the application's clarification
        // history.
        JsonObject history = record("empds", "empds_refno", "TEMP1").getAsJsonArray("Clarification_History").get(1).getAsJsonObject();
        assertEquals("Revision C.", history.get("clarification").getAsString());
    }

    // --- I11 - I14: inbox folders and eMPDS ------------------------------------------------

    @Test
    public void inboxFoldersListTheirOwnTasks() throws Exception {
        // One expected text per folder position, 0 to 4; each folder screen is opened fresh
        // through the chooser.
        String[] expected = {"TEMP1", "Bracket DFMEA release", "Harness drawing upload", "Harness concept", "Which colour?"};
        for (int i = 0; i < expected.length; i++) {
            Activity folder = inboxFolder(i);
            String wanted = expected[i];
            // Copied into an effectively final local so the lambda can capture it.
            TestBackend.waitUntil(() -> texts(folder).contains(wanted));
        }
        // The current tasks folder also lists PR approvals next to eMPDS tasks.
        Activity current = inboxFolder(0);
        TestBackend.waitUntil(() -> texts(current).contains("PR : IBX1"));
    }

    @Test
    public void empdsTaskShowsDetailsDownloadsItsDocumentAndIsApproved() throws Exception {
        Activity folder = inboxFolder(0);
        ListView list = (ListView) lists(folder.getWindow().getDecorView()).get(0);
        TestBackend.waitUntil(() -> texts(list).contains("Harness review"));
        clickRow(list, rowWith(list, "Harness review"));
        Activity dm = next(folder);
        assertEquals(DMActivity_.class, dm.getClass());
        // The task screen fills in after its details reply, so the test waits until the activity
        // name matches.
        TestBackend.waitUntil(() -> text(dm, R.id.activity_name).equals("Harness review"));
        assertEquals("X451", text(dm, R.id.project_code));
        assertEquals("3", text(dm, R.id.workflow_history_count));

        // Tapping the document name downloads the primary document into the docs folder on
        // external storage.
        dm.findViewById(R.id.document_name).performClick();
        File file = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs/door_trim_dfmea.txt");
        TestBackend.waitUntil(() -> file.length() > 0);
        assertEquals("door_trim_dfmea.txt of TEMP1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // The reject dialog is only checked for its disabled positive action, then dismissed so
        // that submit picks up the approve dialog as the latest one.
        dm.findViewById(R.id.reject).performClick();
        assertFalse("reject with an empty remark", ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE).isEnabled());
        ShadowDialog.getLatestDialog().dismiss();
        dm.findViewById(R.id.approve).performClick();
        submit("Harness OK");
        TestBackend.waitUntil(dm::isFinishing);
        assertEquals("Approved", record("empds_tasks", "aah_refno", "TAH3").get("aah_actstatus").getAsString());
        // As for PR approval, the result is handed back by hand so the folder reloads; the test
        // waits for a reloaded list that has IBX1 but not the approved task.
        shadowOf(folder).receiveResult(shadowOf(folder).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestBackend.waitUntil(() -> texts(list).contains("IBX1") && !texts(list).contains("Harness review"));
        JsonObject stage = record("empds", "empds_refno", "TEMP2").getAsJsonArray("WorkFlow_History").get(1).getAsJsonObject();
        // The approval remark is expected in the second workflow stage, under the key as the store
        // spells it.
        assertEquals("Harness OK", stage.get("reamrks").getAsString());
    }

    /** The application is withdrawn on the server while its task's clarification is typed: the refused submit keeps the screen. */
    @Test
    public void empdsClarificationTheServerRefusesStaysOpenForAnotherTry() throws Exception {
        Activity dm = empdsTask("Harness review");
        dm.findViewById(R.id.seek_clarification).performClick();
        Activity seek = pickVel(next(dm));
        ((EditText) seek.findViewById(R.id.txt_clarification)).setText("Which trim revision?");

        // The live array is edited, not a copy; record's deep copy still matches the stored
        // element because JsonArray.remove compares with equals, and putting it back appends it at
        // the end.
        JsonArray applications = store.list("empds");
        JsonElement application = record("empds", "empds_refno", "TEMP2");
        synchronized (store) {
            applications.remove(application);
        }
        seek.findViewById(R.id.btn_seek_clarification).performClick();
        // With the record removed, the submit is refused with a toast, and the seek screen must
        // stay open.
        TestBackend.waitUntil(() -> "Server Problem, Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(seek.isFinishing());

        synchronized (store) {
            applications.add(application);
        }
        // Once the application is back in the store, the same screen and text submit successfully.
        seek.findViewById(R.id.btn_seek_clarification).performClick();
        TestBackend.waitUntil(seek::isFinishing);
        assertEquals("VEL", record("clarifications", "requestor_query", "Which trim revision?").get("advisor_id").getAsString());
    }

    /** An application without a primary document: its task shows its details without a crash. */
    @Test
    public void empdsTaskWithoutAPrimaryDocumentShowsItsDetails() throws Exception {
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that reach the current thread's uncaught handler are collected instead of
        // failing the run; the old handler is restored before the list is checked.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        JsonArray applications = store.list("empds");
        JsonObject application = record("empds", "empds_refno", "TEMP2");
        JsonObject withoutDocument = application.deepCopy();
        // JsonObject.add replaces the existing member, so the copy differs from the original only
        // by an empty document list.
        withoutDocument.add("Primary_Doc_Details", new JsonArray());
        synchronized (store) {
            applications.remove(application);
            applications.add(withoutDocument);
        }
        Activity dm = empdsTask("Harness review");
        assertEquals("X451", text(dm, R.id.project_code));
        assertEquals("3", text(dm, R.id.workflow_history_count));
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        // The original record is put back before the final check.
        synchronized (store) {
            applications.remove(withoutDocument);
            applications.add(application);
        }
        assertEquals(java.util.Collections.emptyList(), crashes);
    }

    @Test
    public void empdsHistoryListsShowDocumentsWorkflowAndClarifications() throws Exception {
        Activity dm = empdsTask("Bracket DFMEA");

        dm.findViewById(R.id.supporting_document_).performClick();
        String docs = texts(next(dm));
        assertTrue(docs, docs.contains("trim_drawing_revB.txt") && docs.contains("supplier_feedback.txt"));
        dm.findViewById(R.id.workflow_history_).performClick();
        // The workflow history uses an expandable list with one group per stage, 3 here.
        ExpandableListView workflow = (ExpandableListView) visible(next(dm).getWindow().getDecorView(), R.id.list_expandable);
        assertEquals(3, workflow.getExpandableListAdapter().getGroupCount());
        dm.findViewById(R.id.clarification_history_).performClick();
        String clarifications = texts(next(dm));
        assertTrue(clarifications, clarifications.contains("Is rev B final?"));
    }

    @Test
    public void primaryDocumentsScreenListsThePrItems() throws Exception {
        // Opening the PR screen first fills the static PurchaseRequisitionActivity.prHeaderDetails
        // with IBX1's header, which the intent then passes as the "pr" extra.
        openPr("IBX1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrimaryDocumentsActivity_.class)
                .putExtra("pr", PurchaseRequisitionActivity.prHeaderDetails);
        Activity screen = Robolectric.buildActivity(PrimaryDocumentsActivity_.class, intent).setup().get();
        TestBackend.waitUntil(() -> rows(screen, R.id.line_items) == 2);
        String shown = texts(screen);
        // texts ends each text view with a newline, so "\n300.00\n" requires a view whose whole
        // text is that amount.
        assertTrue(shown, shown.contains("\n300.00\n") && shown.contains("Bolt set"));
    }

    // --- how the app is driven -------------------------------------------------------------

    /** Dashboard → PR menu → the given row; the list once loaded. */
    private Activity prMenu(int row) throws Exception {
        Activity home = open(dashboard);
        home.findViewById(R.id.pr_tr).performClick();
        Activity menu = next(home);
        menu.findViewById(row).performClick();
        Activity list = next(menu);
        // The list loads asynchronously; returning only once it has a row lets callers search rows
        // straight away.
        TestBackend.waitUntil(() -> rows(list, R.id.current_task_list) > 0);
        return list;
    }

    /**
     * Shortcut that reaches the PR through the approval list.
     */
    private Activity openPr(String prNo) throws Exception {
        return openPr(prMenu(R.id.pr_approval_tr), prNo);
    }

    private Activity openPr(Activity list, String prNo) throws Exception {
        clickRow(list.findViewById(R.id.current_task_list), rowWith(list.findViewById(R.id.current_task_list), "PR : " + prNo));
        Activity pr = next(list);
        // Waits for both the requisition number and a non-empty signature status, so the header
        // and the signature replies have both arrived.
        TestBackend.waitUntil(() -> text(pr, R.id.requisition_no).equals(prNo) && !text(pr, R.id.signature_status).isEmpty());
        return pr;
    }

    /** The eMPDS task of My Current Tasks with this name, once its details show. */
    private Activity empdsTask(String name) throws Exception {
        Activity folder = inboxFolder(0);
        ListView list = (ListView) lists(folder.getWindow().getDecorView()).get(0);
        TestBackend.waitUntil(() -> texts(list).contains(name));
        clickRow(list, rowWith(list, name));
        Activity dm = next(folder);
        // The row opens the screen at once, but its details arrive later, hence the wait for the
        // activity name.
        TestBackend.waitUntil(() -> text(dm, R.id.activity_name).equals(name));
        return dm;
    }

    /** Searches the user picker for VEL and picks the one row: the seek-clarification screen it opens. */
    private static Activity pickVel(Activity pick) throws Exception {
        ((EditText) pick.findViewById(R.id.search_q)).setText("VEL");
        pick.findViewById(R.id.search_btn).performClick();
        // Exactly one row must match, and the first row is then taken.
        TestBackend.waitUntil(() -> rows(pick, R.id.users) == 1);
        clickRow(pick.findViewById(R.id.users), 0);
        return next(pick);
    }

    /** Chooser → legacy home → Inbox → the folder's screen. */
    private Activity inboxFolder(int folder) throws Exception {
        // folder is a row position in the inbox folders list, so position 0 is the current tasks
        // folder that empdsTask uses.
        Activity chooser = Robolectric.buildActivity(MainActivity_.class).setup().get();
        clickRow(chooser.findViewById(R.id.home_grid), 0);
        Activity home = next(chooser);
        clickRow(home.findViewById(R.id.home_grid), 0);
        Activity inbox = next(home);
        clickRow(inbox.findViewById(R.id.inbox_folders_list), folder);
        return next(inbox);
    }

    /**
     * Must follow the click that showed the dialog: it fills that latest MaterialDialog's input
     * and presses its positive action.
     */
    private static void submit(String remark) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(remark);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Scans the collection in order and returns a deep copy of the first match, so later changes
     * to the store do not show in it; no match fails with AssertionError, and a record without the
     * field throws NullPointerException.
     */
    private JsonObject record(String collection, String field, String value) {
        synchronized (store) {
            for (JsonElement element : store.list(collection)) {
                if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new AssertionError("no " + collection + " with " + field + " " + value);
    }

    /** The next screen the activity started (permission requests aside). */
    private static Activity next(Activity from) throws Exception {
        // Each call takes an intent off the shadow's queue, so successive calls return
        // successively started screens; intents without a component are passed over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return open(intent);
    }

    private static int rowWith(View list, String text) {
        // Builds each row through the adapter with no view to recycle, so rows that are not laid
        // out are still searched; returns the first index whose text contains the given text.
        ListAdapter adapter = ((ListView) list).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (texts(adapter.getView(i, null, (ListView) list)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    private static int rows(Activity activity, int list) {
        ListAdapter adapter = ((ListView) activity.findViewById(list)).getAdapter();
        // Returns 0 while no adapter is set, so waitUntil can poll before the list has loaded.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees, list rows included. */
    private static String texts(View view) {
        // Hidden views and everything under them add nothing; each TextView, buttons and edit
        // fields included, adds its text plus a newline.
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ExpandableListView) {
            ExpandableListAdapter adapter = ((ExpandableListView) view).getExpandableListAdapter();
            for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
                out.append(texts(adapter.getGroupView(i, false, null, (ViewGroup) view)));
            }
        } else if (view instanceof ListView) {
            // Rows come from the adapter rather than from child views, so all rows count, not only
            // those on screen.
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.append(texts(adapter.getView(i, null, (ViewGroup) view)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search that does not look inside a list view it found and, unlike texts, also
     * returns hidden lists.
     */
    private static java.util.List<ListView> lists(View view) {
        java.util.List<ListView> found = new java.util.ArrayList<>();
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Returns the first match in depth-first order; hidden views and their subtrees are skipped,
     * and null means no visible view has the id.
     */
    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = visible(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

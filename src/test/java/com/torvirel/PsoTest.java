/*
 * Robolectric tests of the PSO approval screens: each test starts the stub server through
 * TestBackend, opens the dashboard with a signed-in intent, goes to the inbox and opens tasks,
 * then checks the screens and the store's pso_tasks and pso_actions lists after approving or
 * rejecting. Inbox rows are read from the RecyclerView's laid-out children, so helpers settle the
 * main looper before reading, and openTask taps a row with raw touch events as a finger would.
 * Started activities are never launched on their own; each helper builds the next screen from the
 * intent the current one recorded. Store reads hold the store's lock and return deep copies of its
 * entries.
 */
package com.torvirel;

import static com.torvirel.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.PSO.FragmentPSO.PSOActivity;
import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.PSORecyclerview;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * PS1-PS5: the PSO inbox from the dashboard, a task's tabs, choosing the next approvers, approve
 * and reject, against stubs/server with the tasks of src/test/backend/pso.json (user ANU).
 */
@RunWith(RobolectricTestRunner.class)
public class PsoTest {

    /**
     * The started server's store, read by the tests for tasks and for the actions the screens
     * sent.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start().getStore();
    }

    /** From the dashboard's PSO row to the inbox, once its tasks have come. */
    private static PSORecyclerview openInbox() throws Exception {
        // TestBackend.startSignedIn supplies the intent the dashboard is built with.
        NewDashboard_ dashboard = Robolectric.buildActivity(NewDashboard_.class, TestBackend.startSignedIn()).setup().get();
        dashboard.findViewById(R.id.pso).performClick();
        // The inbox is built from the intent the dashboard's PSO row started.
        return showInbox(shadowOf(dashboard).getNextStartedActivity());
    }

    private static PSORecyclerview showInbox(Intent intent) throws Exception {
        PSORecyclerview inbox = Robolectric.buildActivity(PSORecyclerview.class, intent).setup().get();
        RecyclerView list = inbox.findViewById(R.id.pso_recycler_view);
        // Waits for the tasks to arrive; the settle that follows lays out the rows that rows()
        // reads.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        settle();
        return inbox;
    }

    private static void settle() {
        // Advances the main looper by 500 ms and runs everything due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The Task_Ref_No of each row shown. */
    private static List<String> rows(PSORecyclerview inbox) {
        RecyclerView list = inbox.findViewById(R.id.pso_recycler_view);
        List<String> refs = new ArrayList<>();
        // Only child views are read, so only rows laid out now are returned; rows scrolled out of
        // view are missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            refs.add(((TextView) list.getChildAt(i).findViewById(R.id.Task_Ref_No)).getText().toString());
        }
        return refs;
    }

    /** Searches for the task, taps its row as a finger would and opens the task screen it starts. */
    private static PSOActivity openTask(PSORecyclerview inbox, String taskRef) throws Exception {
        ((EditText) inbox.findViewById(R.id.pso_search)).setText(taskRef);
        // Settling lets the search filter the list and lay out the matching rows before the tap.
        settle();
        RecyclerView list = inbox.findViewById(R.id.pso_recycler_view);
        // The ref's place among the shown rows is the child index of its row view.
        View row = list.getChildAt(rows(inbox).indexOf(taskRef));
        // The centre of the row, in the list's coordinates, where both touch events land.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reach the list as a tap, so a
        // touch-based item listener fires as it would for a finger.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap only records the start; the task screen is then built here from that intent.
        Intent next = shadowOf(inbox).getNextStartedActivity();
        assertEquals(PSOActivity.class.getName(), next.getComponent().getClassName());
        PSOActivity task = Robolectric.buildActivity(PSOActivity.class, next).setup().get();
        settle();
        return task;
    }

    /** The row shown for this position, scrolled to as a user would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and settling bind a holder for the position; findViewHolderForAdapterPosition
        // finds only positions that are laid out.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void selectTab(PSOActivity task, int index) {
        ((TabLayout) task.findViewById(R.id.tab)).getTabAt(index).select();
        settle();
    }

    /**
     * Finds the task by TaskId under the store's lock and returns a deep copy, or null when there
     * is none.
     */
    private JsonObject task(String taskId) {
        synchronized (store) {
            for (JsonElement element : store.list("pso_tasks")) {
                if (taskId.equals(element.getAsJsonObject().get("TaskId").getAsString())) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * Counts the actions stored for the task and is true once there are at least calls of them;
     * for example, the approvals below wait for 2, the reject for 1.
     */
    private boolean acted(String taskId, int calls) {
        int n = 0;
        synchronized (store) {
            for (JsonElement element : store.list("pso_actions")) {
                n += taskId.equals(element.getAsJsonObject().get("TaskId").getAsString()) ? 1 : 0;
            }
        }
        return n >= calls;
    }

    /** The inbox the task screen returns to after an action, once the server has taken it. */
    private static PSORecyclerview backToInbox(PSOActivity task) throws Exception {
        Intent next = TestBackend.started(task);
        assertEquals(PSORecyclerview.class.getName(), next.getComponent().getClassName());
        return showInbox(next);
    }

    @Test
    public void inboxListsBothKindsOfTasksAndOpensOne() throws Exception {
        PSORecyclerview inbox = openInbox();
        List<String> refs = rows(inbox);
        assertEquals("PST/TEST/1", refs.get(0));
        View row = ((RecyclerView) inbox.findViewById(R.id.pso_recycler_view)).getChildAt(0);
        assertEquals("Tester 1", text(row, R.id.Initiator_Name));

        ((EditText) inbox.findViewById(R.id.pso_search)).setText("tester 2");
        settle();
        assertEquals(1, rows(inbox).size());
        assertEquals("PST/TEST/2", rows(inbox).get(0));

        PSOActivity task = openTask(inbox, "PST/TEST/2");
        assertEquals("PST/TEST/2", text(task, R.id.title_page));
        // Opening a task stores its Ref_No, which differs from the ref shown in the title, in the
        // "mypref" preferences.
        assertEquals("PST-2", task.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("Ref_No", null));
        assertEquals(4, ((TabLayout) task.findViewById(R.id.tab)).getTabCount());
    }

    @Test
    public void finalApprovalTaskShowsBasicPartPackagingAndDocumentTabs() throws Exception {
        PSOActivity task = openTask(openInbox(), "PST/TEST/3");
        // The task's details load asynchronously; the initiator's name showing means they are in.
        TestBackend.waitUntil(() -> text(task, R.id.usertoken).equals("Tester 3"));
        assertEquals("2026-11-03", text(task, R.id.Date));
        assertEquals("Test Packers", text(task, R.id.Supplier1));

        selectTab(task, 1);
        RecyclerView parts = task.findViewById(R.id.recycler_view);
        // The parts tab fills its list after the tab is selected; both parts must be there before
        // rows are read.
        TestBackend.waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("P-31", text(row(parts, 0), com.torvirel.data.R.id.title));
        assertEquals("Pune", text(row(parts, 1), R.id.chakan_MA01));

        selectTab(task, 2);
        ImageView primary = task.findViewById(R.id.primaryimage);
        TestBackend.waitUntil(() -> primary.getDrawable() instanceof BitmapDrawable);
        // The primary image arrives as data and is decoded into a bitmap, whose width is checked.
        assertEquals(8, ((BitmapDrawable) primary.getDrawable()).getBitmap().getWidth());
        assertEquals("96", text(task, R.id.ten2));
        // Clicking this layout opens a dialog with the primary packaging details.
        task.findViewById(R.id.rl_layout1).performClick();
        Dialog primaryDialog = ShadowDialog.getLatestDialog();
        assertEquals("Polybag", text(primaryDialog.getWindow().getDecorView(), R.id.PrimaryPackage1));
        primaryDialog.dismiss();

        selectTab(task, 3);
        RecyclerView documents = task.findViewById(R.id.doc_recycler_view);
        TestBackend.waitUntil(() -> documents.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("Note.txt", text(row(documents, 1), R.id.docs_title));
        // Clicking the document row saves the file to the app's external downloads directory,
        // whose content is then read back as UTF-8.
        row(documents, 1).findViewById(R.id.rowFG).performClick();
        File saved = new File(task.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Note.txt");
        assertEquals("Handle with care\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void approverChoosesTheNextApproversWhoGetTheTask() throws Exception {
        PSOActivity task = openTask(openInbox(), "PST/TEST/4");
        selectTab(task, 4);
        AutoCompleteTextView sta = task.findViewById(R.id.STA1);
        // Waits until both STA suggestions are loaded into the field's adapter.
        TestBackend.waitUntil(() -> sta.getAdapter() != null && sta.getAdapter().getCount() == 2);

        // Approving before an STA is chosen is refused with a toast.
        task.findViewById(R.id.approvalButton1).performClick();
        assertEquals("Please Search and Select STA", ShadowToast.getTextOfLatestToast());

        settle();
        // The field is focused and its drop-down shown before a suggestion is picked, as a user
        // would pick from the list.
        sta.requestFocus();
        sta.showDropDown();
        settle();
        sta.setListSelection(0);
        // Completing with position 0 stores that suggestion's user id in the preferences.
        sta.performCompletion();
        assertEquals("VEL", task.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("STA", null));

        task.findViewById(R.id.approvalButton1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DoneButton1).performClick();
        // The approval is done once two actions are stored for the task.
        TestBackend.waitUntil(() -> acted("PST-T4", 2));
        assertEquals("Approved", task("PST-T4").get("State").getAsString());
        boolean velHasIt = false;
        synchronized (store) {
            for (JsonElement element : store.list("pso_tasks")) {
                JsonObject next = element.getAsJsonObject();
                // The |= keeps the check true once any stored task is a pending copy of this
                // Ref_No for the chosen approver with an empty role.
                velHasIt |= "PST-4".equals(next.get("Ref_No").getAsString()) && "VEL".equals(next.get("User_ID").getAsString())
                        && "".equals(next.get("Role").getAsString()) && "Pending".equals(next.get("State").getAsString());
            }
        }
        assertTrue(velHasIt);
        // The inbox reopened after the action no longer lists the approved task.
        assertFalse(rows(backToInbox(task)).contains("PST/TEST/4"));
    }

    @Test
    public void finalApprovalLeavesTheInbox() throws Exception {
        PSOActivity task = openTask(openInbox(), "PST/TEST/5");
        task.findViewById(R.id.approvalButton1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog names the task's ref before the approval is sent.
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.approvedialog_text).contains("PST/TEST/5"));
        confirm.findViewById(R.id.DoneButton1).performClick();
        TestBackend.waitUntil(() -> acted("PST-T5", 2));
        assertEquals("Approved", task("PST-T5").get("State").getAsString());
        PSORecyclerview inbox = backToInbox(task);
        // The success toast shows once the screen has returned to the inbox.
        assertEquals("Approved sucessfully", ShadowToast.getTextOfLatestToast());
        assertFalse(rows(inbox).contains("PST/TEST/5"));
    }

    /** The server refuses the approval (the saved password no longer matches): the alert shows, no success, no inbox. */
    @Test
    public void refusedApprovalShowsTheAlertAndStaysOnTheTask() throws Exception {
        PSOActivity task = openTask(openInbox(), "PST/TEST/2");
        // the task's own load, asked with the old password, must be in before the change
        TestBackend.waitUntil(() -> text(task, R.id.usertoken).equals("Tester 2"));
        assertNull(task.getSupportFragmentManager().findFragmentByTag("alert"));
        // Changing the stored password makes the server refuse the approval; the finally block
        // puts it back whatever the assertions do.
        store.user(TestBackend.USER).setPassword("anu-new");
        try {
            task.findViewById(R.id.approvalButton1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.DoneButton1).performClick();
            // The refusal shows as a fragment tagged "alert" instead of a toast.
            TestBackend.waitUntil(() -> task.getSupportFragmentManager().findFragmentByTag("alert") != null);
            settle();
            Alert alert = (Alert) task.getSupportFragmentManager().findFragmentByTag("alert");
            assertEquals(task.getString(R.string.err_invalid_username_password), text(alert.getView(), R.id.messageTextView));
            assertNotEquals("Approved sucessfully", ShadowToast.getTextOfLatestToast());
            // No activity was started, so the screen stays on the task.
            assertNull(shadowOf(task).peekNextStartedActivity());
            // The refused approval leaves the task pending in the store.
            assertEquals("Pending", task("PST-T2").get("State").getAsString());
        } finally {
            store.user(TestBackend.USER).setPassword(TestBackend.PASSWORD);
        }
    }

    @Test
    public void rejectNeedsARemarkWhichReachesTheServer() throws Exception {
        PSOActivity task = openTask(openInbox(), "PST/TEST/6");
        task.findViewById(R.id.rejectButton1).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.rejectButton).performClick();
        // The reject dialog refuses an empty remark and stays open.
        assertEquals("Please Enter Your Remark", ShadowToast.getTextOfLatestToast());
        assertTrue(reject.isShowing());

        ((EditText) reject.findViewById(R.id.EntryEditText1)).setText("Pallet too high");
        reject.findViewById(R.id.rejectButton).performClick();
        // A reject is done once one action is stored for the task.
        TestBackend.waitUntil(() -> acted("PST-T6", 1));
        JsonObject rejected = task("PST-T6");
        assertEquals("Rejected", rejected.get("State").getAsString());
        assertEquals("Pallet too high", rejected.get("Remark").getAsString());
        assertFalse(rows(backToInbox(task)).contains("PST/TEST/6"));
    }

    @Test
    public void refusedPasswordShowsTheAlertInsteadOfTasks() throws Exception {
        NewDashboard_ dashboard = Robolectric.buildActivity(NewDashboard_.class, TestBackend.startSignedIn()).setup().get();
        // commit writes the changed saved password synchronously, before the PSO row is clicked
        // and the inbox reads it.
        dashboard.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("pass", "changed").commit();
        dashboard.findViewById(R.id.pso).performClick();
        PSORecyclerview inbox = Robolectric.buildActivity(PSORecyclerview.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().get();
        // With the password refused, the inbox shows its alert fragment instead of tasks.
        TestBackend.waitUntil(() -> inbox.getSupportFragmentManager().findFragmentByTag("alert") != null);
        settle();
        Alert alert = (Alert) inbox.getSupportFragmentManager().findFragmentByTag("alert");
        assertEquals(inbox.getString(R.string.err_invalid_username_password), text(alert.getView(), R.id.messageTextView));
        // The no-task view shows alongside the alert.
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.pso_no_task).getVisibility());
    }
}

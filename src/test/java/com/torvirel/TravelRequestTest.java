/*
 * Robolectric tests that drive the travel-request screens from sign-in, through the dashboard's
 * travel row, to each screen, and check both what the screens show and the JSON records the
 * backend's Store holds. Each test moves between screens by clicking views and taking the activity
 * that the click started through next(). Small static helpers wait for pop-ups, progress dialogs,
 * alert fragments and list rows. Store reads lock on the store and return deep copies, so later
 * server-side changes cannot alter values a test already holds. One test changes a user's password
 * in the store and puts it back in a finally block.
 */
package com.torvirel;

import static com.torvirel.TestBackend.click;
import static com.torvirel.TestBackend.next;
import static com.torvirel.TestBackend.text;
import static com.torvirel.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.TravelRequest.Address.AddressListActivity;
import com.torvirel.TravelRequest.ApproveReject.ApproveRejectActivity;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.TravelRequest.LoginPageActivity;
import com.torvirel.TravelRequest.NewRequest.NewRequestActivity;
import com.torvirel.TravelRequest.Notifications.NotificationsActivity;
import com.torvirel.TravelRequest.Requests_for_Approval.Requests_for_ApprovalActivity;
import com.torvirel.TravelRequest.SubmitedRequest.SubmitedRequestActivity;
import com.torvirel.TravelRequest.SubmitedRequest.SubmittedViewActivity;
import com.torvirel.cordys.timesheet.activities.MainActivity_;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * TR1-TR11: the travel-request screens, from the dashboard's Travel row, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelRequestTest {

    /**
     * Replaced in every setUp; the query helpers below read its "travelRequests" and
     * "travelAddresses" lists.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Each test gets the store of the backend started for it, so counts taken from it match
        // what the screens load.
        store = TestBackend.start().getStore();
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before
        // that (the looper is reset between tests) would leave every later click ignored.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so set takes a null target; setAccessible lets reflection write it
        // despite its access modifier.
        enabled.set(null, true);
    }

    /** Signs in, opens the dashboard and taps its Travel Request row. */
    static FrontPageActivity travelHome(String user, String password) throws Exception {
        // Signs in as the given user; a refused password would surface here, before any travel
        // screen opens.
        NewDashboard_ dashboard = TestBackend.dashboard(user, password);
        click(dashboard.findViewById(R.id.travel));
        // next returns the activity the click started; the cast throws ClassCastException if the
        // row opened a different screen.
        return (FrontPageActivity) next(dashboard);
    }

    /** Waits for the app's pop-up (alert_dialog_box) and returns its message view. */
    static Dialog popUp() throws Exception {
        // The message-view check tells the app's pop-up apart from other dialogs, such as a
        // progress dialog that also shows; settle relies on the same test.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        // Returns the dialog itself; message() reads its text, and cancel() dismisses it.
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        // Throws NullPointerException when the dialog has no R.id.message view, because
        // findViewById then returns null.
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    /** The text of the Alert fragment, once it shows. */
    static String alert(AppCompatActivity screen) throws Exception {
        // Waits only for the fragment tagged "alert" to be added; the text is read from its
        // dialog's messageTextView.
        TestBackend.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("alert") != null);
        DialogFragment alert = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("alert");
        return ((TextView) alert.getDialog().findViewById(R.id.messageTextView)).getText().toString();
    }

    /** Waits for the list's rows and lays them out. */
    static RecyclerView rows(Activity screen) throws Exception {
        // A non-null adapter marks that the screen has loaded its data and bound the list.
        TestBackend.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.my_recycler_view)).getAdapter() != null);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        // Measuring at a fixed width and an unspecified height lets the list grow to fit every
        // row, so getChildCount equals the number of rows and can be compared with counts taken
        // from the store.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Without this layout pass the list has no child views, and row() would find nothing.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Scans only laid-out children, so rows() must run first; the first matching row wins when
        // two rows share the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text the list shows, to make a missing row easy to diagnose.
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Picks an entry of the list the latest dialog shows. */
    static void pick(int listId, int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        // getView builds a row with a null convertView; the position also serves as the id, and
        // performItemClick calls the list's item-click listener just as a tap would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Cancels the pop-up as a touch outside it does, and runs its cancel listener. */
    static void cancel(Dialog dialog) {
        // cancel, unlike dismiss, fires the dialog's cancel listener, which on these screens
        // reloads or leaves the screen.
        dialog.cancel();
        // Idling the main looper runs the cancel message and anything it posts before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until no progress dialog shows. */
    static void settle() throws Exception {
        // Keeps waiting only while a showing dialog lacks a message view, as a progress dialog
        // does; a finished pop-up or no dialog at all ends the wait.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
    }

    /** The stored requests of this user (a copy). */
    List<JsonObject> requests(String user) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        synchronized (store) {
            // Every stored request must carry TR_TOKEN_NO; otherwise get returns null and
            // getAsString throws.
            for (JsonElement element : store.list("travelRequests")) {
                if (user.equals(element.getAsJsonObject().get("TR_TOKEN_NO").getAsString())) {
                    // Deep copies keep the returned list unchanged when the server later updates
                    // the same records.
                    list.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        return list;
    }

    /**
     * Looks up by TR_REFNO, which tests pass without the "TR" prefix the screens show: "5001"
     * finds the row shown as TR5001.
     */
    JsonObject request(String refNo) {
        synchronized (store) {
            for (JsonElement element : store.list("travelRequests")) {
                if (refNo.equals(element.getAsJsonObject().get("TR_REFNO").getAsString())) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        // A missing reference fails the test instead of returning null.
        throw new AssertionError("no request " + refNo);
    }

    /** How many submitted requests wait for this HOD. */
    int pendingFor(String hod) {
        int count = 0;
        synchronized (store) {
            for (JsonElement element : store.list("travelRequests")) {
                JsonObject r = element.getAsJsonObject();
                // A request counts only when it is assigned to this HOD, has status Created and
                // approval status 3, and carries a TaskId; a saved but unsubmitted request has
                // status Saved and no task, so it is left out until submission sets all of these.
                if (hod.equals(r.get("TR_DH_ID").getAsString()) && "Created".equals(r.get("TR_STATUS").getAsString())
                        && "3".equals(r.get("TR_APPROVAL_STATUS").getAsString()) && r.has("TaskId")) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts the addresses stored under this user's TAD_TOKEN_ID, so address tests can compare the
     * store with the list before and after a change.
     */
    int addresses(String user) {
        int count = 0;
        synchronized (store) {
            for (JsonElement element : store.list("travelAddresses")) {
                if (user.equals(element.getAsJsonObject().get("TAD_TOKEN_ID").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void travelHomeShowsHeaderAndApprovalBadge() throws Exception {
        FrontPageActivity home = travelHome("TRHOD", "trhod-pass");
        assertEquals("TRHOD - Hari Hod", ((TextView) home.findViewById(R.id.username)).getText().toString());
        assertEquals("Trials Office", ((TextView) home.findViewById(R.id.department)).getText().toString());
        // Computed from the store before waiting, so the badge must match the number of pending
        // tasks the server holds.
        String count = String.valueOf(pendingFor("TRHOD"));
        TestBackend.waitUntil(() -> {
            // Each poll advances the main looper's clock by 50 ms, so delayed posts that fill the
            // badge get to run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Looked up through the decor view so views outside the activity's content view are
            // found too.
            TextView badge = home.getWindow().getDecorView().findViewById(R.id.notification_badge);
            return badge != null && badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
        });
    }

    @Test
    public void newRequestIsSavedAndLoadedBack() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.newrequest));
        NewRequestActivity form = (NewRequestActivity) next(home);
        // The form loads its data behind a progress dialog; reading fields before it closes could
        // see empty values.
        settle();
        // For an employee who is not an approver, the badge stays hidden on the form.
        assertEquals(View.GONE, form.getWindow().getDecorView().findViewById(R.id.notification_badge).getVisibility());
        // Taken before saving so the test can require exactly one new record.
        int before = requests("TREMP").size();
        ((EditText) form.findViewById(R.id.mobileno)).setText("9812345678");
        ((EditText) form.findViewById(R.id.costcenter)).setText("CC-9");
        ((EditText) form.findViewById(R.id.wbscode)).setText("WBS-9");
        ((EditText) form.findViewById(R.id.placeoftrvl)).setText("Chakan");
        ((EditText) form.findViewById(R.id.travelpurpose)).setText("Seat trials");
        click(form.findViewById(R.id.trv_date));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 is March; the stored date below is
        // day-month-year, with 03 as its month.
        date.updateDate(2027, 2, 5);
        click(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.trv_time));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5 are stored zero-padded as "09:05".
        time.updateTime(9, 5);
        click(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.trv_type));
        // Position 3 of the vehicle list is the type asserted below as TR_VEHICLE_TYPE.
        pick(R.id.item_List, 3);
        click(form.findViewById(R.id.hodaprover));
        pick(R.id.item_List, 0);
        click(form.findViewById(R.id.pickupaddress_btn));
        // The address list loads after the dialog opens, so the pick waits for its ListView.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.address_List) != null);
        pick(R.id.address_List, 0);
        click(form.findViewById(R.id.addtoaddress_btn));
        // isShowing is checked too because the latest dialog before this click was the closed
        // pickup dialog.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.address_List) != null);
        // Position 1 picks the second stored address as the drop address, so pickup and drop
        // differ.
        pick(R.id.address_List, 1);

        click(form.findViewById(R.id.save));
        Dialog saved = popUp();
        assertEquals("Saved Successfully", message(saved));
        List<JsonObject> mine = requests("TREMP");
        assertEquals(before + 1, mine.size());
        // Assumes the store appends new requests, so the last matching record is the one just
        // saved.
        JsonObject stored = mine.get(mine.size() - 1);
        assertEquals("Saved", stored.get("TR_STATUS").getAsString());
        assertEquals("05-03-2027", stored.get("TR_TRAVEL_DATE").getAsString());
        assertEquals("09:05", stored.get("TR_TRAVEL_TIME").getAsString());
        assertEquals("Xylo", stored.get("TR_VEHICLE_TYPE").getAsString());
        assertEquals("TRHOD", stored.get("TR_DH_ID").getAsString());
        assertEquals("7 Hill Road, Pune", stored.get("TR_PICKUP_ADDRESS").getAsString());
        assertEquals("Test Centre, Chakan", stored.get("TR_DROP_ADDRESS").getAsString());

        // Cancelling the pop-up makes the form reload the saved request, which sets the action-bar
        // title to its request number.
        cancel(saved);
        String number = stored.get("TR_REQUEST_NO").getAsString();
        TestBackend.waitUntil(() -> number.equals(String.valueOf(form.getSupportActionBar().getTitle())));
        assertEquals("9812345678", ((EditText) form.findViewById(R.id.mobileno)).getText().toString());
        // Once the request is saved, the form allows it to be submitted.
        assertTrue(form.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void savedRequestIsSubmittedToTheHod() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.submitrequest));
        Activity list = next(home);
        click(row(rows(list), "TR5003"));
        NewRequestActivity form = (NewRequestActivity) next(list);
        settle();
        // Opening a saved request from the list shows its number as the form's title.
        assertEquals("TR5003", String.valueOf(form.getSupportActionBar().getTitle()));

        EditText mobile = form.findViewById(R.id.mobileno);
        mobile.setText("");
        click(form.findViewById(R.id.submit));
        // An empty mobile number stops submission with a field error, and the store keeps the
        // request as Saved.
        assertEquals("Enter Your Mobile Number", String.valueOf(mobile.getError()));
        assertEquals("Saved", request("5003").get("TR_STATUS").getAsString());

        mobile.setText("9000022222");
        click(form.findViewById(R.id.submit));
        assertEquals("Submitted Successfully", message(popUp()));
        JsonObject submitted = request("5003");
        assertEquals("Created", submitted.get("TR_STATUS").getAsString());
        // Submission moves the record into the HOD's pending set: status Created, approval status
        // 3 and a task id.
        assertEquals("3", submitted.get("TR_APPROVAL_STATUS").getAsString());
        assertEquals("TASK-5003", submitted.get("TaskId").getAsString());
        assertEquals("9000022222", submitted.get("TR_CONTACT_NO").getAsString());
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.manageaddress));
        AddressListActivity screen = (AddressListActivity) next(home);
        int before = addresses("TREMP");
        // The list shows one row for each address the store holds for this user.
        assertEquals(before, rows(screen).getChildCount());

        click(screen.findViewById(R.id.addaddress_btn1));
        // The add button opens a dialog, not a new screen, so the latest dialog holds the entry
        // fields.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.address)).setText("3 River Lane, Pune");
        ((EditText) add.findViewById(R.id.addressshortname)).setText("Hotel");
        click(add.findViewById(R.id.addressok_btn));
        Dialog saved = popUp();
        assertEquals("Saved Successfully", message(saved));
        cancel(saved);
        // Cancelling the pop-up reopens the address list as a new activity, so the screen
        // reference is replaced.
        screen = (AddressListActivity) next(screen);
        RecyclerView list = rows(screen);
        assertEquals(before + 1, list.getChildCount());

        // The edit button sits inside the row, so the row is found by its short name first.
        click(row(list, "Hotel").findViewById(R.id.address_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("3 River Lane, Pune", ((EditText) edit.findViewById(R.id.address)).getText().toString());
        ((EditText) edit.findViewById(R.id.address)).setText("5 River Lane, Pune");
        click(edit.findViewById(R.id.addressok_btn));
        Dialog updated = popUp();
        // The expected text is compared exactly as the app shows it.
        assertEquals("Update Sucessfully", message(updated));
        cancel(updated);
        screen = (AddressListActivity) next(screen);
        list = rows(screen);
        assertTrue(texts(row(list, "Hotel")).contains("5 River Lane, Pune"));

        click(row(list, "Hotel").findViewById(R.id.address_delete));
        assertEquals("Deleted Successfully", message(popUp()));
        // Deleting brings the stored count back to where the test began.
        assertEquals(before, addresses("TREMP"));
    }

    @Test
    public void fullAddressBookOffersNoSixthAddress() throws Exception {
        FrontPageActivity home = travelHome("TRFULL", "trfull-pass");
        click(home.findViewById(R.id.manageaddress));
        AddressListActivity screen = (AddressListActivity) next(home);
        // This user starts with five addresses, the most the screen allows.
        assertEquals(5, rows(screen).getChildCount());
        // With five addresses the add button is hidden, and the empty-list notice stays hidden as
        // well.
        assertEquals(View.GONE, screen.findViewById(R.id.addaddress_btn1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.norecord).getVisibility());
    }

    @Test
    public void myRequestsListShowsNumbersDatesAndStatus() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.submitrequest));
        Activity screen = next(home);
        RecyclerView list = rows(screen);
        // Every stored request of the user appears as a row.
        assertEquals(requests("TREMP").size(), list.getChildCount());
        List<String> shown = texts(row(list, "TR5002"));
        // The list shows dates year first, unlike the day-first form fields.
        assertTrue(shown.toString(), shown.contains("2027-02-11"));
        assertTrue(shown.toString(), shown.contains("Created"));
    }

    @Test
    public void submittedRequestOpensReadOnly() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.submitrequest));
        Activity list = next(home);
        click(row(rows(list), "TR5001"));
        Activity view = next(list);
        // A submitted request opens a read-only view instead of the editable form.
        assertTrue(view instanceof SubmittedViewActivity);
        assertEquals("TR5001 Trials", text(view, R.id.request_no) + " " + text(view, R.id.department));
        assertEquals("9000011111", ((EditText) view.findViewById(R.id.mobileno)).getText().toString());
        assertEquals("Chakan", ((EditText) view.findViewById(R.id.placeoftrvl)).getText().toString());
        assertEquals("10-02-2027", ((EditText) view.findViewById(R.id.trv_date)).getText().toString());
    }

    @Test
    public void notificationsShowWhereEachRequestStands() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        // Notifications are reached from the options menu, not from a home button.
        shadowOf(home).clickMenuItem(R.id.notification);
        NotificationsActivity screen = (NotificationsActivity) next(home);
        RecyclerView list = rows(screen);
        int submitted = 0;
        for (JsonObject r : requests("TREMP")) {
            if ("Created".equals(r.get("TR_STATUS").getAsString())) {
                submitted++;
                String approval = r.get("TR_APPROVAL_STATUS").getAsString();
                // Approval status 2 shows Approved, 4 shows Rejected, and any other value shows In
                // Progress; a freshly submitted request with status 3 shows In Progress.
                String status = "2".equals(approval) ? "Approved" : "4".equals(approval) ? "Rejected" : "In Progress";
                assertTrue(texts(row(list, r.get("TR_REQUEST_NO").getAsString())).contains(status));
            }
        }
        // Only requests with status Created appear, so saved drafts add no rows.
        assertEquals(submitted, list.getChildCount());
    }

    @Test
    public void approvalInboxListsTheHodsTasks() throws Exception {
        FrontPageActivity home = travelHome("TRHOD", "trhod-pass");
        shadowOf(home).clickMenuItem(R.id.approverequest);
        Requests_for_ApprovalActivity screen = (Requests_for_ApprovalActivity) next(home);
        RecyclerView list = rows(screen);
        // The inbox holds exactly the tasks pendingFor counts in the store.
        assertEquals(pendingFor("TRHOD"), list.getChildCount());
        assertTrue(texts(row(list, "TR5004")).contains("Tara Emp"));
    }

    @Test
    public void hodApprovesARequest() throws Exception {
        FrontPageActivity home = travelHome("TRHOD", "trhod-pass");
        click(home.findViewById(R.id.newrequest));
        NewRequestActivity form = (NewRequestActivity) next(home);
        // The approve icon shows once the form knows the user is an approver; the menu item is
        // clicked only after that.
        TestBackend.waitUntil(() -> form.findViewById(R.id.aproveicon).getVisibility() == View.VISIBLE);
        shadowOf(form).clickMenuItem(R.id.approverequest);
        Activity inbox = next(form);
        click(row(rows(inbox), "TR5001"));
        ApproveRejectActivity screen = (ApproveRejectActivity) next(inbox);
        assertEquals("9000011111", ((EditText) screen.findViewById(R.id.mobileno)).getText().toString());
        assertEquals("TR5001 Trials", text(screen, R.id.request_no) + " " + text(screen, R.id.department));

        // Approve opens a remark dialog whose own button carries the same id.
        click(screen.findViewById(R.id.approve));
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remarking)).setText("Go ahead");
        click(remark.findViewById(R.id.approve));
        Dialog approved = popUp();
        assertEquals("Approved", message(approved));
        // The approval status changes when the pop-up appears; the remark is checked only after
        // the pop-up closes.
        assertEquals("2", request("5001").get("TR_APPROVAL_STATUS").getAsString());

        cancel(approved);
        // Closing the pop-up returns to a fresh inbox activity.
        Activity back = next(screen);
        // The server takes the decision only with the request's reference and number both.
        TestBackend.waitUntil(() -> request("5001").has("TR_HOD_REMARK"));
        assertEquals("Go ahead", request("5001").get("TR_HOD_REMARK").getAsString());
        assertTrue(back instanceof Requests_for_ApprovalActivity);
        RecyclerView list = rows(back);
        // The approved request no longer waits in the inbox.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(!texts(list.getChildAt(i)).contains("TR5001"));
        }
    }

    @Test
    public void hodRejectsOnlyWithARemark() throws Exception {
        FrontPageActivity home = travelHome("TRHOD", "trhod-pass");
        shadowOf(home).clickMenuItem(R.id.approverequest);
        Activity inbox = next(home);
        click(row(rows(inbox), "TR5002"));
        ApproveRejectActivity screen = (ApproveRejectActivity) next(inbox);

        click(screen.findViewById(R.id.reject));
        Dialog remark = ShadowDialog.getLatestDialog();
        EditText text = remark.findViewById(R.id.remarking);
        // Rejecting without a remark sets a field error and leaves the approval status at 3.
        click(remark.findViewById(R.id.reject));
        assertEquals("Enter Your Remark", String.valueOf(text.getError()));
        assertEquals("3", request("5002").get("TR_APPROVAL_STATUS").getAsString());

        text.setText("Use a video call");
        click(remark.findViewById(R.id.reject));
        Dialog rejected = popUp();
        assertEquals("Rejected", message(rejected));
        // With a remark the request is rejected, and its approval status becomes 4.
        assertEquals("4", request("5002").get("TR_APPROVAL_STATUS").getAsString());
        cancel(rejected);
        TestBackend.waitUntil(() -> request("5002").has("TR_HOD_REMARK"));
        assertEquals("Use a video call", request("5002").get("TR_HOD_REMARK").getAsString());
    }

    @Test
    public void refusedCredentialsOpenTheTravelLogin() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        // the home's count, asked with the old password, must be in before the change
        TestBackend.waitUntil(() -> home.getSharedPreferences("EmployeeDetails", 0).contains("totalcount"));
        // Only the store's copy of the password changes; the app still holds the old one, so its
        // next request is refused.
        store.user("TREMP").setPassword("tremp-new");
        try {
            click(home.findViewById(R.id.newrequest));
            NewRequestActivity form = (NewRequestActivity) next(home);
            // The refused request makes the form start the travel login screen, prefilled with the
            // user name.
            TestBackend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
            LoginPageActivity login = (LoginPageActivity) next(form);
            assertEquals("TREMP", ((EditText) login.findViewById(R.id.login_username)).getText().toString());

            ((EditText) login.findViewById(R.id.login_password)).setText("tremp-pass");
            click(login.findViewById(R.id.login_button));
            // The old password is now refused, and the error shows in the alert fragment.
            assertEquals(login.getString(R.string.err_invalid_username_password), alert(login));

            ((EditText) login.findViewById(R.id.login_password)).setText("tremp-new");
            click(login.findViewById(R.id.login_button));
            TestBackend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            FrontPageActivity again = (FrontPageActivity) next(login);
            assertEquals("Trials", ((TextView) again.findViewById(R.id.department)).getText().toString());
            // After a successful login the login screen finishes and a new home screen opens with
            // the user's details.
            assertTrue(login.isFinishing());
        } finally {
            // Restores the password even when an assertion fails, so the user can still sign in
            // afterwards.
            store.user("TREMP").setPassword("tremp-pass");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void logoutGoesToTheChooser() throws Exception {
        FrontPageActivity home = travelHome("TREMP", "tremp-pass");
        click(home.findViewById(R.id.manageaddress));
        AddressListActivity screen = (AddressListActivity) next(home);
        // The menu button opens a popup window, which ShadowDialog does not track.
        click(screen.findViewById(R.id.menubar));
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        // Reflection reads the window manager's list of open root views; the last one belongs to
        // the newest window, the popup menu.
        List<View> open = (List<View>) views.get(windows);
        ListView menu = findList(open.get(open.size() - 1));
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("Logout")) {
                // Clicks each row whose texts contain "Logout"; position also serves as the id.
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        // Logout starts the app's starting chooser activity and records "loggedout" in the
        // EmployeeDetails preferences.
        assertEquals(MainActivity_.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("loggedout", screen.getSharedPreferences("EmployeeDetails", 0).getString("login_Status", ""));
    }

    /**
     * Depth-first search returning the first ListView found; null means none, and the caller then
     * throws NullPointerException.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}

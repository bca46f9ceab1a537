/*
 * Runs the holiday-permit inbox, approve, reject, send-up and people lists for two approver
 * accounts against the test backend. inbox() signs in and opens the list, and open() taps the row
 * of a given slip number. Outcomes are checked in the shared Store: permit() returns a snapshot of
 * one permit, and pendingFor() counts an approver's pending permits. Actions are confirmed by
 * waiting for their exact toast text.
 */
package com.torvirel;

import static com.torvirel.TestBackend.click;
import static com.torvirel.TestBackend.next;
import static com.torvirel.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvirel.cordys.timesheet.activities.NewDashboard_;
import com.torvirel.holiday_permit.Activity_Employee_Details;
import com.torvirel.holiday_permit.Activity_Holiday_Details;
import com.torvirel.holiday_permit.Activity_Holiday_list;
import com.torvirel.holiday_permit.Activiy_Contract_Details;
import com.torvirel.pdconnect.R;
import com.torvirel.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * H1-H3: the holiday-permit screens, from the dashboard's Holiday Permit row, against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayPermitTest {

    /**
     * The backend data for this test; permit() and pendingFor() read holidayPermits from it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestBackend.start().getStore();
    }

    /** Signs in, taps the dashboard's Holiday Permit row and waits for the inbox's rows. */
    private static Activity_Holiday_list inbox(String user, String password) throws Exception {
        NewDashboard_ dashboard = TestBackend.dashboard(user, password);
        click(dashboard.findViewById(R.id.holiday_tr));
        Activity_Holiday_list list = (Activity_Holiday_list) next(dashboard);
        // The inbox counts as loaded once the text view from the data module's resources becomes
        // INVISIBLE.
        TestBackend.waitUntil(() -> list.findViewById(com.torvirel.data.R.id.text).getVisibility() == View.INVISIBLE);
        return list;
    }

    /** Taps the inbox row of this slip and returns the details screen. */
    private static Activity_Holiday_Details open(Activity_Holiday_list inbox, String slip) throws Exception {
        ListView list = inbox.findViewById(R.id.holidayList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built through the adapter, so slips whose rows are not laid out are still
            // found.
            View row = list.getAdapter().getView(i, null, list);
            // A row matches when any of its texts contains the slip number.
            if (texts(row).contains(slip)) {
                click(row);
                return (Activity_Holiday_Details) next(inbox);
            }
        }
        // A slip with no row fails the test with its number.
        throw new AssertionError("no row for " + slip);
    }

    private JsonObject permit(String slip) {
        // The Store is locked while it is scanned, and a deep copy is returned, so the assertions
        // read a snapshot that later writes to the stored object cannot change.
        synchronized (store) {
            for (JsonElement element : store.list("holidayPermits")) {
                JsonObject permit = element.getAsJsonObject();
                if (slip.equals(permit.getAsJsonObject("Initial Details").get("CIW_SLIP_NO").getAsString())) {
                    return permit.deepCopy();
                }
            }
        }
        throw new AssertionError("no permit " + slip);
    }

    private int pendingFor(String approver) {
        int count = 0;
        synchronized (store) {
            for (JsonElement element : store.list("holidayPermits")) {
                JsonObject permit = element.getAsJsonObject();
                // Only permits with status "Pending" whose approver token equals the given user
                // are counted.
                if ("Pending".equals(permit.get("Status").getAsString()) && approver.equals(
                        permit.getAsJsonObject("Initial Details").get("CIW_APPR_TOKEN").getAsString())) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Waits for the action's toast. */
    private static void toast(String text) throws Exception {
        // Waits for this exact text rather than for any toast, since an earlier toast can still be
        // the latest one.
        TestBackend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inboxListsTheApproversPermits() throws Exception {
        Activity_Holiday_list inbox = inbox("TRHOD", "trhod-pass");
        ListView list = inbox.findViewById(R.id.holidayList);
        // The expected row count comes from the Store, not from a fixed number, so it follows the
        // test data.
        assertEquals(pendingFor("TRHOD"), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first row belongs to one of the two requesting employees, whichever the list shows
        // first.
        assertTrue(texts(row).toString(), texts(row).contains("TREMP")
                || texts(row).contains("TRFULL"));
    }

    @Test
    public void approverApprovesAPermitOnceAnAdviserIsChosen() throws Exception {
        Activity_Holiday_Details details = open(inbox("TRHOD", "trhod-pass"), "S-1");
        assertEquals("TREMP", ((TextView) details.findViewById(R.id.requst_id)).getText().toString());
        assertEquals("Rig run", ((TextView) details.findViewById(R.id.reason)).getText().toString());
        assertEquals("2", ((TextView) details.findViewById(R.id.no_of_emp)).getText().toString());
        // The send-to-L-and-above button is hidden for this approver.
        assertEquals(View.GONE, details.findViewById(R.id.Landabove).getVisibility());

        click(details.findViewById(R.id.Approve));
        // Approving without a statutory adviser is refused at once with a toast, before any reply
        // is awaited.
        assertEquals("Please Select Statutory Adviser", ShadowToast.getTextOfLatestToast());
        // After the refusal the permit in the Store stays pending.
        assertEquals("Pending", permit("S-1").get("Status").getAsString());

        ((TextView) details.findViewById(R.id.satu_adviser)).setText("USER-B-CONT");
        click(details.findViewById(R.id.Approve));
        toast("Task Completed");
        assertEquals("Approved", permit("S-1").get("Status").getAsString());
        // After the task completes, the details screen returns to the permit list.
        assertEquals(Activity_Holiday_list.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void approverRejectsAPermit() throws Exception {
        Activity_Holiday_Details details = open(inbox("TRHOD", "trhod-pass"), "S-2");
        ((TextView) details.findViewById(R.id.satu_adviser)).setText("10000001");
        click(details.findViewById(R.id.Reject));
        toast("Task Completed");
        assertEquals("Rejected", permit("S-2").get("Status").getAsString());
    }

    @Test
    public void adviserSendsAPermitToLAndAbove() throws Exception {
        Activity_Holiday_Details details = open(inbox("USER-B-CONT", "userb-pass"), "S-3");
        // For the adviser account, the send-to-L-and-above button is visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.Landabove).getVisibility());
        ((TextView) details.findViewById(R.id.satu_adviser)).setText("USER-B-CONT");
        click(details.findViewById(R.id.Landabove));
        toast("Task Completed");
        JsonObject permit = permit("S-3");
        // Sending up keeps the permit pending but moves its approver token to TRHOD.
        assertEquals("Pending", permit.get("Status").getAsString());
        assertEquals("TRHOD", permit.getAsJsonObject("Initial Details").get("CIW_APPR_TOKEN").getAsString());
    }

    @Test
    public void employeeAndContractListsShowThePermitsPeople() throws Exception {
        Activity_Holiday_Details details = open(inbox("USER-B-CONT", "userb-pass"), "S-4");
        // The employee count opens the employee list.
        click(details.findViewById(R.id.no_of_emp));
        Activity employees = next(details);
        assertTrue(employees instanceof Activity_Employee_Details);
        ListView list = employees.findViewById(R.id.employeeList);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Fara Full"));

        // The contract-employee count opens the contract list from the same details screen, which
        // still has the first list's start recorded; next() reads this later start.
        click(details.findViewById(R.id.no_of_contemp));
        Activity contract = next(details);
        assertTrue(contract instanceof Activiy_Contract_Details);
        list = contract.findViewById(R.id.employeeList);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Acme Labour"));
    }
}

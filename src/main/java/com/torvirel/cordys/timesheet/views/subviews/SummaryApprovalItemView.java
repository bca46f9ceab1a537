/*
 * Renders one row of the approval list. bind copies an approval item's status, user name, user id,
 * total hours and week number into the row's text views. It then colours the status text and shows
 * the one status button that matches the status. The row uses the same layout as the timeline row,
 * so the field names follow that layout rather than the data they hold.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryApprovalItem;
import com.torvirel.utilities.Utils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.summary_timeline_item)
public class SummaryApprovalItemView extends RelativeLayout {

    @ViewById
    TextView hours_label;

    Context context;

    @ViewById
    TextView status;

    @ViewById
    TextView month_dates;

    @ViewById
    TextView week_no;

    @ViewById
    TextView hours;

    @ViewById
    Button status_button_submitted;

    @ViewById
    Button status_button_rejected;

    @ViewById
    Button status_button_approved;

    @ViewById
    Button status_button_saved;

    public SummaryApprovalItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(SummaryApprovalItem summaryApprovalItem) {
        status.setText(Utils.capitalizeFirstLetter(summaryApprovalItem.getStatus()));
        // The layout's fields are reused for other data here: month_dates shows the user name,
        // week_no the user id, and hours_label, not hours, gets the week number.
        month_dates.setText(summaryApprovalItem.getUser_name());
        week_no.setText(summaryApprovalItem.getUser_id());
        // The total is shown as String.valueOf prints it, with no fixed number of decimals, unlike
        // the two-decimal format of the timeline row.
        hours.setText(String.valueOf(summaryApprovalItem.getTotal_hrs()));
        hours_label.setText(summaryApprovalItem.getWeekno());

        // Matching is case-sensitive, so each status is listed in both its capitalised and
        // lower-case spelling, and "Not submitted" only in that exact form. Any other value, such
        // as "SUBMITTED", matches no case and leaves the colour and buttons from the previous
        // bind. A null status throws NullPointerException, both here and in the capitalisation
        // call above.
        switch (summaryApprovalItem.getStatus()) {
            case "Submitted":
            case "submitted":
                status.setTextColor(ContextCompat.getColor(this.context, R.color.submitted));
                // Each branch sets all four buttons, so only one is ever visible after a match;
                // INVISIBLE rather than GONE keeps each hidden button's space in the layout.
                this.status_button_submitted.setVisibility(VISIBLE);
                this.status_button_rejected.setVisibility(INVISIBLE);
                this.status_button_approved.setVisibility(INVISIBLE);
                this.status_button_saved.setVisibility(INVISIBLE);
                break;

            case "Rejected":
            case "rejected":
                status.setTextColor(ContextCompat.getColor(this.context, R.color.rejected));
                this.status_button_submitted.setVisibility(INVISIBLE);
                this.status_button_rejected.setVisibility(VISIBLE);
                this.status_button_approved.setVisibility(INVISIBLE);
                this.status_button_saved.setVisibility(INVISIBLE);
                break;

            case "Approved":
            case "approved":
                status.setTextColor(ContextCompat.getColor(this.context, R.color.approved));
                this.status_button_submitted.setVisibility(INVISIBLE);
                this.status_button_rejected.setVisibility(INVISIBLE);
                this.status_button_approved.setVisibility(VISIBLE);
                this.status_button_saved.setVisibility(INVISIBLE);
                break;

            // Only this case shows status_button_saved.
            case "Not submitted":
                status.setTextColor(ContextCompat.getColor(this.context, R.color.saved));
                this.status_button_submitted.setVisibility(INVISIBLE);
                this.status_button_rejected.setVisibility(INVISIBLE);
                this.status_button_approved.setVisibility(INVISIBLE);
                this.status_button_saved.setVisibility(VISIBLE);
                break;
        }
    }

}

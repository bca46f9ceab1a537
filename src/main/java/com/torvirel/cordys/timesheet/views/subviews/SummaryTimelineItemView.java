/*
 * Renders one week of the summary timeline. bind writes the item's status, month dates, week
 * number and hours into text views. It then colours the status text and shows one of five status
 * buttons, chosen by the status. Status strings are mapped to colours and buttons only in the
 * switch, so a new status value needs its own case there.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.SummaryTimelineItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.summary_timeline_item)
public class SummaryTimelineItemView extends RelativeLayout {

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

    @ViewById
    Button status_button_not_filled;

    public SummaryTimelineItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(SummaryTimelineItem summaryTimelineItem) {
        status.setText(summaryTimelineItem.getStatus());
        month_dates.setText(summaryTimelineItem.getMonth_dates());
        week_no.setText(summaryTimelineItem.getWeek_no());
        // Hours are printed with two decimals in the default locale; for example 7.5 becomes
        // "7.50", and a locale with a decimal comma prints "7,50".
        hours.setText(String.format("%.2f", summaryTimelineItem.getHours()));

        // String switches are case-sensitive, so only the listed spellings match. "Rejected" or
        // "Saved" hit no case and keep the colour and buttons left by the previous bind. A null
        // status throws NullPointerException.
        switch (summaryTimelineItem.getStatus()) {
            case "SUBMITTED":
            case "Submitted":
                // Every branch sets all five buttons, so after a match exactly one is visible;
                // INVISIBLE rather than GONE keeps the hidden buttons' space in the row.
                status.setTextColor(ContextCompat.getColor(context, R.color.submitted));
                status_button_submitted.setVisibility(View.VISIBLE);
                status_button_rejected.setVisibility(View.INVISIBLE);
                status_button_approved.setVisibility(View.INVISIBLE);
                status_button_saved.setVisibility(View.INVISIBLE);
                status_button_not_filled.setVisibility(View.INVISIBLE);
                break;

            case "SAVED":
                status.setTextColor(ContextCompat.getColor(context, R.color.saved));
                status_button_submitted.setVisibility(View.INVISIBLE);
                status_button_rejected.setVisibility(View.INVISIBLE);
                status_button_approved.setVisibility(View.INVISIBLE);
                status_button_saved.setVisibility(View.VISIBLE);
                status_button_not_filled.setVisibility(View.INVISIBLE);
                break;

            case "APPROVED":
            case "Approved":
                status.setTextColor(ContextCompat.getColor(context, R.color.approved));
                status_button_submitted.setVisibility(View.INVISIBLE);
                status_button_rejected.setVisibility(View.INVISIBLE);
                status_button_approved.setVisibility(View.VISIBLE);
                status_button_saved.setVisibility(View.INVISIBLE);
                status_button_not_filled.setVisibility(View.INVISIBLE);
                break;

            case "REJECTED":
                status.setTextColor(ContextCompat.getColor(context, R.color.rejected));
                status_button_submitted.setVisibility(View.INVISIBLE);
                status_button_rejected.setVisibility(View.VISIBLE);
                status_button_approved.setVisibility(View.INVISIBLE);
                status_button_saved.setVisibility(View.INVISIBLE);
                status_button_not_filled.setVisibility(View.INVISIBLE);
                break;

            // Not-submitted weeks use the saved colour and the saved button, so on screen they
            // look the same as SAVED weeks.
            case "NOTSUBMITTED":
            case "NotSubmitted":
                status.setTextColor(ContextCompat.getColor(context, R.color.saved));
                status_button_submitted.setVisibility(View.INVISIBLE);
                status_button_rejected.setVisibility(View.INVISIBLE);
                status_button_approved.setVisibility(View.INVISIBLE);
                status_button_not_filled.setVisibility(View.INVISIBLE);
                status_button_saved.setVisibility(View.VISIBLE);
                break;

            // Only this branch uses the grey colour and the not-filled button.
            case "NOT FILLED":
                status.setTextColor(ContextCompat.getColor(context, R.color.grey));
                status_button_submitted.setVisibility(View.INVISIBLE);
                status_button_rejected.setVisibility(View.INVISIBLE);
                status_button_approved.setVisibility(View.INVISIBLE);
                status_button_saved.setVisibility(View.INVISIBLE);
                status_button_not_filled.setVisibility(View.VISIBLE);
                break;
        }
    }

}

/*
 * Renders one cell of the week filter grid. bind shows the cell's month date range and week
 * number. When the stored filter model is 1, it also tints both texts by the week's status.
 * setFilterModel must run before bind, since bind reads the stored value; with any other model the
 * text colours are left as they are.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekFilterGridItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_filter_grid_item)
public class WeekFilterGridItemView extends LinearLayout {

    Context context;

    @ViewById
    TextView month_sdate_edate;

    @ViewById
    TextView week_no;

    /**
     * Holds 0 until setFilterModel is called, which leaves status colouring off.
     */
    int filterModel;

    public WeekFilterGridItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void setFilterModel(int filterModel) {
        this.filterModel = filterModel;
    }

    public void bind(WeekFilterGridItem weekFilterGridItem) {
        month_sdate_edate.setText(weekFilterGridItem.getMonth_sdate_edate());
        week_no.setText(weekFilterGridItem.getWeek_no());

        if (this.filterModel == 1) {

            // Matching is case-sensitive and uneven: "Approved", "approved", "SAVED" and "saved"
            // match, but submitted and rejected only in lower case, so "Submitted" falls to the
            // grey default. A null status throws NullPointerException, though only when
            // filterModel is 1.
            switch (weekFilterGridItem.getStatus()) {
                case "Approved":
                case "approved":
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.approved));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.approved));
                    break;

                case "submitted":
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.submitted));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.submitted));
                    break;

                case "SAVED":
                case "saved":
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.saved));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.saved));
                    break;

                case "rejected":
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.rejected));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.rejected));
                    break;

                // Same result as the default branch, so "NotSubmitted" and any unmatched status
                // both end up grey.
                case "NotSubmitted":
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.grey));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.grey));
                    break;

                default:
                    month_sdate_edate.setTextColor(ContextCompat.getColor(this.context, R.color.grey));
                    week_no.setTextColor(ContextCompat.getColor(this.context, R.color.grey));
                    break;
            }
        }
    }
}

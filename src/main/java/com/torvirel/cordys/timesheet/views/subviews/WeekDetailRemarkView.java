/*
 * Renders one remark from a week's details. bind shows the trimmed remark text. Only when that
 * text is non-empty does it also show a "date, activity" line with a grey clock icon beside it.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekDetailRemarksItem;
import com.torvirel.utilities.PdConnectIcons;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_detail_remark_item)
public class WeekDetailRemarkView extends LinearLayout {

    Context context;

    @ViewById
    TextView remarks;

    @ViewById
    TextView date_activity;

    @ViewById
    ImageView icon_time;

    PdConnectIcons pdConnectIcons;

    public WeekDetailRemarkView(Context context) {
        super(context);
        this.pdConnectIcons = new PdConnectIcons(context);
    }

    public void bind(WeekDetailRemarksItem weekDetailRemarkView) {
        String remark = weekDetailRemarkView.getRemarks();
        // Skipping trim for null or empty remarks avoids calling it on null. A remark made only of
        // spaces, such as "   ", passes this test, trims to "" and then counts as empty below.
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.trim();
        }
        this.remarks.setText(remark);

        // String.format writes a null date or activity as the text "null", for example "null,
        // Design".
        String date_activity_txt = String.format("%s, %s", weekDetailRemarkView.getDate(), weekDetailRemarkView.getActivity());
        this.date_activity.setText(date_activity_txt);
        this.icon_time.setImageDrawable(this.pdConnectIcons.timeIcon(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.grey_light_5)));
        // GONE rather than INVISIBLE, so a row with an empty remark collapses instead of leaving a
        // blank date line.
        this.date_activity.setVisibility(TextUtils.isEmpty(remark) ? GONE : VISIBLE);
        this.icon_time.setVisibility(TextUtils.isEmpty(remark) ? GONE : VISIBLE);
    }
}

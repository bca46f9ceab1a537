/*
 * Renders one day of a week entry. bind writes the day name, date and hours of a WeekDDHR into the
 * row and sets a comment icon. The icon is drawn by a PdConnectIcons helper that each view creates
 * in its constructor.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.WeekDDHR;
import com.torvirel.utilities.PdConnectIcons;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.week_entry_days_item)
public class WeekDDHRView extends RelativeLayout {

    Context context;

    @ViewById
    TextView day;

    @ViewById
    TextView date;

    /**
     * The hours field is an EditText, so the value bind sets here can be edited in place.
     */
    @ViewById
    EditText hours;

    @ViewById
    ImageView remark_icon;

    PdConnectIcons pdConnectIcons;

    public WeekDDHRView(Context context) {
        super(context);
        this.context = context;
        pdConnectIcons = new PdConnectIcons(this.context);
    }

    public void bind(WeekDDHR weekDDHR) {
        day.setText(weekDDHR.getDay());
        date.setText(weekDDHR.getDate());
        hours.setText(weekDDHR.getHours());
        // The icon is always light grey; bind does not vary it with the day's data.
        remark_icon.setImageDrawable(pdConnectIcons.textCommentIcon(Color.LTGRAY));
    }
}

/*
 * Grid cell for one home menu entry. AndroidAnnotations inflates home_grid_item and injects the
 * icon and text fields after construction. bind picks a drawable by itemId and sets it as the
 * icon's background, then sets the caption.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.HomeMenuItems;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.home_grid_item)
public class HomeGridItemView extends LinearLayout {

    Context context;
    @ViewById
    TextView item_text;

    @ViewById
    ImageView item_icon;

    public HomeGridItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(HomeMenuItems homeMenuItems) {
        // Ids 1, 2 and 3 map to the timesheet, reports and approvals drawables; for example,
        // itemId 3 sets the timesheetapprovals background.
        switch (homeMenuItems.itemId){
            case 1:
                this.item_icon.setBackgroundResource(R.drawable.timesheet);
                break;
            case 2:
                this.item_icon.setBackgroundResource(R.drawable.timesheetreports);
                break;
            case 3:
                this.item_icon.setBackgroundResource(R.drawable.timesheetapprovals);
                break;
            // Any other id leaves the current background untouched, so a reused cell keeps the
            // icon it had before.
            default:

        }
        // Runs for every id, including ones with no matching icon.
        this.item_text.setText(homeMenuItems.itemName);
    }
}

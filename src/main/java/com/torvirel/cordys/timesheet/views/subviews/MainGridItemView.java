/*
 * Grid cell for the main menu, inflated from the same home_grid_item layout as HomeGridItemView.
 * After injection, bind sets the icon by itemId as the ImageView's image drawable rather than its
 * background, then sets the caption. The image can come from an app resource or from an icon-font
 * drawable.
 */
package com.torvirel.cordys.timesheet.views.subviews;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.entities.HomeMenuItems;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.home_grid_item)
public class MainGridItemView extends LinearLayout {

    Context context;
    @ViewById
    TextView item_text;

    @ViewById
    ImageView item_icon;

    public MainGridItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(HomeMenuItems homeMenuItems) {
        switch (homeMenuItems.itemId){
            case 1:
                // ContextCompat.getDrawable loads the resource through the support library, using
                // the Context stored at construction.
                this.item_icon.setImageDrawable(ContextCompat.getDrawable(this.context,R.drawable.cordys));
                break;
            case 2:
                // Builds the icon from the FontAwesome users glyph through Iconics, grey and 20dp
                // in size, instead of loading a bitmap resource.
                IconicsDrawable userIcon = new IconicsDrawable(this.context)
                        .icon(FontAwesome.Icon.faw_users)
                        .color(Color.GRAY)
                        .sizeDp(20);
                this.item_icon.setImageDrawable(userIcon);
                break;
            // Any other id leaves the previous image in place.
            default:

        }
        // Runs for every id, including ones with no matching icon.
        this.item_text.setText(homeMenuItems.itemName);
    }

}

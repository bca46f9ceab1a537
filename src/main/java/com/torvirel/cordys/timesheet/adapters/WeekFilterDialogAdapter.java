/*
 * A cancelable dialog with no title that shows the week_filter layout, built with a given context
 * and theme. The title feature is requested before setContentView, as Android requires, and
 * showFilter only shows the dialog.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.torvirel.cordys.timesheet.R;

import javax.inject.Inject;

public class WeekFilterDialogAdapter extends Dialog {

    @Inject
    public WeekFilterDialogAdapter(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.week_filter);
        setCancelable(true);
    }
    public void showFilter(){
        this.show();
    }
}

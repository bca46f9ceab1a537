/*
 * Shows a cancelable dialog with a year tab strip over a pager filled by WeekFilterTabAdapter,
 * plus a title line and a close icon. Callers pass the target WeekView with attachView and a
 * filter mode with setFilterModel before the views are injected. calledAfterViewInjection then
 * hands both values to the adapter, links the tabs to the pager and selects the last tab. Picking
 * tab 0 or tab 1 sets the adapter's year to the previous year or the current year.
 */
package com.torvirel.cordys.timesheet.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.activities.WeekActivity;
import com.torvirel.cordys.timesheet.adapters.WeekFilterTabAdapter;
import com.torvirel.cordys.timesheet.views.PersonWeekView;
import com.torvirel.cordys.timesheet.views.WeekView;
import com.torvirel.utilities.PdConnectCalendar;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;

@EFragment
public class WeekFilterDialogFragment extends DialogFragment {
    //<editor-fold desc="BindViews">
    @ViewById
    TextView calender_text;
    @ViewById
    TabLayout filter_year_tab;
    @ViewById
    ViewPager filter_vpager;
    @ViewById
    ImageView close_icon;
    //</editor-fold>

    PersonWeekView personWeekView;
    WeekView weekView;
    PdConnectCalendar pdConnectCalendar = new PdConnectCalendar(new DateTime());

    @Bean
    WeekFilterTabAdapter weekFilterTabAdapter;

    /**
     * Static, so a value set through setUser_id is shared by every instance of this dialog and
     * stays after it is dismissed; it starts as an empty string.
     */
    public static String user_id = "";

    public void setUser_id(String user_id) {
        WeekFilterDialogFragment.user_id = user_id;
    }

    /**
     * Read only when calledAfterViewInjection passes it to the adapter, so setFilterModel takes
     * effect only if it is called before the views are injected.
     */
    int filterModel;

    public void setFilterModel(int filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    @Nullable
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_filter_dialog, container);
        return view;
    }


    @AfterViews
    void calledAfterViewInjection() {
        // Color value 0 is fully transparent, so the window shows only what the inflated layout
        // draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        weekFilterTabAdapter.attachView(weekView);
        weekFilterTabAdapter.setFilterModel(filterModel);
        filter_vpager.setAdapter(weekFilterTabAdapter);
        filter_year_tab.setupWithViewPager(filter_vpager);

        // Tab count minus one is the last tab. This selection runs before the listener below is
        // registered, so it does not reach that listener's setYear calls.
        filter_year_tab.getTabAt(weekFilterTabAdapter.getCount() - 1).select();

        filter_year_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 change the year: 0 sets the current year minus one and 1
                // sets the current year. Any other position leaves the adapter's year as it was.
                switch (tab.getPosition()) {
                    case 0:
                        weekFilterTabAdapter.setYear(pdConnectCalendar.getCurrentYear() - 1);
                        break;
                    case 1:
                        weekFilterTabAdapter.setYear(pdConnectCalendar.getCurrentYear());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The title comes from WeekActivity.WEEK and the static PdConnectCalendar.getYear(), not
        // from the selected tab.
        calender_text.setText(pdConnectCalendar.getTitleTextByWeek(WeekActivity.WEEK, PdConnectCalendar.getYear()));

        close_icon.setImageDrawable(new IconicsDrawable(getActivity()).icon(MaterialDesignIconic.Icon.gmi_close).color(Color.WHITE).sizeDp(8));

        close_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }

    /**
     * Must run before the views are injected, because calledAfterViewInjection reads weekView only
     * once, to attach it to the adapter.
     */
    public void attachView(WeekView view) {
        weekView = view;
    }


    public void attachView(PersonWeekView personWeekView) {
        this.personWeekView = personWeekView;
    }
}

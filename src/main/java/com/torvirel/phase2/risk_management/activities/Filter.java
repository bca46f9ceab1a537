/*
 * Lets the user pick risk filters grouped under seven headings and returns the picks to the
 * calling screen. onCreate builds the heading labels and the five probability/impact levels and
 * hands both to FilterAdapter, which tracks the checked items. The tick action collects the
 * checked labels per group into the result intent. The list, empty-state text and spinner are
 * public static fields, so other code can reach the current screen's views; onDestroy clears them.
 */
package com.torvirel.phase2.risk_management.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.adapters.FilterAdapter;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

public class Filter extends BaseActivity {

    Toolbar toolbar;
    FilterAdapter filterAdapter;
    /**
     * These views are static and are reassigned on every onCreate, so they point at the most
     * recently created Filter screen until that screen is destroyed.
     */
    public static ExpandableListView expandableListView;
    public static TextView no_data_found;
    public static RotateLoading rotateloading;

    /**
     * Group headings, passed to FilterAdapter in this order.
     */
    List<String> filter_list = new ArrayList<>();
    /**
     * The five shared levels, from "Very Low" to "Very High", used as child options by the
     * adapter.
     */
    List<String> p_i_r_levels_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter);
        // init_view must run before the adapter is attached, because it assigns the static
        // expandableListView used below.
        init_view();
        set();

        filter_list.add("Risk Level");
        filter_list.add("Program Risk");
        filter_list.add("Technical and Performance Risk");
        filter_list.add("External Risk");
        filter_list.add("Probability x Impact = Rank");
        filter_list.add("Gateway");
        filter_list.add("Risk Status");

        p_i_r_levels_list.add("Very Low");
        p_i_r_levels_list.add("Low");
        p_i_r_levels_list.add("Medium");
        p_i_r_levels_list.add("High");
        p_i_r_levels_list.add("Very High");

        filterAdapter = new FilterAdapter(this, filter_list, p_i_r_levels_list);
        expandableListView.setAdapter(filterAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static views only if they still hold this screen's list. If a newer Filter
        // screen has already reassigned them, they are left pointing at that one.
        if (expandableListView == findViewById(R.id.expandable_listview)) {
            expandableListView = null;
            no_data_found = null;
            rotateloading = null;
        }
    }

    void init_view() {
        toolbar = findViewById(R.id.toolbar);
        rotateloading = findViewById(R.id.rotateloading);
        expandableListView = findViewById(R.id.expandable_listview);
        no_data_found = findViewById(R.id.no_data_found);
    }

    void set() {
        toolbar.setTitle("Filter");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_risk_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tick:
                // Each getter returns what FilterAdapter currently holds for one group.
                // "Probability x Impact = Rank" has no getter here, so nothing is returned for
                // that group.
                ArrayList<String> review_list = filterAdapter.getReviewList();

                ArrayList<String> program_risk_list = filterAdapter.getProgramRisk();

                ArrayList<String> technical_risk_list = filterAdapter.getTechnicalRiskList();

                ArrayList<String> external_risk_list = filterAdapter.getExternalRiskList();

                ArrayList<String> gateway_list = filterAdapter.getGatewayList();

                ArrayList<String> status_list = filterAdapter.getStatusList();

                Intent in = new Intent();
                in.putStringArrayListExtra("RiskReview", review_list);
                in.putStringArrayListExtra("ProgramRisk", program_risk_list);
                in.putStringArrayListExtra("StatusList", status_list);
                in.putStringArrayListExtra("TechnicalRisk", technical_risk_list);
                in.putStringArrayListExtra("ExternalRisk", external_risk_list);
                in.putStringArrayListExtra("Gateway", gateway_list);

                // Result code 5 returns the checked labels of each group under "RiskReview",
                // "ProgramRisk", "StatusList", "TechnicalRisk", "ExternalRisk" and "Gateway".
                setResult(5, in);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Acts as the Teamcenter menu: AndroidAnnotations inflates the layout and binds the rows, init
 * fills injected members, and initViews titles the toolbar and makes it the action bar. Each click
 * handler opens one module's first screen (dm, APQP, risk management, part details or weight
 * management), and none calls finish, so back returns here.
 */
package com.torvirel.teamcenter;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TableRow;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.activities.ProjectListRM;
import com.torvirel.phase2.view_part_details.activity.VPartSearchActivity_;
import com.torvirel.phase2.weight_management.activity.WMProjectListActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPProjectListActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectListActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.team_center_home_activity)
public class TeamCenterHomeActivity extends BaseActivity {

    @ViewById
    TableRow apqp_linear;

    @ViewById
    TableRow dm_linear;

    @ViewById
    TableRow risk_management_layout;

    @ViewById
    Toolbar toolbar;

    @Override
    protected void init() {
        super.init();

        // Fills this activity's injected members from the application component obtained through
        // the base class.
        getApplicationComponent().inject(TeamCenterHomeActivity.this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("Teamcenter");
        setSupportActionBar(toolbar);
    }

    @Click(R.id.dm_linear)
    void dm() {
        ProjectListActivity_.intent(TeamCenterHomeActivity.this).start();

    }

    @Click(R.id.apqp_linear)
    void apqp() {
        APQPProjectListActivity_.intent(TeamCenterHomeActivity.this).start();
    }
    @Click(R.id.risk_management_layout)
    void goToRiskManagement(){
        // Unlike the other handlers, this one builds a plain Intent for ProjectListRM and sets a
        // slide animation that applies to this one transition.
        Intent in1 = new Intent(TeamCenterHomeActivity.this, ProjectListRM.class);
        startActivity(in1);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Click(R.id.part_details_layout)
    void partDetails() {
        VPartSearchActivity_.intent(TeamCenterHomeActivity.this).start();
    }

    @Click(R.id.weight_management_layout)
    void weightManagement() {
        WMProjectListActivity_.intent(TeamCenterHomeActivity.this).start();
    }
}

/*
 * Dashboard that copies the signed-in user's name, id and department into the "MyPref" shared
 * preferences, fills a navigation drawer header from the same user, and opens other screens from
 * tapped rows. initViews uses the presenter and icon helper created in init, so init has to have
 * run first. Logout goes through the injected LogoutPDBProcessPresenter, with this activity
 * attached as its LogoutPDBProcessView. As in MainActivity, destroying the activity empties
 * pdconnect/docs.
 */
package com.torvirel.cordys.timesheet.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.PSO.PackageRecyclerview.PSORecyclerview;
import com.torvirel.TravelRequest.FrontPage.FrontPageActivity;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;
import com.torvirel.cordys.timesheet.views.LogoutPDBProcessView;
import com.torvirel.holiday_permit.Activity_Holiday_list;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ALL")
@EActivity(R.layout.new_dashboard)
public class NewDashboard extends BaseActivity implements LogoutPDBProcessView {

    @ViewById
    Toolbar toolbar;
    @ViewById TextView name,location,reporting_manager,department_hod;
    @ViewById TableRow timesheet_tr, pr_tr,holiday_tr,travel;
    @ViewById ImageView logout_icon,location_icon;

    ActionBarDrawerToggle mDrawerToggle;

    @ViewById DrawerLayout DrawerLayout;

    @ViewById    ListView home_grid ;

    SharedPreferences sharedpreferences;
    /**
     * Editor taken from "MyPref" in initViews; values written through it are saved with apply,
     * which does not block the UI thread.
     */
    SharedPreferences.Editor editor;

    /**
     * Set by NewDashboard_MembersInjector when getApplicationComponent().inject(this) runs in
     * init.
     */
    @Inject LogoutPDBProcessPresenter logoutPDBProcessPresenter;
    /**
     * Created in init and used in initViews to draw the location and logout icons.
     */
    PdConnectIcons pdConnectIcons;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);

        pdConnectIcons = new PdConnectIcons(this);
    }

    @Override protected void initViews() {
        super.initViews();

        // The keys user_name, tokennumber, dept_name and dept_id are rewritten each time the views
        // are initialised, replacing whatever values the previous user left there.
        SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        editor.putString("user_name", appUser.getUsername());
        editor.putString("tokennumber", appUser.getUserid());
        editor.putString("dept_name", appUser.getDepartment_name());
        editor.putString("dept_id", appUser.getDepartment_id());
        editor.apply();

        toolbar.setTitle("PD CONNECT");

        // Attaches this activity as the presenter's view before the logout button can trigger
        // logoutPDBProcess.
        logoutPDBProcessPresenter.attachView(this);

        location_icon.setImageDrawable(pdConnectIcons.locationPin(12,Color.WHITE));
        logout_icon.setImageDrawable(pdConnectIcons.logout(16,Color.GRAY));

        // Ties the drawer to the toolbar's navigation button; both overrides only pass through to
        // super.
        mDrawerToggle = new ActionBarDrawerToggle(NewDashboard.this, DrawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        // Registered as a listener so the toolbar indicator follows drawer slides, and syncState
        // then sets it to match the drawer's current open or closed state.
        DrawerLayout.addDrawerListener(mDrawerToggle);

        mDrawerToggle.syncState();

        setNavigationDrawer();
    }

    @Override protected void onDestroy() {

        // Clear downloaded documents when the activity goes away
        File directory = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs");

        if (directory.exists()) {
            if(directory.listFiles() != null){
                if (directory.listFiles().length > 0) {
                    for (File file : directory.listFiles()) {
                        file.delete();
                    }
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Fills the drawer header. When username is null or empty, the user id is shown instead; for
     * example, username "" with userid "1234" shows "1234".
     */
    void setNavigationDrawer() {
        name.setText(appUser.getUsername());
        location.setText(appUser.getUser_location());
        reporting_manager.setText(appUser.getRep_manager());
        department_hod.setText(appUser.getDept_hod_name());

        if(TextUtils.isEmpty(appUser.getUsername())){
            name.setText(appUser.getUserid());
        }
    }

    /**
     * finish is called straight after the logout request, without waiting for the presenter to
     * report back through this view.
     */
    @Click(R.id.logout_bt)
    void onClickLogout(){

        logoutPDBProcessPresenter.logoutPDBProcess();
        finish();
    }

    /**
     * Part of the LogoutPDBProcessView contract: shows "Logged out", then opens the sign-up screen
     * through the navigator.
     */
    @Override public void toSignUpScreen() {
        Toast.makeText(this,"Logged out",Toast.LENGTH_LONG).show();
        navigator.toSignUpScreen(this);
    }

    @Override public void exceptionAlert(int exception_code) {

    }



    @Click(R.id.timesheet_tr)  void  setTimesheet_tr() {
        navigator.toTimesheetMainScreen(this);
    }

    @Click(R.id.pr_tr) public void  setPr_tr() {
        navigator.toPrMainScreen(this);
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the holiday list in a fresh task and clears any
     * existing task that would hold it; the pso and travel rows use the same flags and slide
     * animation.
     */
    @Click(R.id.holiday_tr)  void setHoliday_tr(){

        Intent intent = new Intent(getApplicationContext(), Activity_Holiday_list.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Click(R.id.pso)  void setPso(){

        Intent intent = new Intent(getApplicationContext(), PSORecyclerview.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Click(R.id.travel)  void setTravel(){
        Intent intent = new Intent(getApplicationContext(), FrontPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task that share its
     * affinity, so back leaves this part of the app instead of returning to an earlier screen.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        finishAffinity();
    }


}

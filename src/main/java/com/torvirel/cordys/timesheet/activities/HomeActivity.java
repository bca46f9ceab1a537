/*
 * Dashboard screen with a list of menu items from HomeGridAdapter, a navigation drawer showing the
 * signed-in user's details, and a logout action. A click on a list item switches on its itemId to
 * one of five navigator screens, and any other id shows an "Unidentified" toast. Logout asks
 * logoutPDBProcessPresenter to log out and closes the screen, and the toSignUpScreen callback
 * shows a toast and opens sign-up. On destroy, files in the pdconnect/docs folder of external
 * storage are deleted.
 */
package com.torvirel.cordys.timesheet.activities;

import android.graphics.Color;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.HomeGridAdapter;
import com.torvirel.cordys.timesheet.entities.HomeMenuItems;
import com.torvirel.cordys.timesheet.presenters.LogoutPDBProcessPresenter;
import com.torvirel.cordys.timesheet.views.LogoutPDBProcessView;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_home)
public class HomeActivity extends BaseActivity implements LogoutPDBProcessView {

    @Bean
    HomeGridAdapter homeGridAdapter;
    @Inject
    LogoutPDBProcessPresenter logoutPDBProcessPresenter;
    @ViewById
    ListView home_grid;
    @ViewById
    DrawerLayout DrawerLayout;
    @ViewById
    Toolbar toolbar;
    ActionBarDrawerToggle mDrawerToggle;
    @ViewById
    TextView location, name, reporting_manager, department_hod;

    @ViewById
    ImageView location_icon, logout_icon;
    PdConnectIcons pdConnectIcons;

    @Override
    protected void init() {
        super.init();
        // Fills logoutPDBProcessPresenter through the application component.
        getApplicationComponent().inject(this);
        pdConnectIcons = new PdConnectIcons(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Dashboard");

        // Attaches this activity so the presenter's results reach toSignUpScreen and
        // exceptionAlert.
        logoutPDBProcessPresenter.attachView(this);

        location_icon.setImageDrawable(pdConnectIcons.locationPin(12, Color.WHITE));
        logout_icon.setImageDrawable(pdConnectIcons.logout(16, Color.GRAY));

        // Ties the toolbar's navigation button to the drawer; the overridden open and close hooks
        // only call super.
        mDrawerToggle = new ActionBarDrawerToggle(
                this, DrawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }

            @Override
            public void onDrawerClosed(View drawerView) {

                super.onDrawerClosed(drawerView);

            }
        };
        DrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState sets the toolbar indicator to match the drawer's current open or closed state.
        mDrawerToggle.syncState();
        setNavigationDrawer();
    }

    @AfterViews
    void bindAdapter() {
        home_grid.setAdapter(homeGridAdapter);

    }

    @ItemClick
    void home_gridItemClicked(HomeMenuItems homeMenuItems) {
        String toast_msg = null;
        // toast_msg stays null for ids 1 to 5, so only the default case shows a toast.
        switch (homeMenuItems.itemId) {
            case 1:
                goToPurchaseRequisition();
                break;

            case 2:
                PRReports();
                break;

            case 3:
                goToSummaryTimeline();
                break;

            case 4:
                toTimesheetProjectReports();
                break;

            case 5:
                toTimesheetApprovalReports();
                break;
            default:
                toast_msg = "Unidentified";
                break;
        }

        if (toast_msg != null) {
            Toast.makeText(this, toast_msg, Toast.LENGTH_SHORT).show();
        }

    }

    public void goToSummaryTimeline() {
        navigator.toSummaryTimelineScreen(this);
    }

    public void goToPurchaseRequisition() {
        navigator.toPRListScreen(this);
    }

    public void PRReports() {
        navigator.toPRReports(this);
    }

    public void toTimesheetProjectReports() {
        navigator.toTimesheetProjectReports(this);
    }

    public void toTimesheetApprovalReports() {
        navigator.toTimeshhetApprovalReportsProjects(this);
    }

    @Override
    protected void onDestroy() {
        // Deletes only the folder's direct entries; listFiles returns null when the path is not a
        // readable directory, and a non-empty subfolder stays because File.delete cannot remove
        // it. Each listFiles call reads the folder again.
        File folder = new File(Environment.getExternalStorageDirectory(),"pdconnect/docs");
        if(folder.exists()) {
            if (folder.listFiles() != null) {
                if (folder.listFiles().length > 0) {
                    for (File file : folder.listFiles()) {
                        file.delete();
                    }
                }
            }
        }
        super.onDestroy();
    }

    void setNavigationDrawer() {
        name.setText(appUser.getUsername());
        location.setText(appUser.getUser_location());
        reporting_manager.setText(appUser.getRep_manager());
        department_hod.setText(appUser.getDept_hod_name());

        // TextUtils.isEmpty is true for null as well as for a zero-length username, and either
        // case falls back to showing the user id.
        if (TextUtils.isEmpty(appUser.getUsername())) {
            name.setText(appUser.getUserid());
        }
    }



    @Click(R.id.logout)
    void onClickLogout() {
        // finish follows at once, so this screen closes whether or not the logout result has
        // arrived.
        logoutPDBProcessPresenter.logoutPDBProcess();
        finish();
    }

    @Override
    public void toSignUpScreen() {
        Toast.makeText(this, "Logged out", Toast.LENGTH_LONG).show();
        // Sign-up is opened from the presenter's callback, after this screen has already been
        // asked to finish.
        navigator.toSignUpScreen(this);
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }
}

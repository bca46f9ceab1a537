/*
 * Shows the timesheet menu as a list backed by HomeGridAdapter. Tapping a row routes by its item
 * id to a navigator destination. The up arrow and the Back key both leave with the same slide
 * animation. When the screen is destroyed, it deletes the files directly inside the pdconnect/docs
 * folder on external storage.
 */
package com.torvirel.cordys.timesheet.activities;

import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.adapters.HomeGridAdapter;
import com.torvirel.cordys.timesheet.entities.HomeMenuItems;
import com.torvirel.utilities.PdConnectIcons;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_home)
public class TimesheetMainScreen extends BaseActivity {

    @ViewById
    ListView home_grid;

    PdConnectIcons pdConnectIcons;

    @Bean
    HomeGridAdapter homeGridAdapter;

    @ViewById
    Toolbar toolbar;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        pdConnectIcons = new PdConnectIcons(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Timesheet");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimesheetMainScreen.this.onBackPressed();
            }
        });
    }

    @AfterViews
    void bindAdapter() {
        // Binding happens after the views are injected, because home_grid is null before that.
        home_grid.setAdapter(homeGridAdapter);
    }

    @ItemClick
    void home_gridItemClicked(HomeMenuItems homeMenuItems) {
        // Only an unknown item id sets a message. For example, id 4 shows a short "Unidentified"
        // toast, while ids 1 to 3 navigate without a toast.
        String toast_msg = null;
        switch (homeMenuItems.itemId) {
            case 1:
                goToSummaryTimeline();
                break;
            case 2:
                toTimesheetProjectReports();
                break;
            case 3:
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
        // Only direct children are deleted. File.delete fails on a non-empty subdirectory, and
        // failures are ignored, so nested folders and their contents stay.
        File folder = new File(Environment.getExternalStorageDirectory(), "pdconnect/docs");
        // listFiles returns null when the path is not a directory or cannot be read, so the null
        // check comes before the length check and the loop.
        if (folder.exists() && folder.listFiles() != null && folder.listFiles().length > 0) {
            for (File file : folder.listFiles()) {
                file.delete();
            }
        }
        // Cleanup runs before the base class finishes tearing the activity down.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The up arrow calls this method too, so both ways out play the slide_leave and
        // slide_enter animations.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}

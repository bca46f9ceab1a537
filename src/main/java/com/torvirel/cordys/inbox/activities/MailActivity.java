/*
 * Shows one task folder chosen by the folderId extra. initViews sets the action bar title and
 * replaces the content of R.id.mail_frame with the fragment for that folder, from current tasks
 * (0) up to clarification tasks (4); any other value adds no fragment. onActivityResult passes
 * successful results down to the fragments it holds, so a fragment that started another activity
 * can react to the outcome.
 */
package com.torvirel.cordys.inbox.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.fragments.CompletedTaskFragment_;
import com.torvirel.cordys.inbox.fragments.CurrentTaskFragment_;
import com.torvirel.cordys.inbox.fragments.ReporteesDelayedTaskFragment_;
import com.torvirel.cordys.inbox.fragments.SeekClarificationTaskFragment_;
import com.torvirel.cordys.inbox.fragments.UpcommingTaskFragment_;
import com.torvirel.pdconnect.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_mail)
public class MailActivity extends BaseActivity {

    /**
     * Filled from the intent extra of the same name and read only by the switch in initViews,
     * which handles the values 0 to 4.
     */
    @Extra
    int folderId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are forwarded: a RESULT_CANCELED result stops at the activity and
        // reaches no fragment. The null check skips empty entries in the fragment list, and every
        // remaining fragment receives the same request code and intent.
        if (resultCode == Activity.RESULT_OK)
            for (Fragment fragment : getSupportFragmentManager().getFragments())
                if (fragment != null)
                    fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void init() {
        super.init();
        // Fills this activity's injected members after the base setup has run.
        getApplicationComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animations replace the default transition for the
        // closing activity.
        this.overridePendingTransition(R.anim.slide_leave,R.anim.slide_enter);
    }

    @Override
    protected void initViews() {
        super.initViews();

        switch (folderId){
            case 0:

                //Current Tasks

                getSupportActionBar().setTitle("My Current Tasks");
                Fragment current = new CurrentTaskFragment_();
                FragmentTransaction ft_currentTask = getSupportFragmentManager().beginTransaction();
                // Every folder uses the tag "1" and the same container, so each replace swaps out
                // the folder fragment that was there and a lookup by that tag finds the one shown.
                ft_currentTask.replace(R.id.mail_frame, current,"1");
                ft_currentTask.commit();
                break;

            case 1:

                //Upcoming Tasks

                getSupportActionBar().setTitle("My Upcoming Tasks");
                Fragment upcomming = new UpcommingTaskFragment_();
                FragmentTransaction ft_upcommingTask = getSupportFragmentManager().beginTransaction();
                ft_upcommingTask.replace(R.id.mail_frame, upcomming,"1");
                ft_upcommingTask.commit();
                break;

            case 2:

                //Delayed Tasks

                getSupportActionBar().setTitle("My Reportees Delayed Tasks");
                Fragment reporteesDelayed = new ReporteesDelayedTaskFragment_();
                FragmentTransaction ft_reporteesDelayedTask = getSupportFragmentManager().beginTransaction();
                ft_reporteesDelayedTask.replace(R.id.mail_frame, reporteesDelayed,"1");
                ft_reporteesDelayedTask.commit();
                break;

            case 3:

                //Completed Tasks

                getSupportActionBar().setTitle("My Completed Tasks");
                Fragment completedT = new CompletedTaskFragment_();
                FragmentTransaction ft_completedTask = getSupportFragmentManager().beginTransaction();
                ft_completedTask.replace(R.id.mail_frame, completedT,"1");
                ft_completedTask.commit();
                break;

            case 4:

               //Seek Clarification Tasks

                getSupportActionBar().setTitle("My Clarification Tasks");
                Fragment seekClariT = new SeekClarificationTaskFragment_();
                FragmentTransaction ft_clariTask = getSupportFragmentManager().beginTransaction();
                ft_clariTask.replace(R.id.mail_frame, seekClariT,"1");
                ft_clariTask.commit();
                break;
        }

    }
}

/*
 * Hosts one list screen chosen by the id extra and passes the data extra on to the fragment it
 * places in R.id.frame. initViews reads id, puts data into a Bundle under a key that depends on
 * the case, sets the action bar title and replaces the frame's content with a ListFragment_ or a
 * ListExpandableFragment_. Cases 2 and 3 share ListExpandableFragment_ and also put a case_id int,
 * so that fragment can tell the two histories apart.
 */
package com.torvirel.cordys.inbox.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.fragments.ListExpandableFragment_;
import com.torvirel.cordys.inbox.fragments.ListFragment_;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment_holder)
public class FragmentHolderActivity extends BaseActivity {

    /**
     * Filled from the intent extra of the same name and read by the switch in initViews; any value
     * other than 1, 2 or 3 adds no fragment and leaves the frame empty.
     */
    @Extra
    int id;

    /**
     * Handed unchanged to the fragment through putSerializable, which accepts it because ArrayList
     * implements Serializable; its elements must be serializable as well if the bundle is ever
     * written out.
     */
    @Extra
    ArrayList<?> data;

    @Override
    protected void init() {
        super.init();

        // Runs after the base setup so this activity's injected members are filled before
        // initViews.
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

        switch (id){

            case 1:

                //Support Documents

                Bundle bundle = new Bundle();
                bundle.putSerializable("supportDocDetail", data);
                getSupportActionBar().setTitle("Supporting Documents");
                Fragment listFragment = new ListFragment_();
                listFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Every case uses the tag "1", so a lookup by that tag finds whichever fragment is
                // currently shown.
                transaction.replace(R.id.frame, listFragment,"1");
                transaction.commit();

                break;
            case 2:

                //Work Flow

                Bundle bundleWorkFlowHistory = new Bundle();
                bundleWorkFlowHistory.putSerializable("workFlowHistory", data);
                // case_id equals the switch value, so the shared expandable fragment knows it got
                // workflow history (2) rather than clarification history (3).
                bundleWorkFlowHistory.putInt("case_id",2);
                getSupportActionBar().setTitle("Workflow history");
                Fragment listExpFragment = new ListExpandableFragment_();
                listExpFragment.setArguments(bundleWorkFlowHistory);
                FragmentTransaction transWFHistory = getSupportFragmentManager().beginTransaction();
                transWFHistory.replace(R.id.frame, listExpFragment,"1");
                transWFHistory.commit();

                break;

            case 3:

                //Clarification History

                Bundle clarificationHistory = new Bundle();
                clarificationHistory.putSerializable("clarificationHistory", data);
                clarificationHistory.putInt("case_id",3);
                getSupportActionBar().setTitle("Clarification History");
                Fragment clarificationHistoryFragment = new ListExpandableFragment_();
                clarificationHistoryFragment.setArguments(clarificationHistory);
                FragmentTransaction transactionClarificationHistory = getSupportFragmentManager().beginTransaction();
                transactionClarificationHistory.replace(R.id.frame, clarificationHistoryFragment,"1");
                transactionClarificationHistory.commit();

                break;
        }
    }

}

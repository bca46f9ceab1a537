/*
 * Builds the part-group screen from intent extras that AndroidAnnotations injects into the @Extra
 * fields. The toolbar shows the group name with a back arrow, and the list either shows the empty
 * message or gets an adapter holding the parts together with the project and group ids.
 */
package com.torvirel.teamcenter.apqp.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPPartGroupDetailsAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The parts of one part group, with the group name as title. A tap on a part opens its main
 * activities. No server call: the parts come with the intent.
 */
@EActivity(R.layout.apqp_partgroup_details)
public class APQPPartGroupDetails extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView partlist_listview;

    @ViewById
    TextView no_part_found;

    @Extra
    String pgname;

    @Extra
    String projectid;

    @Extra
    String partgroupid;

    @Extra
    ArrayList<PartList> partlist;

    @Override
    protected void init() {
        // The base class's init runs before this screen is injected into the application
        // component.
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is set before setSupportActionBar, so the toolbar keeps it instead of taking
        // the activity label.
        toolbar.setTitle(pgname);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like the system back button.
                onBackPressed();
            }
        });

        // A missing or empty parts extra shows the message; INVISIBLE keeps each hidden view's
        // space in the layout.
        if (partlist == null || partlist.isEmpty()) {
            no_part_found.setVisibility(View.VISIBLE);
            partlist_listview.setVisibility(View.INVISIBLE);
        } else {
            no_part_found.setVisibility(View.INVISIBLE);
            partlist_listview.setVisibility(View.VISIBLE);
            partlist_listview.setAdapter(new APQPPartGroupDetailsAdapter(this, partlist, projectid, partgroupid));
        }
    }
}

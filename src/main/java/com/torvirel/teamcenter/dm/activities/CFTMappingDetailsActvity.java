/*
 * Screen that lists the functions passed in its intent under a toolbar titled with the passed
 * name, or a "none found" view when there are none. AndroidAnnotations binds the views and the
 * extras into the fields, and initViews only reads them.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.adapter.CFTMappingDetailsAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The functions of one CFT group and the users who hold each of them. No server call: the list
 * comes with the intent from the CFT mapping screen.
 */
@EActivity(R.layout.cft_mapping_details)
public class CFTMappingDetailsActvity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView cft_details_listview;

    @ViewById
    TextView no_cft_found;

    /**
     * Filled from the intent extra of the same name; null when the starting screen does not put
     * it.
     */
    @Extra
    ArrayList<CFTFunction> cft_function_list;

    @Extra
    String cft_function_name;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle(cft_function_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back key and returns to whichever screen started
        // this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A missing extra and an empty list are handled alike: the message shows and the list is
        // hidden.
        if (cft_function_list == null || cft_function_list.isEmpty()) {
            no_cft_found.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the hidden list still takes its space in the layout.
            cft_details_listview.setVisibility(View.INVISIBLE);
        } else {
            no_cft_found.setVisibility(View.INVISIBLE);
            cft_details_listview.setVisibility(View.VISIBLE);
            // A new adapter with this activity as its context is built each time initViews runs;
            // the list is non-null here, which the adapter's getCount needs.
            cft_details_listview.setAdapter(new CFTMappingDetailsAdapter(this, cft_function_list));
        }
    }
}

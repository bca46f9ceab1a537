/*
 * Screen that shows the rows passed in its intent through an injected adapter bean, under a
 * toolbar titled with the passed section name. When the row list is absent or empty it shows a
 * message instead of the list.
 */
package com.torvirel.teamcenter.dm.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.adapter.TopLevelSpecificationDetailedAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Datum____;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The rows (name, unit, value) of one section of the top-level specification, as sent by the
 * section list; the section name is the title.
 */
@EActivity(R.layout.tls_detailed)
public class TopLevelSpecificationDetailedActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    ListView tls_detailed_listview;

    @ViewById
    TextView no_tls_found;

    /**
     * From the intent extra of the same name; null if the starting screen leaves it out.
     */
    @Extra
    ArrayList<Datum____> tlslist;

    @Extra
    String tls_name;

    /**
     * Created and injected by AndroidAnnotations, not built here; it receives rows only through
     * TlsDetails_SubConstructor below.
     */
    @Bean
    TopLevelSpecificationDetailedAdapter topLevelSpecificationDetailedAdapter;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle(tls_name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Null and empty lists both lead to the message, and the adapter is then never given rows
        // or attached.
        if (tlslist == null || tlslist.isEmpty()) {
            no_tls_found.setVisibility(View.VISIBLE);
            tls_detailed_listview.setVisibility(View.INVISIBLE);
        } else {
            no_tls_found.setVisibility(View.INVISIBLE);
            tls_detailed_listview.setVisibility(View.VISIBLE);
            // Called before setAdapter, so whatever the bean keeps from this list is already in
            // place when the list view first asks it for rows.
            topLevelSpecificationDetailedAdapter.TlsDetails_SubConstructor(tlslist);
            tls_detailed_listview.setAdapter(topLevelSpecificationDetailedAdapter);
        }
    }
}

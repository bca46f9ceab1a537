/*
 * Fills a list with the folder names from resources and passes each tap to the navigator, using
 * the tapped row's position as the folder id. init injects the activity's fields through the
 * application component, initViews sets the title and builds the list, and onBackPressed adds a
 * slide animation when leaving.
 */
package com.torvirel.cordys.inbox.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The inbox: lists the task folders of R.array.inbox_folders. Tapping folder i opens MailActivity
 * with folderId i (0 current, 1 upcoming, 2 reportees delayed, 3 completed, 4 clarification tasks).
 */
@EActivity(R.layout.activity_inbox)
public class InboxActivity extends BaseActivity {

    @ViewById
    ListView inbox_folders_list;

    @Override
    protected void init() {
        super.init();
        // Injects this activity's fields through the shared component; the click handler below
        // uses navigator.
        getApplicationComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which finishes the activity, so these animations replace the default
        // exit transition.
        this.overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getSupportActionBar can be null when the theme has no action bar, so the title is set
        // only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Inbox");
        }
        String[] folders = getResources().getStringArray(R.array.inbox_folders);
        inbox_folders_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
        inbox_folders_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, so the order of R.array.inbox_folders fixes the
                // folder id; for example, tapping the third row passes 2.
                navigator.toMailListScreen(InboxActivity.this, position);
            }
        });
    }
}

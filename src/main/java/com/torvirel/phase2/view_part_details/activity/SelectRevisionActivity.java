/*
 * Shows a screen with a toolbar titled "Select Revision" whose navigation button goes back. Its
 * no-result button opens the part details screen. AndroidAnnotations generates the subclass that
 * inflates the layout, binds the toolbar and routes the click.
 */
package com.torvirel.phase2.view_part_details.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_select_revision)
public class SelectRevisionActivity extends BaseActivity {
    @ViewById
    Toolbar toolbar;
    @Override
    protected void init() {
        super.init();
        // Lets the application's dependency component fill this activity's injected members.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setUpDefaults();
        setUpEvents();
    }

    private void setUpDefaults(){
        toolbar.setTitle("Select Revision");
    }

    private void setUpEvents(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Treats the toolbar's navigation icon exactly like the system back button.
                onBackPressed();
            }
        });
    }


    @Click(R.id.btn_no_result)
    void onClickNoResult(){
        // Starts the generated VPartDetailsActivity_, sliding the new screen in from the left.
        VPartDetailsActivity_.intent(this).start().withAnimation(R.anim.slide_in_left,R.anim.slide_out_left);
    }
}

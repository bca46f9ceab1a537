/*
 * Shows a search screen with a toolbar titled "Search". Tapping the search button opens the
 * revision selection screen. AndroidAnnotations generates the subclass that binds the toolbar and
 * the click handler.
 */
package com.torvirel.phase2.view_part_details.activity;

import android.support.v7.widget.Toolbar;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_part_search)
public class VPartSearchActivity extends BaseActivity {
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
        toolbar.setTitle("Search");
    }

    private void setUpEvents(){

    }

    @Click(R.id.btn_search)
    void onClickSearch(){
        // Opens the generated SelectRevisionActivity_ with a slide-in-from-left animation; nothing
        // is passed to it.
        SelectRevisionActivity_.intent(this).start().withAnimation(R.anim.slide_in_left,R.anim.slide_out_left);
    }
}

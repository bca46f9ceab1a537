/*
 * Shows a three-tab screen ("Clarification", "Clarification Doc", "Workflow Doc") whose pages come
 * from ClarificationTabAdapter in a ViewPager. Two listeners keep the tabs and pager in step:
 * swiping moves the tab indicator, and tapping a tab moves the pager. The active extra picks the
 * tab that is selected when the screen opens. nav_code is read only by isFromSeekClarification.
 */
package com.torvirel.cordys.inbox.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.adapters.ClarificationTabAdapter;
import com.torvirel.pdconnect.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_clarification)
public class ClarificationActivity extends BaseActivity {

    @ViewById
    ViewPager viewpager;

    @ViewById
    Toolbar toolbar;

    @ViewById
    TabLayout tabs;

    /**
     * Index of the tab to open on. It must be 0, 1 or 2, since getTabAt returns null for any other
     * index and select would then throw.
     */
    @Extra
    int active;

    @Extra
    int nav_code;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Documents");

        tabs.addTab(tabs.newTab().setText("Clarification"));
        tabs.addTab(tabs.newTab().setText("Clarification Doc"));
        tabs.addTab(tabs.newTab().setText("Workflow Doc"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Pager-to-tab direction of the two-way link; the listener below covers tab-to-pager.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The page count is taken from the tabs just added, so the adapter sees 3 pages and each
        // page index matches a tab index.
        ClarificationTabAdapter clarificationTabAdapter = new ClarificationTabAdapter(getSupportFragmentManager(), tabs.getTabCount());
        viewpager.setAdapter(clarificationTabAdapter);

        // Runs after the adapter is set, so selecting the tab through the listener above moves the
        // pager to a page that exists.
        tabs.getTabAt(active).select();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the closing screen uses these slide animations instead
        // of the default transition.
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    public boolean isFromSeekClarification(){
        // True only when nav_code is exactly 1; every other value, including an extra that was
        // never passed, gives false.
        return nav_code == 1;
    }

}

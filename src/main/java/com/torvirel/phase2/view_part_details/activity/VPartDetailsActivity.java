/*
 * Shows a part's details as four swipeable tabs: part, sourcing, supplier and others.
 * setUpDefaults() sets a fixed title and builds a pager adapter holding one fragment per tab. It
 * then links the TabLayout to the WrappingViewPager, which sizes itself to the page on screen. The
 * back icon returns to the previous screen. AndroidAnnotations generates the subclass that binds
 * the views and the clicks.
 */
package com.torvirel.phase2.view_part_details.activity;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.view_part_details.adapter.VPartDetailsPagerAdapter;
import com.torvirel.phase2.view_part_details.fragment.VOthersFragment;
import com.torvirel.phase2.view_part_details.fragment.VPartFragment;
import com.torvirel.phase2.view_part_details.fragment.VSourceFragment;
import com.torvirel.phase2.view_part_details.fragment.VSupplierFragment;
import com.torvirel.phase2.view_part_details.view.WrappingViewPager;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_vpart_details)
public class VPartDetailsActivity extends BaseActivity {
    @ViewById
    TextView title;
    @ViewById
    TabLayout tabLayout;
    @ViewById
    WrappingViewPager viewPager;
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
        title.setText("U602-CS-10292/005");
        // Uses the support fragment manager, so the pages are support-library Fragments, which
        // WrappingViewPager's cast relies on.
        VPartDetailsPagerAdapter adapter = new VPartDetailsPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the order of pages and therefore of tabs.
        adapter.addFragment(new VPartFragment(),"Part");
        adapter.addFragment(new VSourceFragment(),"CDMM/Sourcing");
        adapter.addFragment(new VSupplierFragment(),"Supplier/Colloborator");
        adapter.addFragment(new VOthersFragment(),"Others");
        // The adapter is attached before setupWithViewPager so that the tab layout builds its tabs
        // from pages that already exist.
        viewPager.setAdapter(adapter);
        // Keeps the selected tab and the visible page in step both ways, whether the user taps or
        // swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setUpEvents(){

    }

    @Click(R.id.ivBack)
    void onClickBackIcon(){
        // Behaves exactly like the system back button.
        onBackPressed();
    }

    @Click(R.id.ivTick)
    void onClickTickIcon(){

    }

}

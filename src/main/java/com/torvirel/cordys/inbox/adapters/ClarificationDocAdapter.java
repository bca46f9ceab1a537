/*
 * Supplies the pages of a clarification tab pager by creating a new fragment for each position the
 * FragmentStatePagerAdapter requests, so pages can be dropped and rebuilt as the user swipes. The
 * page count comes from the constructor's tabCount. Positions 0, 1 and 2 map to the clarification,
 * clarification document and workflow document tab fragments.
 */
package com.torvirel.cordys.inbox.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationTabFragment;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment;

public class ClarificationDocAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    public ClarificationDocAdapter(FragmentManager fm, int tabCount){
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position){

        BaseFragment fragment = null;

        // Only positions 0, 1 and 2 get a fragment; getCount limits the positions requested to
        // those below tabCount.
        switch (position) {
            case 0:
                ClarificationTabFragment tab1 = new ClarificationTabFragment();
                fragment = tab1;
                break;
            case 1:
                ClarificationDocTabFragment tab2 = new ClarificationDocTabFragment();
                fragment = tab2;
                break;
            case 2:
                WorkflowDocTabFragment tab3 = new WorkflowDocTabFragment();
                fragment = tab3;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount(){
        return tabCount;
    }
}

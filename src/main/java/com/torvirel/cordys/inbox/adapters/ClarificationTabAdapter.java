/*
 * Supplies the pages of a clarification tab pager by building a new fragment for each position the
 * FragmentStatePagerAdapter requests, so pages can be dropped and recreated as the user swipes. It
 * creates the AndroidAnnotations-generated subclasses of the three tab fragments, whose names end
 * in an underscore, rather than the plain classes. The page count comes from the constructor.
 */
package com.torvirel.cordys.inbox.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment;
import com.torvirel.cordys.inbox.fragments.ClarificationDocTabFragment_;
import com.torvirel.cordys.inbox.fragments.ClarificationTabFragment_;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment;
import com.torvirel.cordys.inbox.fragments.WorkflowDocTabFragment_;

public class ClarificationTabAdapter extends FragmentStatePagerAdapter {

    int tabCount;

    public ClarificationTabAdapter(FragmentManager fm, int tabCount){
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position){

        BaseFragment fragment = null;

        // Positions 0, 1 and 2 give the clarification, clarification document and workflow
        // document tabs; any other position returns null.
        switch (position) {
            case 0:
                fragment = new ClarificationTabFragment_();
                break;
            case 1:
                ClarificationDocTabFragment tab2 = new ClarificationDocTabFragment_();
                fragment = tab2;
                break;
            case 2:
                WorkflowDocTabFragment tab3 = new WorkflowDocTabFragment_();
                fragment = tab3;
                break;
        }

        return fragment;
    }

    @Override
    public int getCount(){
        // Passed in by the constructor; the switch in getItem builds fragments for at most three
        // pages.
        return tabCount;
    }
}

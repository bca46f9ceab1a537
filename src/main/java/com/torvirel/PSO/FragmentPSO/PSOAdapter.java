/*
 * Creates the pager's tab fragments. getItem maps positions 0 to 4 to new Basic, Part, Package,
 * Document and Approval fragments, and getCount reports the tab count passed to the constructor.
 */
package com.torvirel.PSO.FragmentPSO;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.PSO.PSODocument.DocumentFragment;
import com.torvirel.PSO.PackagePSO.PackageFragment;
import com.torvirel.PSO.PartPSO.PartFragment;

public class PSOAdapter extends FragmentStatePagerAdapter {

    /**
     * A count above five leads getItem to return null for the extra positions.
     */
    int mNumOfTabs;

    public PSOAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }


    /**
     * Builds a fresh fragment on each call; FragmentStatePagerAdapter calls it whenever it needs a
     * page it does not hold.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;


        switch (position) {
            case 0:
                fragment = new BasicFragment();
                System.out.println("Tab 1 is view");
                break;
            case 1:
                fragment = new PartFragment();
                System.out.println("Tab 2 is view");
                break;
            case 2:
                fragment = new PackageFragment();
                System.out.println("Tab 1 is view");
                break;
            case 3:
                fragment = new DocumentFragment();
                System.out.println("Tab 2 is view");
                break;
            case 4:
                fragment = new ApprovalFragment();
                System.out.println("Tab 2 is view");
                break;
            default:
                break;
        }

        return fragment;

    }


    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}

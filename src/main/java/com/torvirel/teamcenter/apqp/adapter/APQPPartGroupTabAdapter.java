/*
 * Supplies the two pages of a part group screen: page 0 lists part groups and page 1 lists parts.
 * Each getItem call creates a new fragment and passes it the lists and project id held here. Page
 * 1 also gets the part groups along with the parts. The page count is the tab count given to the
 * constructor.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList____;
import com.torvirel.teamcenter.apqp.fragment.APQPPartGroupTab;
import com.torvirel.teamcenter.apqp.fragment.APQPPartListTab;

import java.util.List;

public class APQPPartGroupTabAdapter extends FragmentStatePagerAdapter {

        int tabCount;
        List<PartGroup> partGroup;
        List<PartList____> partList;
        String projectid;

        public APQPPartGroupTabAdapter(FragmentManager fm, int NumOfTabs, List<PartGroup> partGroup, List<PartList____> partList, String projectid) {
            super(fm);
            this.tabCount= NumOfTabs;
            this.partGroup = partGroup;
            this.partList = partList;
            this.projectid = projectid;
        }

        @Override
        public Fragment getItem(int position) {
                // Only positions 0 and 1 are mapped, and any other position returns null, so the
                // tab count must not exceed two.
                switch (position){
                case 0:{
                    APQPPartGroupTab apqpPartGroupTab=new APQPPartGroupTab();
                    apqpPartGroupTab.setPartGroup(partGroup,projectid);
                    return apqpPartGroupTab;
                }
                case 1:{
                    APQPPartListTab apqpPartListTab=new APQPPartListTab();
                    apqpPartListTab.setPartList(partList,partGroup,projectid);
                    return apqpPartListTab;
                }
                default:
                        return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }


}

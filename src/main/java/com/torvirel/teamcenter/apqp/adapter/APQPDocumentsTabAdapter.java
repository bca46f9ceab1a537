/*
 * Feeds a ViewPager with the document tabs of an APQP item: position 0 shows primary documents, 1
 * supporting documents and 2 input documents. Each getItem call builds a new fragment and hands it
 * the matching list through a setter, so the fragment gets the same list object this adapter was
 * given. The number of pages comes only from the tab count passed to the constructor.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasInputDoc;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasPrimary;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasSupporting;
import com.torvirel.teamcenter.apqp.fragment.APQPDocumentInputTab;
import com.torvirel.teamcenter.apqp.fragment.APQPDocumentPrimaryTab;
import com.torvirel.teamcenter.apqp.fragment.APQPDocumentSupportTab;

import java.util.List;

public class APQPDocumentsTabAdapter extends FragmentStatePagerAdapter {
    int tabCount;
    List<APQPE2HasSupporting> e2HasSupportingList;
    List<APQPE2HasInputDoc> e2HasInputDocList;
    List<APQPE2HasPrimary> e2HasPrimaryList;

    public APQPDocumentsTabAdapter(FragmentManager fm, int NumOfTabs, List<APQPE2HasSupporting> e2HasSupportingList, List<APQPE2HasInputDoc> e2HasInputDocList, List<APQPE2HasPrimary> e2HasPrimaryList) {
        super(fm);
        this.tabCount= NumOfTabs;
        this.e2HasSupportingList = e2HasSupportingList;
        this.e2HasInputDocList = e2HasInputDocList;
        this.e2HasPrimaryList = e2HasPrimaryList;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 are mapped, and any other position returns null, so the tab count
        // given to the constructor must not exceed three.
        switch (position){
            case 0:{
                APQPDocumentPrimaryTab apqpPartGroupTab=new APQPDocumentPrimaryTab();
                apqpPartGroupTab.setPrimary(e2HasPrimaryList);
                return apqpPartGroupTab;
            }
            case 1:{
                APQPDocumentSupportTab apqpPartListTab=new APQPDocumentSupportTab();
                apqpPartListTab.setSupport(e2HasSupportingList);
                return apqpPartListTab;
            }
            case 2: {
                APQPDocumentInputTab apqpDocumentInputTab = new APQPDocumentInputTab();
                apqpDocumentInputTab.setInput(e2HasInputDocList);
                return apqpDocumentInputTab;
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The count is not derived from the lists, so a tab is still shown when its list is empty.
        return tabCount;
    }
}

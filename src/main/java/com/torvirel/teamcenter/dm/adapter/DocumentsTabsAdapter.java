/*
 * Supplies the document tabs of a pager, building a new fragment whenever a position is requested.
 * Each fragment receives the matching list of primary, supporting or input documents that was
 * passed to the constructor. The number of tabs is taken as given rather than derived from the
 * lists.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasInputDoc;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasPrimary;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasSupporting;
import com.torvirel.teamcenter.dm.fragments.DocumentInputTab;
import com.torvirel.teamcenter.dm.fragments.DocumentPrimaryTab;
import com.torvirel.teamcenter.dm.fragments.DocumentSupportTab;

import java.util.List;

public class DocumentsTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount reports this value as given, but only positions 0 to 2 produce a fragment.
     */
    int tabCount;
    List<E2HasSupporting> e2HasSupportingList;
    List<E2HasInputDoc> e2HasInputDocList;
    List<E2HasPrimary> e2HasPrimaryList;

    public DocumentsTabsAdapter(FragmentManager fm, int tabCount,List<E2HasSupporting> e2HasSupportingList,List<E2HasInputDoc> e2HasInputDocList,List<E2HasPrimary> e2HasPrimaryList) {
        super(fm);
        this.tabCount = tabCount;
        this.e2HasSupportingList = e2HasSupportingList;
        this.e2HasInputDocList = e2HasInputDocList;
        this.e2HasPrimaryList = e2HasPrimaryList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Position 0 maps to the primary documents, 1 to the supporting ones and 2 to the input
        // ones; any other position leaves the fragment null.
        switch (position) {
            case 0:
                DocumentPrimaryTab tab1 = new DocumentPrimaryTab();
                fragment = tab1;
                tab1.setPrimary(e2HasPrimaryList);
                break;
            case 1:
                DocumentSupportTab tab2 = new DocumentSupportTab();
                tab2.setSupport(e2HasSupportingList);
                fragment = tab2;
                break;
            case 2:
                DocumentInputTab tab3 = new DocumentInputTab();
                tab3.setInput(e2HasInputDocList);
                fragment = tab3;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

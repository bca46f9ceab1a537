/*
 * Shows the part groups of a project in a ListView: setPartGroup records the groups and the
 * project id, and onCreateView inflates apqp_partgroup_tab and hands both to an APQPPgAdapter.
 * There is no empty-list check, so a null or empty list goes straight to the adapter.
 */
package com.torvirel.teamcenter.apqp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPPgAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class APQPPartGroupTab extends Fragment {

    @ViewById
    ListView  partgroup_listview;
    List<PartGroup> partGroup;
    APQPPgAdapter apqpPgAdapter;
    String projectid;

    /**
     * Both values are read only in onCreateView, so this must be called before the tab's view is
     * created.
     */
    public void setPartGroup( List<PartGroup>apqpE2HasInputDocs,String pid ){
        this.partGroup = apqpE2HasInputDocs;
        this.projectid = pid;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View partgrouptabview  = inflater.inflate(R.layout.apqp_partgroup_tab, container,false );
        partgroup_listview = partgrouptabview.findViewById(R.id.partgroup_listview);

        apqpPgAdapter = new APQPPgAdapter(getActivity(),partGroup,projectid);
        partgroup_listview.setAdapter(apqpPgAdapter);

        return partgrouptabview;
    }

}

/*
 * Shows a project's part list in a ListView. setPartList records the parts, the part groups and
 * the project id; onCreateView inflates apqp_partlist_tab and passes all three, unchecked, to an
 * APQPPlAdapter. Unlike the document tabs, this tab has no empty-state message.
 */
package com.torvirel.teamcenter.apqp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPPlAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartGroup;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartList____;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class APQPPartListTab extends Fragment {

    @ViewById
    ListView partlist_listview;
    List<PartList____> partList;
    List<PartGroup> partGroup;
    APQPPlAdapter apqpPlAdapter;
    String projectid;

    /**
     * Call this before the view is built; onCreateView reads these fields once, so later calls
     * leave the shown list unchanged.
     */
    public void setPartList(List<PartList____>partLists, List<PartGroup>partGroups,String pid){
        this.partList = partLists;
        this.partGroup = partGroups;
        this.projectid = pid;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        View partlisttabview  = inflater.inflate(R.layout.apqp_partlist_tab, container,false );
        partlist_listview = partlisttabview.findViewById(R.id.partlist_listview);

        apqpPlAdapter = new APQPPlAdapter(getActivity(),partList,partGroup,projectid);
        partlist_listview.setAdapter(apqpPlAdapter);

        return partlisttabview;
    }

}

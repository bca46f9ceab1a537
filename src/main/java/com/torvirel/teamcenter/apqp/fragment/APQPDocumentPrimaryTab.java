/*
 * Lists primary documents in a tab, following the same flow as the other document tabs: setPrimary
 * stores the list, and onCreateView inflates document_tab_details, then either reveals no_docu or
 * fills the ListView through an APQPDocumentPrimaryAdapter. Call setPrimary before the view is
 * created, because the list is read only there.
 */
package com.torvirel.teamcenter.apqp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.adapter.APQPDocumentPrimaryAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasPrimary;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class APQPDocumentPrimaryTab extends Fragment {

    @ViewById
    ListView document_details_listview;
    List<APQPE2HasPrimary> e2HasPrimaryList;
    APQPDocumentPrimaryAdapter apqpDocumentPrimaryAdapter;
    TextView no_docu;

    /**
     * The list is kept only in this field, so a later setPrimary call has no effect on a view
     * already built, and a fragment recreated by the system sees null.
     */
    public void setPrimary( List<APQPE2HasPrimary>apqpE2HasPrimaries){
        this.e2HasPrimaryList = apqpE2HasPrimaries;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View primaryView  = inflater.inflate(R.layout.document_tab_details, container,false );
        document_details_listview = primaryView.findViewById(R.id.document_details_listview);
        no_docu = primaryView.findViewById(R.id.no_docu);
        // A null or empty list shows no_docu and sets no adapter on the list.
        if(e2HasPrimaryList == null || e2HasPrimaryList.isEmpty()){
            no_docu.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE hides the message but keeps its space in the layout, unlike GONE.
            no_docu.setVisibility(View.INVISIBLE);
            apqpDocumentPrimaryAdapter = new APQPDocumentPrimaryAdapter(getActivity(),e2HasPrimaryList);
            document_details_listview.setAdapter(apqpDocumentPrimaryAdapter);
        }
        return primaryView;
    }

}

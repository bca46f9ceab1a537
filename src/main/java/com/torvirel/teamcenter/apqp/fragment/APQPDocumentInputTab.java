/*
 * Shows input documents in a fragment tab: setInput stores the list, then onCreateView inflates
 * document_tab_details and either shows no_docu or binds an APQPDocumentInputAdapter to the
 * ListView. The list is read only when the view is built, so setInput must come first, and a later
 * call does not refresh a view already shown.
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
import com.torvirel.teamcenter.apqp.adapter.APQPDocumentInputAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasInputDoc;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class APQPDocumentInputTab extends Fragment {

    @ViewById
    ListView document_details_listview;
    List<APQPE2HasInputDoc> e2HasInputDocList;
    TextView no_docu;
    APQPDocumentInputAdapter apqpDocumentInputAdapter;

    /**
     * Stores the reference as given, not in the fragment arguments, so an instance the system
     * recreates starts with null and takes the empty branch.
     */
    public void setInput( List<APQPE2HasInputDoc>apqpE2HasInputDocs){
        this.e2HasInputDocList = apqpE2HasInputDocs;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View supportView  = inflater.inflate(R.layout.document_tab_details, container,false );
        document_details_listview = supportView.findViewById(R.id.document_details_listview);
        no_docu = supportView.findViewById(R.id.no_docu);
        // A null or empty list shows no_docu and leaves the list without an adapter.
        if(e2HasInputDocList == null || e2HasInputDocList.isEmpty()){
            no_docu.setVisibility(View.VISIBLE);
        }else {
            no_docu.setVisibility(View.INVISIBLE);
            apqpDocumentInputAdapter = new APQPDocumentInputAdapter(getActivity(),e2HasInputDocList);
            document_details_listview.setAdapter(apqpDocumentInputAdapter);
        }
        return supportView;
    }

}

/*
 * Lists supporting documents in a tab. setSupport keeps the list; onCreateView then inflates the
 * shared document_tab_details layout and shows either the no_docu message or an
 * APQPDocumentSupportAdapter bound to the ListView. The order matters: the list is read once at
 * view creation, so it must be set beforehand.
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
import com.torvirel.teamcenter.apqp.adapter.APQPDocumentSupportAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.APQPE2HasSupporting;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class APQPDocumentSupportTab extends Fragment {

    @ViewById
    ListView document_details_listview;
    List<APQPE2HasSupporting> e2HasSupportings;
    TextView no_docu;
    APQPDocumentSupportAdapter apqpDocumentSupportAdapter;

    /**
     * Stored only in this field and not in the arguments Bundle, so after the system rebuilds the
     * fragment the list is null and no_docu appears.
     */
    public void setSupport( List<APQPE2HasSupporting>apqpE2HasSupports){
        this.e2HasSupportings = apqpE2HasSupports;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View supportView  = inflater.inflate(R.layout.document_tab_details, container,false );
        document_details_listview = supportView.findViewById(R.id.document_details_listview);
        no_docu = supportView.findViewById(R.id.no_docu);
        // A null or empty list shows no_docu and gives the list no adapter.
        if(e2HasSupportings == null || e2HasSupportings.isEmpty()){
            no_docu.setVisibility(View.VISIBLE);
        }else {
            no_docu.setVisibility(View.INVISIBLE);
            // getActivity() supplies the adapter's context; onCreateView runs while the fragment
            // is attached, so the activity is available here.
            apqpDocumentSupportAdapter = new APQPDocumentSupportAdapter(getActivity(),e2HasSupportings);
            document_details_listview.setAdapter(apqpDocumentSupportAdapter);
        }
        return supportView;
    }

}

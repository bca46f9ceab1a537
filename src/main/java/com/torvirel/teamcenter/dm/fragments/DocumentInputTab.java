/*
 * Displays one list of document entries in a tab. The owner passes the list through setInput, and
 * onCreateView inflates the shared document_tab_details layout, finds its views, and then either
 * shows the no-documents panel or binds a DocumentInputAdapter to the ListView. @EFragment makes
 * AndroidAnnotations generate a subclass of this fragment, and that subclass is the class to
 * instantiate for the annotations to apply. No data is loaded here; everything shown comes from
 * the list set beforehand.
 */
package com.torvirel.teamcenter.dm.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.adapter.DocumentInputAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasInputDoc;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DocumentInputTab extends Fragment {

    @ViewById
    ListView document_details_listview;
    List<E2HasInputDoc> e2HasInputDocList;
    DocumentInputAdapter documentInputAdapter;
    TextView no_docu;
    LinearLayout no_docu_linear;
    /**
     * Static, so one reference is shared by all instances of this class; each onCreateView
     * overwrites it with the spinner from the latest inflated view.
     */
    public static RotateLoading loading;
    LinearLayout document_linear;

    /**
     * Call this before the view is created; without a list, onCreateView shows the
     * no-documents layout. The adapter receives this same list instance.
     */
    public void setInput(List<E2HasInputDoc> e2HasInputDocList) {
        // Assigning a new list after the view exists does not reach the adapter, which keeps the
        // old instance until onCreateView runs again.
        this.e2HasInputDocList = e2HasInputDocList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View supportView = inflater.inflate(R.layout.document_tab_details,
                container, false);
        document_details_listview = supportView.findViewById(R.id.document_details_listview);
        no_docu = supportView.findViewById(R.id.no_docu);
        loading = supportView.findViewById(R.id.loading);
        document_linear = supportView.findViewById(R.id.document_linear);
        no_docu_linear = supportView.findViewById(R.id.no_docu_linear);
        // A missing or empty list shows the no-documents layout. INVISIBLE, unlike GONE, keeps the hidden
        // layout's space.
        if(e2HasInputDocList == null || e2HasInputDocList.isEmpty()){
            no_docu_linear.setVisibility(View.VISIBLE);
            document_linear.setVisibility(View.INVISIBLE);
        }else {
            no_docu_linear.setVisibility(View.INVISIBLE);
            document_linear.setVisibility(View.VISIBLE);
            // Built only when the list has at least one entry, so with an empty list this field
            // stays null and the ListView has no adapter.
            documentInputAdapter = new DocumentInputAdapter(getActivity(),e2HasInputDocList);
            document_details_listview.setAdapter(documentInputAdapter);
        }
        return supportView;
    }

}

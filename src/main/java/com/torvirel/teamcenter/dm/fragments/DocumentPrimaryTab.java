/*
 * Shows a list of E2HasPrimary entries in a tab. setPrimary hands over the list, and onCreateView
 * inflates document_tab_details, looks up its views and picks one of two panels by whether the
 * list has entries. With entries, it binds a DocumentPrimaryAdapter to the ListView; otherwise it
 * shows the no-documents panel and creates no adapter. AndroidAnnotations generates a subclass for
 * the @EFragment annotation.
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
import com.torvirel.teamcenter.dm.adapter.DocumentPrimaryAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasPrimary;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DocumentPrimaryTab extends Fragment {

    @ViewById
    ListView document_details_listview;
    List<E2HasPrimary> e2HasPrimaryList;
    DocumentPrimaryAdapter documentPrimaryAdapter;
    TextView no_docu;
    LinearLayout no_docu_linear;
    /**
     * Static, shared by all instances of this class and replaced by every onCreateView, so it
     * points at the spinner of the most recently created view.
     */
    public static RotateLoading loading;
    LinearLayout document_linear;

    /**
     * Should receive the list before onCreateView runs; a null list is shown as having no
     * documents. The adapter is given this same list.
     */
    public void setPrimary(List<E2HasPrimary> e2HasPrimaryList) {
        this.e2HasPrimaryList = e2HasPrimaryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View primaryView = inflater.inflate(R.layout.document_tab_details,
                container, false);
        document_details_listview = primaryView.findViewById(R.id.document_details_listview);
        no_docu = primaryView.findViewById(R.id.no_docu);
        loading = primaryView.findViewById(R.id.loading);
        document_linear = primaryView.findViewById(R.id.document_linear);
        no_docu_linear = primaryView.findViewById(R.id.no_docu_linear);
        // For example, a list of size 0 takes this branch: the no-documents panel becomes VISIBLE
        // and the document panel INVISIBLE, which still reserves its space, unlike GONE.
        if(e2HasPrimaryList == null || e2HasPrimaryList.isEmpty()){
            no_docu_linear.setVisibility(View.VISIBLE);
            document_linear.setVisibility(View.INVISIBLE);
        }else {
            no_docu_linear.setVisibility(View.INVISIBLE);
            document_linear.setVisibility(View.VISIBLE);
            // Reached only with at least one entry; on the empty branch documentPrimaryAdapter
            // stays null.
            documentPrimaryAdapter = new DocumentPrimaryAdapter(getActivity(),e2HasPrimaryList);
            document_details_listview.setAdapter(documentPrimaryAdapter);
        }
        return primaryView;
    }

}

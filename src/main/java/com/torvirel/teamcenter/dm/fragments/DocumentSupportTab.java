/*
 * Presents E2HasSupporting entries in a tab through the shared document_tab_details layout.
 * setSupport stores the list, then onCreateView looks up the views and shows either the
 * no-documents panel or a ListView backed by a DocumentSupportAdapter. The choice is made once per
 * view creation, so a different list set later only appears after the view is rebuilt.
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
import com.torvirel.teamcenter.dm.adapter.DocumentSupportAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.E2HasSupporting;
import com.victor.loading.rotate.RotateLoading;

import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class DocumentSupportTab extends Fragment{

    @ViewById
    ListView document_details_listview;
    List<E2HasSupporting> e2HasSupportings;
    DocumentSupportAdapter document_support_adapter;
    TextView no_docu;
    LinearLayout no_docu_linear;
    /**
     * Static field: every instance of this class shares it, and each onCreateView overwrites it
     * with its own spinner.
     */
    public static RotateLoading loading;
    LinearLayout document_linear;

    /**
     * Set the list before the view is created; a null list is shown as empty.
     * The adapter holds this same list instance.
     */
    public void setSupport(List<E2HasSupporting> e2HasSupportings) {
        this.e2HasSupportings = e2HasSupportings;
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
        // A null list counts as empty, so a tab whose setter was never called shows the
        // no-documents panel instead of failing.
        if(e2HasSupportings == null || e2HasSupportings.isEmpty()){
            no_docu_linear.setVisibility(View.VISIBLE);
            document_linear.setVisibility(View.INVISIBLE);
        }else {
            no_docu_linear.setVisibility(View.INVISIBLE);
            document_linear.setVisibility(View.VISIBLE);
            // Created only on the non-empty branch; on the empty one document_support_adapter
            // stays null.
            document_support_adapter = new DocumentSupportAdapter(getActivity(),e2HasSupportings);
            document_details_listview.setAdapter(document_support_adapter);
        }
        return supportView;
    }
}

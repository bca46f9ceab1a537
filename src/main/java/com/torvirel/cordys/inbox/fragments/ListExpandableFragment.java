/*
 * Shows one of two history lists in an ExpandableListView, chosen by the case_id argument. init
 * reads case_id from the fragment's arguments. initViews then pulls the matching serialized list
 * from the same bundle, gives it to its adapter, and sets that adapter on the list with empty_msg
 * as the empty view. The fragment must be created with an arguments bundle, since getArguments()
 * returning null would fail in init.
 */
package com.torvirel.cordys.inbox.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.torvirel.cordys.base.BaseFragment;
import com.torvirel.cordys.inbox.activities.entities.ClarificationHistory;
import com.torvirel.cordys.inbox.activities.entities.WorkFlowHistory;
import com.torvirel.cordys.inbox.adapters.ClarificationHistoryAdapter;
import com.torvirel.cordys.inbox.adapters.WorkflowHistoryAdapter;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.list_expandable)

public class ListExpandableFragment extends BaseFragment {

    @Bean
    WorkflowHistoryAdapter workflowHistoryAdapter;

    @Bean
    ClarificationHistoryAdapter clarificationHistoryAdapter;

    @ViewById
    ExpandableListView list_expandable;

    @ViewById
    View empty_msg;

    int case_id;
    ArrayList<WorkFlowHistory> workFlowHistory;
    ArrayList<ClarificationHistory> clarificationHistories;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
        // getInt returns 0 when the key is absent, which falls into the default branch below.
        case_id = getArguments().getInt("case_id");
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Any case_id other than 2 or 3 leaves the list with no adapter and no empty view.
        switch (case_id) {
            case 2:
                // The cast is unchecked; if the key is missing, getSerializable returns null and
                // null is passed on to the adapter.
                workFlowHistory = ((ArrayList<WorkFlowHistory>) getArguments().getSerializable("workFlowHistory"));
                workflowHistoryAdapter.SubConstructor_WorkFlow(workFlowHistory);
                list_expandable.setAdapter(workflowHistoryAdapter);
                list_expandable.setEmptyView(empty_msg);
                break;
            case 3:
                // Reads its own key, "clarificationHistory", from the same bundle.
                clarificationHistories = ((ArrayList<ClarificationHistory>) getArguments().getSerializable("clarificationHistory"));
                clarificationHistoryAdapter.SubConstructor_WorkFlow(clarificationHistories);
                list_expandable.setAdapter(clarificationHistoryAdapter);
                list_expandable.setEmptyView(empty_msg);
                break;
            default:
                break;
        }
    }
}

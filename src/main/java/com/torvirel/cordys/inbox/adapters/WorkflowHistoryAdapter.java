/*
 * Shows the approval workflow of a request as an expandable list with one group per stage. Each
 * group has one child that holds the same stage's dates, durations and remarks. The host must call
 * SubConstructor_WorkFlow before the list asks for counts, since the backing list starts null.
 * Group rows show the stage number, name, function, approver and cumulative work percent, and
 * color the percent by stage status.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.WorkFlowHistory;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class WorkflowHistoryAdapter extends BaseExpandableListAdapter {
    @RootContext
    Context context;
    /**
     * Stays null until SubConstructor_WorkFlow runs, and getGroupCount reads its size, so that
     * call has to come first.
     */
    List<WorkFlowHistory> workFlowHistoryList;

    public WorkflowHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and replaces any earlier one without clearing it.
     */
    public void SubConstructor_WorkFlow(ArrayList<WorkFlowHistory> workFlowHistoryList1) {
        this.workFlowHistoryList = workFlowHistoryList1;
    }

    @Override
    public WorkFlowHistory getGroup(int groupPosition) {
        return workFlowHistoryList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
         // Every group has a single child, so the child is the group's own WorkFlowHistory
         // whatever the child position.
         return workFlowHistoryList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views are recycled without a holder, so the lookups below run on every bind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expandable_group, null);
        }

        TextView stage = convertView.findViewById(R.id.stage);
        TextView stage_name = convertView.findViewById(R.id.stage_name);
        TextView function_name = convertView.findViewById(R.id.function_name);
        TextView approver = convertView.findViewById(R.id.approver);
        TextView role = convertView.findViewById(R.id.role);

        // Stage numbers are one-based, so group position 0 shows "1".
        stage.setText(String.valueOf(groupPosition + 1));
        stage_name.setText(workFlowHistoryList.get(groupPosition).getStageName());
        function_name.setText(workFlowHistoryList.get(groupPosition).getFunction());
        approver.setText(workFlowHistoryList.get(groupPosition).getApprover());
        // The role view shows the cumulative work with a percent sign, so a value of 40 shows
        // "40%".
        role.setText(workFlowHistoryList.get(groupPosition).getCumulativeWork()+"%");

        WorkFlowHistory mS = workFlowHistoryList.get(groupPosition);
        // Initiated and Approved are green, In Progress is orange, and any other status is light
        // grey. A null status gets a different grey shade, and checking for null first keeps the
        // string switch from throwing.
        if(mS.getStatus() != null) {
            switch (mS.getStatus()) {
                case "Initiated":
                case "Approved":
                    role.setTextColor(ContextCompat.getColor(context, R.color.green));
                    break;
                case "In Progress":
                    role.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    break;
                default:
                    role.setTextColor(ContextCompat.getColor(context, R.color.grey_light_3));
                    break;
            }
        }else{
            role.setTextColor(ContextCompat.getColor(context, R.color.grey_light_5));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expandable_child, null);
        }

        TextView approval_date = convertView.findViewById(R.id.approval_date);
        TextView plan_duration = convertView.findViewById(R.id.plan_duration);
        TextView actual_duration = convertView.findViewById(R.id.actual_duration);
        TextView remarks = convertView.findViewById(R.id.remarks);

        // "NA" in any letter case is shown as empty text. Each of these four fields must be
        // non-null, because equalsIgnoreCase is called on them.
        if (workFlowHistoryList.get(groupPosition).getApprovalDate().equalsIgnoreCase("NA")) {
            approval_date.setText("");
        } else {
            approval_date.setText(workFlowHistoryList.get(groupPosition).getApprovalDate());
        }
        if (workFlowHistoryList.get(groupPosition).getPlanDuration().equalsIgnoreCase("NA")) {
            plan_duration.setText("");
        } else {
            plan_duration.setText(workFlowHistoryList.get(groupPosition).getPlanDuration());
        }
        if (workFlowHistoryList.get(groupPosition).getActualDuration().equalsIgnoreCase("NA")) {
            actual_duration.setText("");
        } else {
            actual_duration.setText(workFlowHistoryList.get(groupPosition).getActualDuration());
        }
        if (workFlowHistoryList.get(groupPosition).getReamrks().equalsIgnoreCase("NA")) {
            remarks.setText("");
        } else {
            remarks.setText(workFlowHistoryList.get(groupPosition).getReamrks());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each stage always has exactly one detail child.
        return 1;
    }



    @Override
    public int getGroupCount() {
        return workFlowHistoryList.size();
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list accept clicks on the child row.
        return true;
    }
}

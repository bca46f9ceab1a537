/*
 * Shows a clarification history as an expandable list in which each history entry is one group
 * with exactly one child. The group row shows the entry's sequence number, requester, query and
 * request date. The child row shows who clarified it and when, plus a remarks icon and a documents
 * link. SubConstructor_WorkFlow must be called with the list before the list is drawn, because
 * every count and view reads that list. The documents link passes the entry's reference number to
 * Navigator to open the clarification documents screen.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.inbox.activities.entities.ClarificationHistory;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectCalendar;
import com.torvirel.utilities.PdConnectIcons;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.joda.time.DateTime;

@EBean
public class ClarificationHistoryAdapter extends BaseExpandableListAdapter {
    @RootContext
    Context                      context;
    /**
     * Null until SubConstructor_WorkFlow runs. It is held by reference, so changes the caller
     * makes to the list appear after notifyDataSetChanged.
     */
    List<ClarificationHistory> clarificationHistories;
    PdConnectCalendar calendar;
    public Navigator navigator;
    private PdConnectIcons pdConnectIcons;

    public ClarificationHistoryAdapter(Context context){
        this.context = context;
        // Created once with the current time and used here only to format UTC date strings for
        // display.
        calendar = new PdConnectCalendar(new DateTime());
        pdConnectIcons = new PdConnectIcons(context);
        navigator = new Navigator();
    }


    /**
     * Stores the caller's list without copying it and without notifying the view.
     */
    public void SubConstructor_WorkFlow(ArrayList<ClarificationHistory> clarificationHistories){
        this.clarificationHistories = clarificationHistories;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon){
        // Each group has a single child, so the child is the group's own entry and childPosition
        // is not used.
        return this.clarificationHistories.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition){
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent){

        // No holder is used, so the child views are looked up again on every bind.
        if(convertView == null){
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expandable_child_2, null);
        }

        TextView replied_by_lable = convertView.findViewById(R.id.replied_by_lable);
        TextView approval_date = convertView.findViewById(R.id.approval_date);
        ImageView remarksIcon = convertView.findViewById(R.id.remarks_icon);
        TextView documents = convertView.findViewById(R.id.documents);

        // In this layout's replied-by row, the label is set to "Clarified By" and the approval
        // date field carries the clarifier's name.
        replied_by_lable.setText("Clarified By");
        approval_date.setText(clarificationHistories.get(groupPosition).getClarifiedBy());

        // Show clarified on date
        RelativeLayout clarifiedOnLayout = convertView.findViewById(R.id.clarified_on_layout);
        clarifiedOnLayout.setVisibility(View.VISIBLE);

        TextView clarifiedOnDate = convertView.findViewById(R.id.clarified_on_date);

        String clarifiedOn = clarificationHistories.get(groupPosition).getClarifiedOn();

        // An empty or null clarifiedOn shows "-" without calling the converter. Otherwise the UTC
        // string is formatted with the "dd/MM/Y" pattern.
        clarifiedOnDate.setText(TextUtils.isEmpty(clarifiedOn) ? "-" : calendar.getDateFromUTC(clarificationHistories.get(groupPosition).getClarifiedOn(), "dd/MM/Y"));

        final ClarificationHistory item = clarificationHistories.get(groupPosition);

        // Hidden first so a recycled child does not keep the icon from an earlier entry.
        remarksIcon.setVisibility(View.GONE);

        // Empty clarification text, or "NA" or "N/A" in any letter case, leaves the icon hidden.
        if(!TextUtils.isEmpty(item.getClarification())){
            if(!item.getClarification().equalsIgnoreCase("NA") && !item.getClarification().equalsIgnoreCase("N/A")){
                remarksIcon.setVisibility(View.VISIBLE);
                remarksIcon.setImageDrawable(pdConnectIcons.remarkMediumIcon(R.color.grey_light_5));

                remarksIcon.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // For popping up dialog box to show entered remark
                        StringBuilder stringBuilder = new StringBuilder();
                        // Shows the clarifier's name in bold above the clarification text, and
                        // both are parsed as HTML.
                        stringBuilder.append("<b>");
                        stringBuilder.append(item.getClarifiedBy());
                        stringBuilder.append("</b> <br>");
                        stringBuilder.append(item.getClarification());

                        new MaterialDialog.Builder(context).title("Remarks").content(Html.fromHtml(stringBuilder.toString())).positiveText(android.R.string.ok).show();
                    }
                });
            }
        }

        // The documents link is shown for every entry and opens the documents screen for that
        // entry's reference number.
        documents.setVisibility(View.VISIBLE);

        documents.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                navigator.toClarificationDocumentsActivity(context, item.getClarificationRefno());
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition){

        // Always one child per group, holding that entry's clarification outcome.
        return 1;
    }

    @Override
    public ClarificationHistory getGroup(int groupPosition){
        return this.clarificationHistories.get(groupPosition);
    }

    @Override
    public int getGroupCount(){

        // The list field starts as null, so this call throws a NullPointerException if
        // SubConstructor_WorkFlow has not run.
        return this.clarificationHistories.size();
    }

    @Override
    public long getGroupId(int groupPosition){
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){

        if(convertView == null){
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expandable_group, null);
        }

        TextView stage = convertView.findViewById(R.id.stage);
        TextView stage_name = convertView.findViewById(R.id.stage_name);
        TextView function_name = convertView.findViewById(R.id.function_name);
        TextView approver = convertView.findViewById(R.id.approver);
        TextView role = convertView.findViewById(R.id.role);

        // Groups are numbered from 1, so the first entry shows 1.
        stage.setText(String.valueOf(groupPosition + 1));
        stage_name.setText(clarificationHistories.get(groupPosition).getRequestedBy());
        function_name.setText(clarificationHistories.get(groupPosition).getClarificationRefno());
        approver.setText(clarificationHistories.get(groupPosition).getQuery());
        // The role field carries the request date, formatted with the same "dd/MM/Y" pattern as
        // the child view.
        role.setText(calendar.getDateFromUTC(clarificationHistories.get(groupPosition).getRequestedOn(), "dd/MM/Y"));

        // The reference number is set but its view is hidden, so it does not show on screen.
        function_name.setVisibility(View.GONE);

        return convertView;
    }

    @Override
    public boolean hasStableIds(){
        // Ids are plain positions, so they are not stable across list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition){
        return true;
    }

}

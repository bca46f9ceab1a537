/*
 * Backs an expandable list where each group is one PRListSubRes and has a single child with more
 * fields of that same item. One status display name, given at construction, applies to the whole
 * list: it picks every header's status icon and hides the child's linear1 block when it is
 * "Completed". Headers show the number, the date part of the initiation value and the description,
 * and swap their arrow with expansion state. A tap on a header's prreports_linear area opens
 * Navigator.toPurchaseRequisitionScreen for that item, passing 5.
 */
package com.torvirel.cordys.PRReports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.cordys.PRReports.cloud.response.subRes.PRListSubRes;
import com.torvirel.navigation.Navigator;
import com.torvirel.pdconnect.R;

import java.util.List;

public class PRListExpandableAdapter extends BaseExpandableListAdapter{

    private Context _context;
    /**
     * Holds display names such as "Sanctioned By" or "In Progress" rather than codes; equals is
     * called on it on every bind, so it must not be null.
     */
    String status_color;
    /**
     * Held by reference, so changes to the caller's list show on the next bind.
     */
    List<PRListSubRes> PRListSubResList;
    Navigator navigator;


    public PRListExpandableAdapter(Context context,List<PRListSubRes> PRListSubResList,String status_color){
        this.navigator = new Navigator();
        this._context = context;
        this.PRListSubResList = PRListSubResList;
       this.status_color=status_color;


    }




    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        return PRListSubResList.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled view is reused, but its child views are found again on every bind because
        // nothing is cached.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.prlist_child, null);
        }
        TextView current_ageing=convertView.findViewById(R.id.current_ageing);
        TextView total=convertView.findViewById(R.id.total);
        TextView current_owner=convertView.findViewById(R.id.current_owner);
        TextView initiator=convertView.findViewById(R.id.initiator);
        TextView amount=convertView.findViewById(R.id.amount);
        TextView budgeted=convertView.findViewById(R.id.budgeted);
        LinearLayout linear1=convertView.findViewById(R.id.linear1);

        // The other branch resets VISIBLE, since a recycled row may still be GONE.
        if(status_color.equals("Completed")){
            linear1.setVisibility(View.GONE);
        }
        else{
            linear1.setVisibility(View.VISIBLE);
        }

        current_ageing.setText(PRListSubResList.get(groupPosition).getAging());
        total.setText(PRListSubResList.get(groupPosition).getTotalValue());
        current_owner.setText(PRListSubResList.get(groupPosition).getCurrentOwner());
        initiator.setText(PRListSubResList.get(groupPosition).getInitiatorName());
        amount.setText("\u20B9 "+PRListSubResList.get(groupPosition).getTotalAmount());
        budgeted.setText("\u20B9 "+PRListSubResList.get(groupPosition).getTotalBudget());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each group has exactly one detail child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {

        // Returns the list element itself; positions outside the list throw.
        return PRListSubResList.get(groupPosition);

    }

    @Override
    public int getGroupCount() {
        return PRListSubResList.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.prlist_head, null);
        }
        LinearLayout prreports_linear =convertView.findViewById(R.id.prreports_linear);
        ImageView arrow_image=convertView.findViewById(R.id.arrow);

        TextView pr_number=convertView.findViewById(R.id.pr_number);
        TextView date=convertView.findViewById(R.id.date);
        TextView description=convertView.findViewById(R.id.description);

        ImageView status_i=convertView.findViewById(R.id.status_image);
        // Keeps what comes before the first "T"; a value without "T" is shown whole, and a null
        // value throws.
        String date_array[]=PRListSubResList.get(groupPosition).getInitiationDate().split("T");
        pr_number.setText(PRListSubResList.get(groupPosition).getPrno());
        date.setText(date_array[0]);
        // An "N/A" description shows as empty text.
        if(PRListSubResList.get(groupPosition).getDescription().equals("N/A")){
            description.setText("");
        }
        else{
            description.setText(PRListSubResList.get(groupPosition).getDescription());
        }
        // The icon is chosen by exact, case-sensitive match on one of six display names.
        if(status_color.equals("Sanctioned By")){
            status_i.setBackgroundResource(R.drawable.sanctionby_prreports);
        } else if(status_color.equals("In Progress")){
            status_i.setBackgroundResource(R.drawable.inprogress_prreport);
         }
        else if(status_color.equals("Cleared By")){
            status_i.setBackgroundResource(R.drawable.completed_prreports);
         }
        else if(status_color.equals("Recommended By")){
            status_i.setBackgroundResource(R.drawable.amending_prreports);
        }
        else if(status_color.equals("Rejected")){
            status_i.setBackgroundResource(R.drawable.rejected_prreports);
        }
        else if(status_color.equals("Upcoming")){
            status_i.setBackgroundResource(R.drawable.upcomming_prreports);
        }



        // The arrow image follows the isExpanded flag given for this bind.
        if (isExpanded) {
            arrow_image.setBackgroundResource(R.drawable.uparrow);
        } else {
           arrow_image.setBackgroundResource(R.drawable.dropdown);
        }

        // Set on prreports_linear, not the whole header, and set again on each bind so a recycled
        // header opens the item now at groupPosition.
        prreports_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                navigator.toPurchaseRequisitionScreen(_context,PRListSubResList.get(groupPosition), 5);
             }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }}

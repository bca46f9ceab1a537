/*
 * Feeds a list of Risk objects to a list view, one row per risk showing its statement, its status
 * text and a status icon. getView inflates risk_list_row only when no recycled row is given, and
 * caches the row's three views in a ViewHolder stored as the row's tag. Later calls read the
 * holder back from the tag and rebind it to the risk at that position. SubConstructor swaps in a
 * new list and calls notifyDataSetChanged so the attached view redraws from it.
 */
package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.response.Risk;

import java.util.List;

public class RiskListAdapter extends BaseAdapter {

    Context context;
    List<Risk> risk_list;
    private LayoutInflater mLayoutInflater;

    /**
     * The caller's list is kept by reference, so later edits to it appear once
     * notifyDataSetChanged runs; the inflater comes from the given context.
     */
    public  RiskListAdapter(Context mValue, List<Risk> test_array , String user_id, String project_id){
        context = mValue;
        risk_list = test_array;
        this.userId = user_id;
        this.project_id = project_id;
        mLayoutInflater = (LayoutInflater) mValue.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     }

    /**
     * Replaces the backing list and tells the attached view that its data changed, which makes it
     * call getCount and getView again.
     */
    public void SubConstructor(List<Risk> test_array){risk_list=test_array; notifyDataSetChanged();}

    @Override
    public int getCount() {
        return risk_list.size();
    }

    @Override
    public Risk getItem(int position) {
        return risk_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    String userId = "";
    String project_id = "";

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder holder;

        // A null view means there is no recycled row, so a new one is inflated and its child views
        // are looked up once; a reused row already carries its holder as the tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.risk_list_row, null);
            holder = new ViewHolder();


            holder.risk_name = view.findViewById(R.id.risk_name);
            holder.status = view.findViewById(R.id.status);
            holder.status_icon = view.findViewById(R.id.status_icon);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Requires the risk's details and status to be non-null, because the statement is read
        // through getRiskDetails() and the status is compared with equals below.
        Risk risk = risk_list.get(i);
        holder.risk_name.setText(risk.getRiskDetails().getE2RiskStatement());
        holder.status.setText(risk.getE2RiskStatus());

        // The icon is reset first because a recycled row may still show the previous risk's icon;
        // a status matching none of the five names leaves the icon hidden.
        holder.status_icon.setBackgroundResource(0);
        holder.status_icon.setVisibility(View.GONE);


        // The match is exact and case-sensitive: for example, "Inactive" shows risk_inactive,
        // while "inactive" shows no icon.
        if (risk.getE2RiskStatus().equals("Active")) {
            updateStatusIcon(holder.status_icon, R.drawable.risk_active);
        } else if (risk.getE2RiskStatus().equals("Inactive")) {
            updateStatusIcon(holder.status_icon, R.drawable.risk_inactive);
        } else if (risk.getE2RiskStatus().equals("Associated")) {
            updateStatusIcon(holder.status_icon, R.drawable.risk_associated);
        } else if (risk.getE2RiskStatus().equals("Identified")) {
            updateStatusIcon(holder.status_icon, R.drawable.risk_identified);
        } else if (risk.getE2RiskStatus().equals("Disqualified")) {
            updateStatusIcon(holder.status_icon, R.drawable.risk_not_qualified);
        }


        return view;
    }

    /**
     * Makes the icon visible and sets the drawable as its background, undoing the reset done
     * earlier in getView.
     */
    private void updateStatusIcon(View imageView, int image) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(image);
    }


    /**
     * Holds the row's views found at inflation time, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    class ViewHolder {

        TextView risk_name, status;
        View status_icon;

    }
}

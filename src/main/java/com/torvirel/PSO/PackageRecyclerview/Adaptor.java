/*
 * Backs a RecyclerView with a list of Usermodel rows, inflating one userlist_view layout per
 * visible row and copying each user's task reference number, initiator name and initiation date
 * into that row's three text views. RecyclerView calls onCreateViewHolder to build rows,
 * onBindViewHolder to fill them by position, and getItemCount to learn how many rows exist, so all
 * three depend on usersList. The filter method swaps in a new list and asks for a full redraw.
 */
package com.torvirel.PSO.PackageRecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.psoandroid.PackageRecyclerview.Usermodel;

import java.util.ArrayList;
import java.util.List;

public class Adaptor extends RecyclerView.Adapter<Adaptor.MyViewHolder> {

    private Context mContext;
    private List<Usermodel> usersList;
    private List<final_model> finallist;

    /**
     * Looks up the three TextViews once when a row is inflated, so rebinding a recycled row only
     * sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Task_Ref_No,Initiator_Name,Initiation_Date;

        public MyViewHolder(View view) {
            super(view);
            Task_Ref_No = view.findViewById(R.id.Task_Ref_No);
            Initiator_Name = view.findViewById(R.id.Initiator_Name);
            Initiation_Date = view.findViewById(R.id.Initiation_Date);
        }
    }


    public Adaptor(Context mContext, List<Usermodel> userList) {
        this.mContext = mContext;
        this.usersList = userList;
    }

    /**
     * Passes attachToRoot as false because RecyclerView attaches the returned row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userlist_view, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * The position indexes usersList, which is the same list getItemCount sizes, so it stays in
     * range.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Usermodel user = usersList.get(position);
        holder.Initiator_Name.setText(user.getInitiator_Name());
        holder.Initiation_Date.setText(user.getInitiation_Date());
        holder.Task_Ref_No.setText(user.getTask_Ref_No());

    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    /**
     * Copies the entries into a fresh ArrayList, so later adds or removals on the caller's list do
     * not change the rows. A null newList makes addAll throw.
     */
    public void filter(ArrayList<Usermodel> newList) {
        usersList = new ArrayList<>();
        usersList.addAll(newList);
        notifyDataSetChanged();
    }
}

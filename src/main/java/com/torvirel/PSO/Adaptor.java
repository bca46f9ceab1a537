/*
 * Shows a list of Usermodel entries as RecyclerView rows, each with a task reference number,
 * initiator name and initiation date. onCreateViewHolder inflates the userlist_view layout,
 * MyViewHolder looks up its three TextViews once, and onBindViewHolder copies the entry at the
 * row's position into them. filter swaps in a copy of a new list and redraws every row, so
 * getItemCount and binding both follow the latest list.
 */
package com.torvirel.PSO;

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
    private List<Usermodel> usersList;
    private Context mContext;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView Task_Ref_No, Initiator_Name, Initiation_Date;
        public MyViewHolder(View view) {
            super(view);
            Task_Ref_No = view.findViewById(R.id.Task_Ref_No);
            Initiator_Name = view.findViewById(R.id.Initiator_Name);
            Initiation_Date = view.findViewById(R.id.Initiation_Date);
        }
    }
    /**
     * The list reference is kept as passed, so changes the caller makes to it show up after the
     * next notify call.
     */
    public Adaptor(Context mContext,List<Usermodel> usersList) {
        this.mContext = mContext;
        this.usersList = usersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userlist_view, parent, false);
        return new MyViewHolder(itemView);
    }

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

    public void filter(ArrayList<Usermodel> newList){
        // Copying into a fresh list means later edits to newList do not change the rows shown; a
        // null newList makes addAll throw.
        usersList = new ArrayList<>();
        usersList.addAll(newList);
        notifyDataSetChanged();
    }
}

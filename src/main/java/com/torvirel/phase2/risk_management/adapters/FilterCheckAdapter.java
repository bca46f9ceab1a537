package com.torvirel.phase2.risk_management.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torvirel.pdconnect.R;

import java.util.ArrayList;

/**
 * A grid of check boxes, one per option of a filter group. The list of checked labels is live:
 * the filter screen keeps it and reads it when the user confirms.
 */
abstract class FilterCheckAdapter extends RecyclerView.Adapter<FilterCheckAdapter.ViewHolder> {

    Context context;
    ArrayList<String> options;
    final ArrayList<String> checked = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    FilterCheckAdapter(Context context, ArrayList<String> options) {
        this.context = context;
        this.options = options;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.filter_grid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String option = options.get(position);
        holder.filter_checkbox.setOnCheckedChangeListener(null);
        holder.filter_checkbox.setText(option);
        holder.filter_checkbox.setChecked(checked.contains(option));
        holder.filter_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checked.contains(option)) {
                        checked.add(option);
                    }
                } else {
                    checked.remove(option);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox filter_checkbox;

        ViewHolder(View itemView) {
            super(itemView);
            filter_checkbox = itemView.findViewById(R.id.filter_checkbox);
        }
    }
}

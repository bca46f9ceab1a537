/*
 * Shows completed tasks in a list view, one row per CompletedTask, built from the upcoming-task
 * row layout. The screen calls updateCompletedTaskAdapter with fresh rows, and getView then draws
 * the title, the task name and the current stage of each row from the adapter's own copy.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.CompletedTask;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter for completed eMPDS tasks. The row count comes only from completedTaskList.
 */
@EBean
public class CompletedTaskAdapter extends BaseAdapter {

    @RootContext
    Context context;
    /**
     * The adapter owns this list: updates clear and refill it, and never replace the reference.
     */
    List<CompletedTask> completedTaskList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public CompletedTaskAdapter(Context context) {
        this.context = context;
        // The inflater is fetched once here and reused for every new row in getView.
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return completedTaskList.size();
    }

    @Override
    public CompletedTask getItem(int i) {
        return completedTaskList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay stable across updates.
        return i;
    }


    /**
     * Copies the given rows, so the caller may keep adding to its own list; the caller refreshes
     * the list view.
     */
    public void updateCompletedTaskAdapter(List<CompletedTask> completedTaskList) {
        this.completedTaskList.clear();
        this.completedTaskList.addAll(completedTaskList);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; its holder is kept in the
        // tag, so later binds skip findViewById.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.upcoming_task_list_item, null);
            holder = new ViewHolder();
            holder.title = view.findViewById(R.id.title);
            holder.description = view.findViewById(R.id.description);
            holder.currentStage = view.findViewById(R.id.current_stage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // For example, project "P1" and category "Civil" give "P1 - Civil"; a null field shows as
        // "null" through string concatenation.
        String title = completedTaskList.get(i).getProject() + " - " + completedTaskList.get(i).getTaskcategory();
        holder.title.setText(title);
        holder.description.setText(completedTaskList.get(i).getTaskname());
        String currentStage = "Current Stage - " + completedTaskList.get(i).getCurrentstage();
        holder.currentStage.setText(currentStage);
        return view;
    }

    class ViewHolder {
        TextView title;
        TextView description;
        TextView currentStage;
    }
}

/*
 * Lists upcoming tasks, one row per UpcomingTask. Each row shows a "project - category" title, the
 * task name and a "Current Stage - " line. The host hands over the data through
 * updateUpcomingTaskAdapter, and getView reads it by position. Rows are recycled through a
 * ViewHolder tag.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.cordys.inbox.activities.entities.UpcomingTask;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class UpcomingTaskAdapter extends BaseAdapter {

    @RootContext
    Context context;
    List<PRHeaderDetails> prHeaderDetailses = new ArrayList<>();
    /**
     * Holds the rows getCount and getView use, and starts empty.
     */
    List<UpcomingTask> upcomingTaskList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public UpcomingTaskAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return upcomingTaskList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Stores the caller's list by reference. A different list first causes the previous list to be
     * cleared.
     */
    public void updateUpcomingTaskAdapter(List<UpcomingTask> upcomingTaskList) {
        if (this.upcomingTaskList != upcomingTaskList) {
            this.upcomingTaskList.clear();
        }
        this.upcomingTaskList = upcomingTaskList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.upcoming_task_list_item, null);
            holder = new ViewHolder();
            // The title id comes from the com.torvirel.data R class, so the layout must contain
            // that id.
            holder.title = view.findViewById(com.torvirel.data.R.id.title);
            holder.description = view.findViewById(R.id.description);
            holder.currentStage = view.findViewById(R.id.current_stage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // For example, project "P1" with category "Civil" gives the title "P1 - Civil".
        String title = upcomingTaskList.get(i).getProject() + " - " + upcomingTaskList.get(i).getTaskcategory();
        holder.title.setText(title);
        holder.description.setText(upcomingTaskList.get(i).getTaskname());
        // A null stage is joined as the text "null" by string concatenation.
        String currentStage = "Current Stage - " + upcomingTaskList.get(i).getCurrentstage();
        holder.currentStage.setText(currentStage);
        return view;
    }

    class ViewHolder {
        TextView title;
        TextView description;
        TextView currentStage;
    }
}

/*
 * Lists the user's current inbox tasks in a ListView, with a title and description derived from
 * each task's project type and description text. Unlike the other list adapters here,
 * updateCurrentTaskAdapter copies the tasks into the adapter's own list and notifies the view
 * itself. For PR tasks the title is the PR number and the description is the text after the first
 * dash. For EMPDS tasks the description is split on " - " into a reference-number title and a
 * description taken from the last segment.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.MyCurrentTask;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class CurrentTaskAdapter extends BaseAdapter {

    @RootContext
    Context                     context;
    List<PRHeaderDetails>       prHeaderDetailses = new ArrayList<PRHeaderDetails>();
    /**
     * Owned by the adapter and refilled in place, never replaced.
     */
    List<MyCurrentTask>                    myCurrentTasks = new ArrayList<MyCurrentTask>();
    private LayoutInflater mLayoutInflater;

    public CurrentTaskAdapter(Context context) {
        this.context = context;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return myCurrentTasks.size();
    }

    @Override
    public MyCurrentTask getItem(int position) {
        return myCurrentTasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void updateCurrentTaskAdapter(List<MyCurrentTask> currentTaskList) {
        // Because the tasks are copied, later changes to the caller's list do not reach the view
        // until the next update.
        myCurrentTasks.clear();
        myCurrentTasks.addAll(currentTaskList);
        // Notifies here, so callers need no separate notifyDataSetChanged.
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CurrentTaskAdapter.ViewHolder holder;

        if (view == null) {

            view = mLayoutInflater.inflate(R.layout.current_task_list_item, null);
            holder = new CurrentTaskAdapter.ViewHolder();
            holder.title = view.findViewById(com.torvirel.data.R.id.title);
            holder.description = view.findViewById(R.id.description);
            holder.date = view.findViewById(R.id.date);
            view.setTag(holder);
        } else {
            holder = (CurrentTaskAdapter.ViewHolder) view.getTag();
        }

        String project_type = getItem(position).getProject_type();
        // Cleared first so a recycled row keeps no text from an earlier task when the branches
        // below set nothing, for example an EMPDS task with no dash.
        holder.title.setText("");
        holder.description.setText("");

        // PR matches in any letter case, while the EMPDS check below needs an exact match.
        if (project_type.equalsIgnoreCase("PR")) {
            String PR_NO = "PR : " + getItem(position).getPrno();
            holder.title.setText(PR_NO);

            String PR_DESCRIPTION = "";
            // Keeps the text from the first dash onward, dash included. For example, "1001 -
            // Laptop purchase" becomes "- Laptop purchase", and a description without a dash
            // leaves PR_DESCRIPTION empty.
            if (!TextUtils.isEmpty(getItem(position).getPr_description()) && getItem(position).getPr_description().contains("-") && getItem(position).getPr_description().length() > 1) {
                PR_DESCRIPTION = getItem(position).getPr_description().substring(getItem(position).getPr_description().indexOf('-'));
            }

            // Strip "- " separators left after the substring
            if (!TextUtils.isEmpty(PR_DESCRIPTION) && PR_DESCRIPTION.contains("-")) {
                // Continuing the example, "- Laptop purchase" becomes "Laptop purchase". A dash
                // not followed by a space stays in the text.
                PR_DESCRIPTION = PR_DESCRIPTION.replace("- ", "");
            }
            holder.description.setText(PR_DESCRIPTION);
        }

        if (project_type.equals("EMPDS")) {
            String[] formatted_String;
            String empds_refno = getItem(position).getPr_description();
            if (!TextUtils.isEmpty(empds_refno) && empds_refno.contains("-")) {
                // Splits on space-dash-space. For example, "EMP12 - Site - Pump repair" gives the
                // title "EMP12" and the description "Pump repair". Text such as "A-B", which has a
                // dash but no " - ", gives one segment, so the whole text becomes the title and
                // the description is empty.
                formatted_String = empds_refno.split(" - ");

                String EMPDS_REFNO = formatted_String[0];
                String EMPDS_DESCRIPTION = "";

                // The last segment is used as the description
                for (int index = 1; index < formatted_String.length; index++) {
                    EMPDS_DESCRIPTION = formatted_String[index];
                }

                holder.title.setText(EMPDS_REFNO.trim());
                holder.description.setText(EMPDS_DESCRIPTION.trim());
            }
        }

        return view;
    }

    class ViewHolder {
        TextView id;

        TextView title;

        TextView description;

        TextView date;
    }
}

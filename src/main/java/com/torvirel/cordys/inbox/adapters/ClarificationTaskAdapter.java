/*
 * Lists the user's clarification tasks in a ListView, one row per task, with a title and
 * description chosen by the task's project type. The caller passes the list to
 * updateClarificationTaskAdapter, which keeps it by reference, and getCount, getItem and getView
 * all read it. The row reuses the current task layout, with its title view id taken from the data
 * module's R class.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.MyClarificationTask;
import com.torvirel.cordys.inbox.activities.entities.PRHeaderDetails;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ClarificationTaskAdapter extends BaseAdapter {

    @RootContext
    Context                     context;
    List<PRHeaderDetails>       prHeaderDetailses = new ArrayList<PRHeaderDetails>();
    /**
     * Starts empty, so getCount returns 0 until the first update.
     */
    List<MyClarificationTask>                    myClarificationTasks = new ArrayList<MyClarificationTask>();
    private LayoutInflater mLayoutInflater;

    public ClarificationTaskAdapter(Context context){
        this.context = context;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount(){
        return myClarificationTasks.size();
    }

    @Override
    public MyClarificationTask getItem(int position){
        return myClarificationTasks.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }


    /**
     * Keeps the given list by reference and first clears the one held before, unless it is the same
     * list. It does not notify,
     * so the caller must call notifyDataSetChanged.
     */
    public void updateClarificationTaskAdapter(List<MyClarificationTask> myClarificationTasks){
        if(this.myClarificationTasks != myClarificationTasks){
            this.myClarificationTasks.clear();
        }
        this.myClarificationTasks = myClarificationTasks;
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup){
        ClarificationTaskAdapter.ViewHolder holder;

        if(view == null){

            view = mLayoutInflater.inflate(R.layout.current_task_list_item, null);
            holder = new ClarificationTaskAdapter.ViewHolder();
            // The title id comes from com.torvirel.data.R, while the other ids come from this
            // app's R.
            holder.title = view.findViewById(com.torvirel.data.R.id.title);
            holder.description = view.findViewById(R.id.description);
            holder.date = view.findViewById(R.id.date);
            view.setTag(holder);
        }
        else {
            holder = (ClarificationTaskAdapter.ViewHolder) view.getTag();
        }

        // Switching on a null String throws a NullPointerException, so every task needs a project
        // type here.
        String project_type = getItem(position).getProjectType();

        String title = null;
        String desc = null;

        // PR rows show the PR description above the requestor's query, and EMPDS rows show a fixed
        // title above the query. The match is case-sensitive, so "pr" fits neither case, and both
        // texts stay null, which setText shows as empty.
        switch (project_type) {
            case "PR":
                title = getItem(position).getPrDescription();
                desc = getItem(position).getRequestorQuery();
                break;
            case "EMPDS":
                title = "Clarification EMPDS";
                desc = getItem(position).getRequestorQuery();
                break;
        }

        holder.title.setText(title);
        holder.description.setText(desc);

        return view;
    }

    class ViewHolder {
        TextView id;

        TextView title;

        TextView description;

        TextView date;
    }
}

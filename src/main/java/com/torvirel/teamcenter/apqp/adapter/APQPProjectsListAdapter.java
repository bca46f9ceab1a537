/*
 * Lists APQP projects by name from a list set after construction through
 * ProjectList_SubConstructor. Each row gets a click listener that starts the generated
 * APQPPartGroup_ activity with the project's code, name and current gateway as extras, and rows
 * are recycled through a ViewHolder kept in the view tag.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPPartGroup_;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The APQP project list. A tap opens the part groups of the project, with its name and current
 * gateway for the header.
 */
@EBean
public class APQPProjectsListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Project> projects;

    public APQPProjectsListAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Call this before attaching the adapter; the list is kept by reference.
     */
    public void ProjectList_SubConstructor(List<Project> projects) {
        this.projects = projects;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int i) {
        return projects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.project_list_row, null);
            holder = new ViewHolder();
            holder.project_name = view.findViewById(R.id.project_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.project_name.setText(projects.get(i).getProjectName());
        // A new listener is set on every call and replaces the one from the row's earlier
        // position, so a recycled row opens the project it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // projects.get(i) is read at tap time, not when the row is drawn; the project code
                // travels under the "projectid" key.
                APQPPartGroup_.intent(context)
                        .extra("projectid", projects.get(i).getProjectCode())
                        .extra("projectname", projects.get(i).getProjectName())
                        .extra("gateway", projects.get(i).getCurrentGateway())
                        .start();
            }
        });
        return view;
    }

    class ViewHolder {
        TextView project_name;
    }
}

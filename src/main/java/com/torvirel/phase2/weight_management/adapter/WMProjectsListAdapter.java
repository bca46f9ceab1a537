/*
 * Lists weight-management projects by name, one text row each. The list is set after construction
 * by ProjectList_SubConstructor and read on every count and row request, and rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.torvirel.phase2.weight_management.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The weight-management project list. Rows set no click listener of their own: the screen's
 * item-click listener reads the tapped project through getItem.
 */
@EBean
public class WMProjectsListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Project> projects;

    public WMProjectsListAdapter(Context context) {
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
        // A null list means it has not been set yet and shows as zero rows.
        return projects == null ? 0 : projects.size();
    }

    @Override
    public Project getItem(int i) {
        return projects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when the list view has none to recycle; its holder keeps the
        // TextView lookup so recycled rows skip findViewById.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.project_list_row, null);
            holder = new ViewHolder();
            holder.project_name = view.findViewById(R.id.project_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Written on every call, so a recycled row never keeps the previous project's name.
        holder.project_name.setText(projects.get(i).getProjectName());
        return view;
    }

    class ViewHolder {
        TextView project_name;
    }
}

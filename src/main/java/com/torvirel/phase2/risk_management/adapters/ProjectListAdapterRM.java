/*
 * Lists projects by name, one row per project, and opens the risk list for the tapped project.
 * getView reuses rows through a ViewHolder kept in the row tag. Each bind sets a click listener
 * that stores the project's program manager as the role in Session. It then starts RiskList with
 * the user id, project code and project name as extras and plays a slide transition.
 */
package com.torvirel.phase2.risk_management.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.activities.RiskList;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.List;

public class ProjectListAdapterRM extends BaseAdapter {

    Context context;
    List<Project> projects;
    private LayoutInflater mLayoutInflater;
    String userId;
    Session session;

    public ProjectListAdapterRM(Context context, List<Project> projects, String userId) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.projects = projects;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        // A new Session is made on every bind and stored in the field. The click listener reads
        // the field when tapped, so it uses whichever Session was made last, all from the same
        // context.
        session = new Session(context);
        ViewHolder holder;
        if (convertView == null) {

            convertView = mLayoutInflater.inflate(R.layout.project_list_row, null);
            holder = new ViewHolder();
            holder.project_name = convertView.findViewById(R.id.project_name);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.project_name.setText(projects.get(i).getProjectName());

        // The listener is replaced on each bind and captures i, so a recycled row opens the
        // project now at its position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    session.storeRole(projects.get(i).getProgramManager());
                    // context is later cast to Activity for the transition, so this adapter must
                    // be built with an Activity context. The extras travel under the keys userId,
                    // project_id and project_name.
                    Intent in = new Intent(context, RiskList.class);
                    in.putExtra("userId",userId);
                    in.putExtra("project_id",projects.get(i).getProjectCode());
                    in.putExtra("project_name",projects.get(i).getProjectName());
                    context.startActivity(in);
                    ((Activity)context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
              }
        });

        return convertView;
    }


    class ViewHolder {

        TextView project_name;

    }
}

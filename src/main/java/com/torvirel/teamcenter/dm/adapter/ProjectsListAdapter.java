/*
 * Lists projects by name. When a row is tapped, it records that project's program manager as the
 * session role and opens the gateway screen with the project code, name and current gateway as
 * extras. The project list is supplied after construction through ProjectList_SubConstructor and
 * is read by index on every bind and tap.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionGatewayActivity_;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ProjectsListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Project> projects;
    Session session;

    public ProjectsListAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must be called before the adapter is attached, because getCount calls projects.size(); the
     * list is held by reference.
     */
    public void ProjectList_SubConstructor(List<Project> projects){
        this.projects = projects;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new Session is built on every bind and stored in the shared field; click listeners
        // read that field at tap time, so they use the most recently created instance.
        session = new Session(context);
        ViewHolder holder;
        if(view==null){
            view = mLayoutInflater.inflate(R.layout.project_list_row,null);
            holder = new ViewHolder();
            holder.project_name = view.findViewById(R.id.project_name);
            view.setTag(holder);
        }
        else{
            holder = (ViewHolder)view.getTag();
        }
        holder.project_name.setText(projects.get(i).getProjectName());
        // The listener is registered again on every bind, so a recycled row opens the project at
        // its current index i; the role is stored before the activity is launched.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.storeRole(projects.get(i).getProgramManager());
                ProjectExecutionGatewayActivity_.intent(context)
                        .extra("project_id", projects.get(i).getProjectCode())
                        .extra("project_name", projects.get(i).getProjectName())
                        .extra("current_gateway", projects.get(i).getCurrentGateway())
                        .start();
            }
        });
        return view;
    }

    class ViewHolder{
        TextView project_name;
    }
}

/*
 * Lists projects by name and opens the gateway screen for a tapped project, passing only its
 * project code. Projects are supplied after construction through Tls_SubConstructor and are read
 * by position on every bind and every tap.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionGatewayActivity_;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Project;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class TopLevelSpecification_Adapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Project> projects;

    public TopLevelSpecification_Adapter(Context context){
        this.context=context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holds the caller's list by reference; it must be set before the adapter is attached, because
     * getCount reads its size.
     */
    public void Tls_SubConstructor(List<Project> projects){
        this.projects = projects;
    }
    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.top_level_specification_row,null);
            holder = new ViewHolder();
            // The name text view is looked up by the id cft_function_name and kept in the holder
            // for recycled rows.
            holder.tls_name = convertView.findViewById(R.id.cft_function_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tls_name.setText(projects.get(position).getProjectName());

        // A new listener is set on every bind, so a recycled row starts the activity for the
        // project at its current position. It sends only project_id, without the name or current
        // gateway.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectExecutionGatewayActivity_.intent(context)
                        .extra("project_id", projects.get(position).getProjectCode())
                        .start();
            }
        });
        return convertView;
    }

    class ViewHolder{
        TextView tls_name;
    }
}

/*
 * Shows remarks as rows of owner name and remark text. The class is an AndroidAnnotations bean
 * with an injected root context, and it gets its data in a separate step. Remarks_SubConstructor
 * must be called with the list before the adapter is set on a view, since getCount reads that
 * list.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.RemarksPojo;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean

public class APQPRemarksAdapter extends BaseAdapter{

    /**
     * Also assigned by the constructor, which uses it to get the layout inflater.
     */
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    ArrayList<RemarksPojo> remarksPojoArrayList;


    public APQPRemarksAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the backing list without notifying observers, so a list already on screen refreshes
     * only after notifyDataSetChanged is called.
     */
    public void Remarks_SubConstructor(ArrayList<RemarksPojo> remarksPojoArrayList) {
        this.remarksPojoArrayList = remarksPojoArrayList;
    }


    @Override
    public int getCount() {
        return remarksPojoArrayList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Inflated only when no recycled row is offered. Otherwise the saved holder is reused and
        // its two texts are overwritten below.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.remarks_row, null);
            holder = new ViewHolder();
            holder.owner_name = convertView.findViewById(R.id.owner_name);
            holder.remarks_text = convertView.findViewById(R.id.remarks_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.owner_name.setText(remarksPojoArrayList.get(position).getOwner_name());
        holder.remarks_text.setText(remarksPojoArrayList.get(position).getRemarks());


        return convertView;
    }

    class ViewHolder{
        TextView owner_name;
        TextView remarks_text;
    }
}

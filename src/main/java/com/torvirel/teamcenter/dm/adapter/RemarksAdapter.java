/*
 * Shows remarks as rows that pair an owner name with its remark text. The list is set after
 * construction through Remarks_SubConstructor, and getView reads the entry at each position on
 * every bind. The rows have no click handling.
 */
package com.torvirel.teamcenter.dm.adapter;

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
public class RemarksAdapter extends BaseAdapter {
    @RootContext
    Context context;
    ArrayList<RemarksPojo> remarksPojoArrayList;
    private LayoutInflater mLayoutInflater;

    public RemarksAdapter(Context context){
        this.context = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Must be called before the adapter is attached, since getCount calls size() on this list. The
     * same ArrayList instance is kept, so changes to it appear when the list view next redraws.
     */
    public void Remarks_SubConstructor(ArrayList<RemarksPojo> remarksPojoArrayList){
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
        ViewHolder holder;
        // A fresh row is inflated from remarks_row and its two text views are cached in the tag; a
        // recycled row skips the lookups and only gets new text.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.remarks_row,null);
            holder = new ViewHolder();
            holder.owner_name = convertView.findViewById(R.id.owner_name);
            holder.remarks_text = convertView.findViewById(R.id.remarks_text);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.owner_name.setText(remarksPojoArrayList.get(position).getOwner_name());
        holder.remarks_text.setText(remarksPojoArrayList.get(position).getRemarks());
        return convertView;
    }

    class ViewHolder{
        TextView owner_name,remarks_text;
    }
}

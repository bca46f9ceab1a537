/*
 * Displays specification entries as rows of name, unit and value, taken directly from each
 * Datum____ object. The entry list arrives after construction through TlsDetails_SubConstructor
 * and is indexed by position on every bind. The rows are display-only and have no click handling.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Datum____;

import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class TopLevelSpecificationDetailedAdapter extends BaseAdapter {
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<Datum____> brakes;

    public TopLevelSpecificationDetailedAdapter(Context context){
        this.context = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the list reference without copying it; getCount depends on this being set first.
     */
    public void TlsDetails_SubConstructor(List<Datum____> brakes){
        this.brakes = brakes;
    }

    @Override
    public int getCount() {
        return brakes.size();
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
        // The three text views are cached when a row is first inflated, so rebinding a recycled
        // row only replaces their text.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.tls_detailed_row,null);
            holder = new ViewHolder();
            holder.spec_name = convertView.findViewById(R.id.spec_name);
            holder.spec_unit = convertView.findViewById(R.id.spec_unit);
            holder.spec_value = convertView.findViewById(R.id.spec_value);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // All three fields are set on every bind, which overwrites text left from the item a
        // recycled row showed before.
        holder.spec_name.setText(brakes.get(position).getSpecName());
        holder.spec_unit.setText(brakes.get(position).getSpecUnit());
        holder.spec_value.setText(brakes.get(position).getSpecValue());
        return convertView;
    }

    class ViewHolder{
        TextView spec_name,spec_unit,spec_value;
    }
}

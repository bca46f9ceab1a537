/*
 * Turns a list of CFT function groups into rows that each show the group's name; tapping a row
 * opens the CFT mapping details screen with that group's functions and name. Cft_SubConstructor
 * must supply the list before the adapter is attached, since getCount reads its size directly.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.activities.CFTMappingDetailsActvity_;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFT;

import java.io.Serializable;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class CFTMappingAdapter extends BaseAdapter {

    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    List<CFT> cft_list;

    public CFTMappingAdapter(Context context) {
        this.context = context;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so if the adapter is already
     * attached the caller must notify it for the new items to show.
     */
    public void Cft_SubConstructor(List<CFT> cft_list) {
        this.cft_list = cft_list;
    }


    @Override
    public int getCount() {
        return cft_list.size();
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
        ViewHolder holder;
        // Inflates only for new rows and caches the TextView in a ViewHolder tag; recycled rows
        // reuse it.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.cft_mapping_row, null);
            holder = new ViewHolder();
            holder.cft_function_name = view.findViewById(R.id.cft_function_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.cft_function_name.setText(cft_list.get(i).getCFTFunctionGroupName());

        // A new listener is set on every bind, so a recycled row opens the item at its current
        // position i rather than the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CFTMappingDetailsActvity_.intent(context).extra("cft_function_list", (Serializable) cft_list.get(i).getCFTFunctions()).extra("cft_function_name",cft_list.get(i).getCFTFunctionGroupName()).start();
            }
        });
        return view;
    }

    class ViewHolder {
        TextView cft_function_name;

    }
}

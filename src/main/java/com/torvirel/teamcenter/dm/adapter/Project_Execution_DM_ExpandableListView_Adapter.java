/*
 * Fills rows from a plain string array, each showing its string as a name next to a list icon and
 * a chevron icon, both grey and 15dp. Row views are recycled through a ViewHolder cached in the
 * view's tag. The icons and both click listeners are set again on every bind. Tapping the chevron
 * switches it to the up-pointing icon only when the row's expandable layout reports itself open;
 * tapping the row body shows a long toast.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.expandablelayout.library.ExpandableLayoutItem;
import com.torvirel.pdconnect.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

public class Project_Execution_DM_ExpandableListView_Adapter extends BaseAdapter {
    Context context;
    String[] array;
    private LayoutInflater mLayoutInflater;

    /**
     * The array is kept by reference and its length drives getCount, so it must not be null.
     */
    public Project_Execution_DM_ExpandableListView_Adapter(Context context, String[] array){
        this.context = context;
        this.array = array;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return array.length;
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
        // All five child views are looked up once per inflated row; the expandable item is the
        // view with id row.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.view_row,null);
            holder = new ViewHolder();
            holder.dm_name = convertView.findViewById(R.id.dm_name);
            holder.dm_linear = convertView.findViewById(R.id.dm_linear);
            holder.menu_image = convertView.findViewById(R.id.menu_image);
            holder.dropdown_image = convertView.findViewById(R.id.dropdown_image);
            holder.expandableLayoutItem = convertView.findViewById(R.id.row);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        holder.dm_name.setText(array[position]);
        // The icons are set on every bind because a recycled row view may have shown a different
        // position before.
        holder.menu_image.setImageDrawable(new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_format_list_bulleted).color(Color.GRAY).sizeDp(15));

        holder.dropdown_image.setImageDrawable(new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_chevron_down).color(Color.GRAY).sizeDp(15));
        // A final copy of the holder lets the anonymous click listener reach this row's views.
        final ViewHolder rowHolder = holder;
        holder.dropdown_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the layout is closed the chevron is left unchanged until the next bind
                // redraws it pointing down.
                if(rowHolder.expandableLayoutItem.isOpened()){
                    rowHolder.dropdown_image.setImageDrawable(new IconicsDrawable(context).icon(MaterialDesignIconic.Icon.gmi_chevron_up).color(Color.GRAY).sizeDp(15));
                }
            }
        });

        holder.dm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"555555",Toast.LENGTH_LONG).show();
            }
        });

        return convertView;
    }

    class ViewHolder{
        TextView dm_name;
        LinearLayout dm_linear;
        ImageView menu_image,dropdown_image;
        ExpandableLayoutItem expandableLayoutItem;
    }
}

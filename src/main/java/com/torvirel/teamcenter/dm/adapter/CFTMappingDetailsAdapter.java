/*
 * List adapter that draws one row per CFTFunction: the function name on top and, below it, a text
 * block built from that function's users. Rows are recycled with a view holder kept in each row's
 * tag, and both text views are set on every call, so a reused row never keeps old text.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTUserDetails;

import java.util.List;

/**
 * One row per CFT function: its name and, one a line, each user who holds it with city and role.
 */
public class CFTMappingDetailsAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list is kept as given, not copied.
     */
    List<CFTFunction> cftFunctions;
    private LayoutInflater mLayoutInflater;

    public CFTMappingDetailsAdapter(Context context, List<CFTFunction> cftFunctions) {
        this.context = context;
        this.cftFunctions = cftFunctions;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Throws if the list is null; the activity builds this adapter only with a non-empty list.
        return cftFunctions.size();
    }

    @Override
    public Object getItem(int position) {
        return cftFunctions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place rather than the function.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its two text views are looked up once; the holder in the tag
        // saves those lookups when the list view hands back a recycled row.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.cft_mapping_details_row, null);
            holder = new ViewHolder();
            holder.function_name = convertView.findViewById(R.id.function_name);
            holder.user_details = convertView.findViewById(R.id.user_details);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CFTFunction function = cftFunctions.get(position);
        holder.function_name.setText(function.getCFTFunctionName());

        // One line per user: the name, then ", city" if a city is set, then " (role)" if a role is
        // set, with lines joined by a newline; for example user A in city C as role R, then user B
        // with no city or role, give "A, C (R)\nB".
        StringBuilder users = new StringBuilder();
        if (function.getCFTUserDetails() != null) {
            for (CFTUserDetails userDetails : function.getCFTUserDetails()) {
                if (users.length() > 0) {
                    users.append("\n");
                }
                // A null name adds nothing, so a user with only a city starts the line with ", ".
                users.append(text(userDetails.getCFTUserName()));
                if (!text(userDetails.getCFTUserCity()).isEmpty()) {
                    users.append(", ").append(userDetails.getCFTUserCity());
                }
                if (!text(userDetails.getCFTUserRole()).isEmpty()) {
                    users.append(" (").append(userDetails.getCFTUserRole()).append(")");
                }
            }
        }
        // The fallback also shows when every user has a null or empty name, city and role, since
        // the builder then stays empty and no newline is ever added.
        holder.user_details.setText(users.length() == 0 ? "No user assigned" : users.toString());
        return convertView;
    }

    /**
     * Maps null to "", so the emptiness checks and the name append never see null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    class ViewHolder {
        TextView function_name, user_details;
    }
}

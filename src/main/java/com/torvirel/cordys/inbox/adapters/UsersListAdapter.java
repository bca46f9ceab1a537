/*
 * Keeps its own copy of the users that were found and draws each one as a users_list_item row
 * showing the name and the token. updateDocsAdapter replaces that copy and refreshes the view
 * itself. getView recycles rows through a ViewHolder stored in each view's tag.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.Users;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Adapter for the users found by a token or name search: name and token on each row.
 */
@EBean
public class UsersListAdapter extends BaseAdapter {
    @RootContext
    Context context;
    /**
     * Starts empty, so a list bound before the first search shows no rows.
     */
    List<Users.User> users = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public UsersListAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Users.User getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay stable across updates.
        return i;
    }

    /**
     * Copies the given rows, leaving out rows that could not be read, and refreshes the list view.
     */
    public void updateDocsAdapter(List<Users.User> users) {
        this.users.clear();
        for (Users.User user : users) {
            // Null entries are dropped here, so getView never sees one; for example, [a, null, b]
            // gives two rows.
            if (user != null) {
                this.users.add(user);
            }
        }
        // This adapter refreshes itself, unlike the completed, escalated and documents adapters,
        // whose callers must call notifyDataSetChanged.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder is kept in the tag,
        // so recycled rows skip findViewById.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.users_list_item, null);
            holder = new ViewHolder();
            holder.user_name = view.findViewById(R.id.user_name);
            holder.user_token = view.findViewById(R.id.user_token);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Users.User user = getItem(i);
        holder.user_name.setText(user.getUserName());
        holder.user_token.setText(user.getUserId());
        return view;
    }

    class ViewHolder {
        TextView user_name;
        TextView user_token;
    }
}

/*
 * Shows the signature or approval trail of a request as list rows, one row per SignatureStatus.
 * The host supplies the list through updateCurrentTaskAdapter, and getView turns each entry's role
 * code into a label. Getview also shows the requestor name and shows the date and comments only
 * when they are non-empty. Rows are recycled through a ViewHolder, so every visibility is reset on
 * each bind.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvirel.cordys.inbox.activities.entities.SignatureStatus;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SignatureStatusAdapter extends BaseAdapter {

    @RootContext
    Context context;
    /**
     * Starts empty, so the list shows no rows until updateCurrentTaskAdapter is called.
     */
    List<SignatureStatus> signatureStatuses = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public SignatureStatusAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return signatureStatuses.size();
    }

    @Override
    public SignatureStatus getItem(int i) {
        return signatureStatuses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    /**
     * Stores the given list by reference. A different list causes the old one to be cleared first,
     * while the same list is kept untouched.
     */
    public void updateCurrentTaskAdapter(List<SignatureStatus> signatureStatuses) {
        if (this.signatureStatuses != signatureStatuses) {
            this.signatureStatuses.clear();
        }
        this.signatureStatuses = signatureStatuses;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null) {
            view = mLayoutInflater.inflate(R.layout.signature_status_item, null);
            holder = new ViewHolder();
            holder.req_or_rec = view.findViewById(R.id.req_or_rec);
            holder.date = view.findViewById(R.id.date);
            holder.req_or_rec_id = view.findViewById(R.id.req_or_rec_id);
            holder.remarks_comments = view.findViewById(R.id.remarks_comments);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Role codes map to labels: "IN" gives Initiated, "PR_SA" gives Sanctioned By and "PR_CP"
        // gives Cleared By. Any other code falls through to Recommended By. The role must not be
        // null, because equals is called on it.
        if (signatureStatuses.get(i).getRemarksRole().equals("IN")) {
            holder.req_or_rec.setText("Initiated");
        }else if (signatureStatuses.get(i).getRemarksRole().equals("PR_SA")){
            holder.req_or_rec.setText("Sanctioned By");
        }else if(signatureStatuses.get(i).getRemarksRole().equals("PR_CP")){
            holder.req_or_rec.setText("Cleared By");
        }else{
            holder.req_or_rec.setText("Recommended By");
        }
        // The date is hidden first because a recycled row may still show the previous entry's
        // date. INVISIBLE keeps its space, so rows without a date keep the same height.
        holder.date.setVisibility(View.INVISIBLE);
        if (signatureStatuses.get(i).getRemarksDate().length() > 0) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(signatureStatuses.get(i).getRemarksDate());
        }
        holder.req_or_rec_id.setText(signatureStatuses.get(i).getRemarksRequestorName());
        holder.remarks_comments.setVisibility(View.INVISIBLE);
        // Comments follow the same hide-then-show pattern, and an empty string leaves the field
        // invisible.
        if (signatureStatuses.get(i).getRemarksComments().length() > 0) {
            holder.remarks_comments.setVisibility(View.VISIBLE);
            holder.remarks_comments.setText(signatureStatuses.get(i).getRemarksComments());
        }
        return view;
    }

    class ViewHolder {
        TextView req_or_rec;
        TextView date;
        TextView req_or_rec_id;
        TextView remarks_comments;

    }
}

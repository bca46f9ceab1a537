/*
 * Binds a list of clarification request details to ListView rows, one row per entry, showing the
 * requestor details, query, requested date and advisor details. The caller passes the list to
 * updateCurrentTaskAdapter, which keeps it by reference. getCount, getItem and getView read that
 * field directly, so the rows reflect whatever list was passed last. When an entry carries advisor
 * remarks other than "NA" or "N/A", the row shows a remarks icon, and clicking it opens a dialog
 * with the advisor details in bold above the remarks.
 */
package com.torvirel.cordys.inbox.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.cordys.inbox.activities.entities.SeekClarificationDetail;
import com.torvirel.pdconnect.R;
import com.torvirel.utilities.PdConnectIcons;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ClarificationAdapter extends BaseAdapter {

    /**
     * Besides being the adapter's context, this is captured by each remarks click listener and
     * used to build the dialog when the icon is clicked.
     */
    @RootContext
    Context                      context;
    /**
     * Starts empty, so getCount returns 0 until the first update. updateCurrentTaskAdapter
     * replaces this list rather than copying into it.
     */
    List<SeekClarificationDetail> seekClarificationDetails = new ArrayList<SeekClarificationDetail>();
    private LayoutInflater mLayoutInflater;

    private PdConnectIcons pdConnectIcons;


    public ClarificationAdapter(Context context){
        this.context = context;

        // Fetched once here and reused by every getView call that must inflate a new row.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Supplies the tinted remarks icon drawable for each row that has remarks.
        pdConnectIcons = new PdConnectIcons(context);
    }

    @Override
    public int getCount(){
        return seekClarificationDetails.size();
    }

    @Override
    public SeekClarificationDetail getItem(int position){
        return seekClarificationDetails.get(position);
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id, so ids shift whenever entries are added or removed.
        return position;
    }


    /**
     * Keeps the given list by reference instead of copying it, and first clears the list held
     * before unless it is the same list. It does not call notifyDataSetChanged, so the caller must do that before the list
     * redraws.
     */
    public void updateCurrentTaskAdapter(List<SeekClarificationDetail> seekClarificationDetails){
        // Because the lists differ, the old list object itself is emptied, and a caller that still
        // holds it sees it cleared too.
        if(this.seekClarificationDetails != seekClarificationDetails){
            this.seekClarificationDetails.clear();
        }
        this.seekClarificationDetails = seekClarificationDetails;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup){
        ViewHolder holder;

        // A new row is inflated only when the ListView offers no recycled view. The holder stores
        // the five child views in the row's tag, so recycled rows skip findViewById.
        if(view == null){

            view = mLayoutInflater.inflate(R.layout.clarification_list_item, null);
            holder = new ViewHolder();
            holder.detail = view.findViewById(R.id.detail);

            holder.query = view.findViewById(R.id.query);

            holder.date = view.findViewById(R.id.date);

            holder.clarifiedBy = view.findViewById(R.id.clarified_by);

            holder.remarksIcon = view.findViewById(R.id.remarks_icon);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        // Declared final so the click listener below can capture this row's entry.
        final SeekClarificationDetail item = getItem(position);

        holder.detail.setText(item.getRequestorDetails());

        holder.query.setText(item.getRequestorQuery());
        holder.date.setText(item.getRequestedDate());

        if(!TextUtils.isEmpty(item.getAdvisor()) && ( !item.getAdvisor().equalsIgnoreCase("NA") ||  !item.getAdvisor().equalsIgnoreCase("N/A") || !item.getAdvisor().equalsIgnoreCase("null") )){
         item.getAdvisor();
        }

        holder.clarifiedBy.setText(item.getAdvisorDetails());

        // Hidden first because a recycled row may still show the icon from an earlier entry; only
        // entries with real remarks turn it back on.
        holder.remarksIcon.setVisibility(View.GONE);

        // Empty remarks, and the placeholders "NA" and "N/A" in any letter case, leave the icon
        // hidden. For example, "n/a" keeps it hidden and "Pending" shows it.
        if(!TextUtils.isEmpty(item.getAdvisorRemarks())){
            if(!item.getAdvisorRemarks().equalsIgnoreCase("NA") && !item.getAdvisorRemarks().equalsIgnoreCase("N/A")){
                holder.remarksIcon.setVisibility(View.VISIBLE);
                holder.remarksIcon.setImageDrawable(pdConnectIcons.remarkMediumIcon(R.color.grey_light_5));

                // Setting a new listener replaces any listener left on a recycled row, so the
                // dialog always shows this row's entry.
                holder.remarksIcon.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // For popping up dialog box to show entered remark
                        StringBuilder stringBuilder = new StringBuilder();
                        // Html.fromHtml renders the advisor details in bold, then a line break,
                        // then the remarks, which are also parsed as HTML.
                        stringBuilder.append("<b>");
                        stringBuilder.append(item.getAdvisorDetails());
                        stringBuilder.append("</b> <br>");
                        stringBuilder.append(item.getAdvisorRemarks());

                        new MaterialDialog.Builder(context).title("Remarks").content(Html.fromHtml(stringBuilder.toString())).positiveText(android.R.string.ok).show();
                    }
                });
            }
        }

        return view;
    }

    class ViewHolder {

        TextView detail;

        TextView query;

        TextView date;

        TextView clarifiedBy;

        ImageView remarksIcon;
    }
}

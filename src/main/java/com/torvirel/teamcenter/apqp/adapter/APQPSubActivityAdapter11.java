/*
 * Renders sub-activities into recycled rows: text fields, a status icon, and three tappable rows
 * that open the documents screen, the remarks screen or a CFT dialog. SubActivity_SubConstructor
 * sets the list, project id and CFT list and creates the inflater that getView needs.
 * SubActivity_SubConstructor_RefreshRemarks later writes new remarks into the same list objects.
 * The click listeners read the list, project id and CFT list when tapped, not when the row is
 * drawn.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPDocumentsActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPMainActivity;
import com.torvirel.teamcenter.apqp.activities.APQPRemarksActivity_;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesList;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesListRefreshRemarks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The list version of the sub-activity adapter (APQPSubActivity11): one row per sub-activity with
 * its owner, completion, dates and role, and rows for its documents, remarks and CFT.
 */
@EBean
public class APQPSubActivityAdapter11 extends BaseAdapter {

    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference: the refresh method edits its elements in place, and the whole list goes
     * to the remarks screen as an extra.
     */
    ArrayList<SubActivitiesList> subActivitiesLists;
    String projectid;
    List<PartCFT> partCFTList;

    /**
     * Only the context is set here; the inflater is created by the constructor methods.
     */
    public APQPSubActivityAdapter11(Context ctx) {
        context = ctx;
    }

    /**
     * Call this before the adapter is attached.
     */
    public void SubActivity_SubConstructor(ArrayList<SubActivitiesList> subActivitiesLists, String projectid, List<PartCFT> partCFTList) {
        this.subActivitiesLists = subActivitiesLists;
        this.projectid = projectid;
        this.partCFTList = partCFTList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Takes the refreshed remarks into the sub-activities already shown (matched by sub-activity
     * id); the first constructor method must have set the list.
     */
    public void SubActivity_SubConstructor_RefreshRemarks(List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarksArrayList, String projectid, List<PartCFT> partCFTList) {
        this.projectid = projectid;
        this.partCFTList = partCFTList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every shown sub-activity whose id equals a refreshed one takes its remarks, duplicates
        // included, and refreshed entries with no match are ignored. The list view shows the
        // change only after notifyDataSetChanged.
        for (SubActivitiesListRefreshRemarks refreshed : subActivitiesListRefreshRemarksArrayList) {
            for (SubActivitiesList subActivity : subActivitiesLists) {
                // Null ids in the shown list are skipped, and a null refreshed id never matches
                // because equals(null) is false.
                if (subActivity.getSubActivityId() != null && subActivity.getSubActivityId().equals(refreshed.getSubActivityId())) {
                    subActivity.setRemarks(refreshed.getRemarks());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return subActivitiesLists.size();
    }

    @Override
    public Object getItem(int position) {
        return subActivitiesLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // There is no holder here, so every call looks up all the views again; each value and
        // listener below is reset every time, so a recycled row carries nothing over.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.apqp_subactivity_row, null);
        }
        TextView sub_activity_name = convertView.findViewById(R.id.sub_activity_name);
        TextView owner_name = convertView.findViewById(R.id.owner_name);
        TextView percentage = convertView.findViewById(R.id.percentage);
        ImageView status_image = convertView.findViewById(R.id.status_image);
        TextView paln_end = convertView.findViewById(R.id.paln_end);
        TextView end_date = convertView.findViewById(R.id.end_date);
        TextView visibility_end = convertView.findViewById(R.id.visibility_end);
        TextView role = convertView.findViewById(R.id.role);
        TableRow doc_tablerow = convertView.findViewById(R.id.doc_tablerow);
        TableRow remarks_tablerow = convertView.findViewById(R.id.remarks_tablerow);
        TableRow cft_row = convertView.findViewById(R.id.cft_row);

        // Final so the click listeners can read this sub-activity when tapped.
        final SubActivitiesList item = subActivitiesLists.get(position);

        sub_activity_name.setText(item.getSubActivityName());
        owner_name.setText(item.getTaskOwnerName());
        percentage.setText(percentText(item.getPercentage()));
        paln_end.setText(datePart(item.getPlanEnd()));
        end_date.setText(datePart(item.getEndDate()));
        visibility_end.setText(datePart(item.getVisibilityEnd()));
        role.setText(item.getRole());

        // A null status counts as empty, and any status other than the three names below, matched
        // ignoring case, gets the late icon: "Delayed" and "" both do.
        String status = item.getCompleteStatus() == null ? "" : item.getCompleteStatus();
        if (status.equalsIgnoreCase("Not Started")) {
            status_image.setBackgroundResource(R.drawable.not_started);
        } else if (status.equalsIgnoreCase("In Progress")) {
            status_image.setBackgroundResource(R.drawable.inprogress);
        } else if (status.equalsIgnoreCase("Complete")) {
            status_image.setBackgroundResource(R.drawable.complete);
        } else {
            status_image.setBackgroundResource(R.drawable.late);
        }

        // "Yes" is the receiver, so a null docExist counts as no documents; whenever the value is
        // not "yes" in any case, the row is GONE and takes no space.
        doc_tablerow.setVisibility("Yes".equalsIgnoreCase(item.getDocExist()) ? View.VISIBLE : View.GONE);
        doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the documents screen for this task, with its owner's name and user id.
                APQPDocumentsActivity_.intent(context)
                        .extra("projectid", projectid)
                        .extra("taskid", item.getTaskId())
                        .extra("owner_name", item.getTaskOwnerName())
                        .extra("owner_id", item.getTaskOwnerUserId())
                        .start();
            }
        });

        remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty remarks only show a toast; the remarks screen opens only when
                // there is text to show.
                if (item.getRemarks() == null || item.getRemarks().equals("")) {
                    Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                } else {
                    // The part group and part ids come from APQPMainActivity's static fields at
                    // tap time. The cast compiles for any List but succeeds at run time only for a
                    // Serializable list such as ArrayList, and the position travels as text.
                    APQPRemarksActivity_.intent(context)
                            .extra("owner_name", item.getTaskOwnerName())
                            .extra("remarks", item.getRemarks())
                            .extra("projectid", projectid)
                            .extra("partgroupid", APQPMainActivity.partgroupid)
                            .extra("partid", APQPMainActivity.partid)
                            .extra("taskid", item.getTaskId())
                            .extra("subactivityarraylist", subActivitiesLists)
                            .extra("partcftlist", (Serializable) partCFTList)
                            .extra("subactivity_position", String.valueOf(position))
                            .start();
                }
            }
        });

        cft_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built anew on each tap, and the empty positive callback leaves the
                // Ok button to simply close it.
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title("CFT Details")
                        .customView(R.layout.apqp_cft_list, true)
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).build();
                // customView with true wraps the layout in a scroll view, where a ListView does
                // not size itself to its rows; the height is set only after the adapter is
                // attached.
                ListView cft_listview = (ListView) dialog.getCustomView().findViewById(R.id.cft_listview);
                cft_listview.setAdapter(new APQPCftAdapter(context, partCFTList));
                APQPSubActivityAdapter.setListViewHeight(cft_listview);
                dialog.show();
            }
        });

        return convertView;
    }

    /**
     * "45.5" → "45.5%", "40" → "40%"; more than two decimals are rounded to two.
     */
    private static String percentText(String percent) {
        // Examples: "2.999" rounds to 3.0 and shows "3.0%"; "40.0" is whole, so its text is kept
        // and shows "40.0%"; "abc" reaches the catch and shows unchanged, and null, whose parse
        // throws NullPointerException, shows "".
        try {
            double value = Double.parseDouble(percent);
            // Whole values keep the original text, so "40" gets no ".0" added.
            if (value % 1 == 0.0) {
                return percent + "%";
            }
            return (Math.round(value * 100) / 100.0) + "%";
        } catch (RuntimeException e) {
            return percent == null ? "" : percent;
        }
    }

    /**
     * The date of a "date time" text: "5-Mar-2020 00:00" → "5-Mar-2020".
     */
    private static String datePart(String dateTime) {
        // Null or empty gives "", and text without a space comes back whole.
        if (dateTime == null || dateTime.equals("")) {
            return "";
        }
        return dateTime.split(" ")[0];
    }
}

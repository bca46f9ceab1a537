/*
 * Binds a list of sub-activity tasks to an expandable list, with one group row per task and one
 * detail child beneath it. Group rows show the name, owner, rounded percentage and a status icon.
 * The child row shows the task's dates and lets the user open documents, read or add remarks,
 * refresh remarks, view the CFT list, or pick a new visibility date. Each action sends a Retrofit
 * request, drives the shared loading spinner on APQPSubActivity, and on success updates the
 * in-memory task list that every view reads from. The list, project id and CFT list must be
 * supplied through SubActivity_SubConstructor before the list view asks for any row.
 */
package com.torvirel.teamcenter.apqp.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.apqp.activities.APQPDocumentsActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPMainActivity;
import com.torvirel.teamcenter.apqp.activities.APQPPartGroup;
import com.torvirel.teamcenter.apqp.activities.APQPRemarksActivity_;
import com.torvirel.teamcenter.apqp.activities.APQPSubActivity;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPRefreshRemarksRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPRemarksRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPVisibilityRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPRefreshRemarksResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPRemarksResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPVisibilityResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesList;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesListRefreshRemarks;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Created by AndroidAnnotations with the root context injected, and also constructible directly.
 * Every row lookup goes through subActivitiesLists by group position, so that list is the single
 * source of row data.
 */
@EBean
public class APQPSubActivityAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mLayoutInflater;
    /**
     * Holds one false entry per task, keyed by group position, filled when the data is supplied.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    @RootContext
    Context context;
    /**
     * Task rows shared by every bind and callback. The remarks and visibility callbacks change
     * entries in place, so later binds show the updated values.
     */
    ArrayList<SubActivitiesList> subActivitiesLists;
    List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarksArrayList;
    String projectid;
    HashMap<String, String> user;
    Session session;
    /**
     * Set each time the remarks dialog is built, so the Submit callback reads the text from the
     * dialog currently open.
     */
    EditText remarks_edit;
    List<PartCFT> partCFTList;
    ListView cft_listview;
    /**
     * The end-date view of the row whose date was last picked. It is stored just before the
     * visibility request starts, so the response can write the new date into that row.
     */
    TextView end_date;


    public APQPSubActivityAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Must run before the adapter is attached: it stores the task list, project id and CFT list
     * that all row methods read, and seeds expandState with one collapsed entry per task.
     */
    public void SubActivity_SubConstructor(ArrayList<SubActivitiesList> subActivitiesLists, String projectid, List<PartCFT> partCFTList) {
        this.subActivitiesLists = subActivitiesLists;
        this.projectid = projectid;
        this.partCFTList = partCFTList;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < subActivitiesLists.size(); i++) {
            expandState.append(i, false);
        }
    }

    /**
     * Stores the refresh-remarks list alongside the project and CFT data. The expand-state loop is
     * sized from subActivitiesLists, so that list must already have been set by
     * SubActivity_SubConstructor.
     */
    public void SubActivity_SubConstructor_RefreshRemarks(List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarksArrayList, String projectid, List<PartCFT> partCFTList) {

        this.subActivitiesListRefreshRemarksArrayList = subActivitiesListRefreshRemarksArrayList;
        this.projectid = projectid;
        this.partCFTList = partCFTList;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < subActivitiesLists.size(); i++) {
            expandState.append(i, false);
        }
    }

    /**
     * Each group has exactly one child, the detail row, so the child is the same task object as
     * the group, whatever childPosition is passed.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return subActivitiesLists.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.apqp_subactivity_expandable_child, null);
        }

        // The session is read again on every bind, and user is kept in a field so that the click
        // listeners and the remarks dialog can use the logged-in User_id and BUID.
        session = new Session(context);
        user = session.getUserData();

        TextView paln_end = convertView.findViewById(R.id.paln_end);
        final TextView end_date = convertView.findViewById(R.id.end_date);
        TextView visibility_end = convertView.findViewById(R.id.visibility_end);
        TextView part_details = convertView.findViewById(R.id.part_details);
        TextView role = convertView.findViewById(R.id.role);
        ImageView view1 = convertView.findViewById(R.id.status_image);
        TableRow doc_tablerow = convertView.findViewById(R.id.doc_tablerow);
        TableRow remarks_tablerow = convertView.findViewById(R.id.remarks_tablerow);
        TableRow refresh_remarks_tablerow = convertView.findViewById(R.id.refresh_remarks_tablerow);
        final TableRow cft_row = convertView.findViewById(R.id.cft_row);
        LinearLayout visibility_date_linear_white = convertView.findViewById(R.id.visibility_date_linear_white);
        final LinearLayout visibility_date_linear_grey = convertView.findViewById(R.id.visibility_date_linear_grey);

        // Dates arrive as a date part followed by a space and a time. Only the part before the
        // first space is shown. An empty value is shown as empty, because splitting "" still
        // yields one empty element.
        String[] plan_end_array = subActivitiesLists.get(groupPosition).getPlanEnd().split(" ");
        String[] end_date_array = subActivitiesLists.get(groupPosition).getEndDate().split(" ");
        String[] visibility_end_array = subActivitiesLists.get(groupPosition).getVisibilityEnd().split(" ");

        // The part text comes from a static field on APQPPartGroup, so every child row shows the
        // same value.
        part_details.setText(APQPPartGroup.gateway);
        role.setText(subActivitiesLists.get(groupPosition).getRole());

        if (subActivitiesLists.get(groupPosition).getPlanEnd().equals("")) {
            paln_end.setText(subActivitiesLists.get(groupPosition).getPlanEnd());
        } else {
            paln_end.setText(plan_end_array[0]);
        }

        if (subActivitiesLists.get(groupPosition).getEndDate().equals("")) {
            end_date.setText(subActivitiesLists.get(groupPosition).getEndDate());
        } else {
            end_date.setText(end_date_array[0]);
        }

        if (subActivitiesLists.get(groupPosition).getVisibilityEnd().equals("")) {
            visibility_end.setText(subActivitiesLists.get(groupPosition).getVisibilityEnd());
        } else {
            visibility_end.setText(visibility_end_array[0]);
        }

        // The documents row is hidden with INVISIBLE rather than GONE, so the row keeps its space
        // whether or not documents exist.
        if (subActivitiesLists.get(groupPosition).getDocExist().equalsIgnoreCase("Yes")) {
            doc_tablerow.setVisibility(View.VISIBLE);
        } else {
            doc_tablerow.setVisibility(View.INVISIBLE);
        }

        visibility_date_linear_white.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on today's date. The month it returns is zero-based, so one is
                // added before the date is parsed.
                final Calendar now = Calendar.getInstance();
                final DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                try {
                                    // Example: monthOfYear 2 and dayOfMonth 5 give "3/5/<year>",
                                    // then "Mar", and the date sent is "5-Mar-<year> 00:00".
                                    String month_name = getMonthName((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                    String date = dayOfMonth + "-" + month_name + "-" + year + " 00:00";
                                    APQPSubActivityAdapter.this.end_date = end_date;
                                    // The task's current end date is sent as the old value. The
                                    // list entry is updated only when the server answers 200.
                                    setVisibilityDate(user.get("User_id"), projectid, APQPMainActivity.partgroupid, APQPMainActivity.partid, subActivitiesLists.get(groupPosition).getTaskId(), subActivitiesLists.get(groupPosition).getEndDate(), date, groupPosition);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
            }
        });

        doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the documents screen for this task, passing the project, task and owner
                // through intent extras.
                APQPDocumentsActivity_.intent(context)
                        .extra("projectid", projectid)
                        .extra("taskid", subActivitiesLists.get(groupPosition).getTaskId())
                        .extra("owner_name", subActivitiesLists.get(groupPosition).getTaskOwnerName())
                        .extra("owner_id", subActivitiesLists.get(groupPosition).getTaskOwnerUserId())
                        .start();
            }
        });

        remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no stored remarks, only the task owner can add one, and only while the
                // percentage string is not exactly "100". Everyone else gets a toast. When remarks
                // exist, the remarks screen opens for any user.
                if (subActivitiesLists.get(groupPosition).getRemarks().equals("")) {

                    if (subActivitiesLists.get(groupPosition).getPercentage().equals("100")) {
                        Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                    } else if (user.get("User_id").equalsIgnoreCase(subActivitiesLists.get(groupPosition).getTaskOwnerUserId())) {
                        remarksDialog(groupPosition);
                    } else {
                        Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The whole task list and the CFT list are passed as extras together with this
                    // row's position. The CFT list is cast to Serializable, so the runtime list
                    // type must be serializable for the intent to carry it.
                    APQPRemarksActivity_.intent(context)
                            .extra("owner_name", subActivitiesLists.get(groupPosition).getTaskOwnerName())
                            .extra("remarks", subActivitiesLists.get(groupPosition).getRemarks())
                            .extra("projectid", projectid)
                            .extra("partgroupid", APQPMainActivity.partgroupid)
                            .extra("partid", APQPMainActivity.partid)
                            .extra("taskid", subActivitiesLists.get(groupPosition).getTaskId())
                            .extra("subactivityarraylist", subActivitiesLists)
                            .extra("partcftlist", (Serializable) partCFTList)
                            .extra("subactivity_position", String.valueOf(groupPosition))
                            .start();
                }
            }
        });

        refresh_remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh uses the static main activity id on APQPSubActivity together with this
                // task's ids. The callback writes the result into the row at groupPosition.
                RefreshRemarks(user.get("BUID"), user.get("User_id"), projectid, APQPMainActivity.partgroupid, APQPMainActivity.partid, subActivitiesLists.get(groupPosition).getTaskId(), APQPSubActivity.mainactivityid, subActivitiesLists.get(groupPosition).getSubActivityId(), groupPosition);
            }
        });

        cft_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built first so that its custom view exists. The list inside it is
                // then filled and sized before show.
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title("CFT Details")
                        .customView(R.layout.apqp_cft_list, true)
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        }).build();

                cft_listview = (ListView) dialog.getCustomView().findViewById(R.id.cft_listview);
                APQPCftAdapter apqpCftAdapter = new APQPCftAdapter(context, partCFTList);
                cft_listview.setAdapter(apqpCftAdapter);

                // The list sits inside the dialog's scrolling custom view, so its height is fixed
                // to the full height of its rows instead of letting it scroll on its own.
                setListViewHeight(cft_listview);

                dialog.show();

            }
        });

        // The visibility date can be changed only when the task is not exactly "100" percent, the
        // logged-in User_id matches the task owner's user id case-insensitively, and a document exists.
        // The white layout is the tappable one; the grey layout shows the same area as disabled.
        // Exactly one of the two is visible.
        if (subActivitiesLists.get(groupPosition).getPercentage().equals("100")) {
            visibility_date_linear_white.setVisibility(View.INVISIBLE);
            visibility_date_linear_grey.setVisibility(View.VISIBLE);
        } else {
            if (user.get("User_id").equalsIgnoreCase(subActivitiesLists.get(groupPosition).getTaskOwnerUserId())) {
                if (subActivitiesLists.get(groupPosition).getDocExist().equalsIgnoreCase("Yes")) {    //if task owner & document exist
                    visibility_date_linear_white.setVisibility(View.VISIBLE);
                    visibility_date_linear_grey.setVisibility(View.INVISIBLE);
                } else {    // if task owner & documents not exist

                    visibility_date_linear_white.setVisibility(View.INVISIBLE);
                    visibility_date_linear_grey.setVisibility(View.VISIBLE);
                }
            } else {        //if not task owner

                visibility_date_linear_white.setVisibility(View.INVISIBLE);
                visibility_date_linear_grey.setVisibility(View.VISIBLE);
            }
        }


        return convertView;
    }

    /**
     * Opens a text dialog for a new remark. Submit with empty text only shows a toast and sends
     * nothing. Any other text is sent through setRemarks for this task.
     */
    void remarksDialog(final int groupPosition) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("Remarks")
                .customView(R.layout.edit_text_dialog, true)
                .positiveText("Submit")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (remarks_edit.getText().toString().equals("")) {
                            Toast.makeText(context, "Enter you remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            setRemarks(user.get("User_id"), projectid, APQPMainActivity.partgroupid, APQPMainActivity.partid, subActivitiesLists.get(groupPosition).getTaskId(), remarks_edit.getText().toString(), groupPosition);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        // The dialog's custom view is cast directly, so the root of edit_text_dialog must be an
        // EditText. It is assigned before show, so the Submit callback can read it.
        remarks_edit = (EditText) dialog.getCustomView();

        dialog.show();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every task has a single detail child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return subActivitiesLists.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return subActivitiesLists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.apqp_subactivity_expandable_group, null);
        }

        final TextView sub_activity_name = convertView.findViewById(R.id.sub_activity_name);
        final TextView owner_name = convertView.findViewById(R.id.owner_name);
        final TextView percentage = convertView.findViewById(R.id.percentage);
        final ImageView status_image = convertView.findViewById(R.id.status_image);
        final TableRow ownername_tr = convertView.findViewById(R.id.owner_tr);

        final ImageView arrow = convertView.findViewById(R.id.arrow);

        // Parsing the percentage string throws NumberFormatException on an empty or non-numeric
        // value, so every task must carry a numeric percentage.
        double double1 = Double.parseDouble(subActivitiesLists.get(groupPosition).getPercentage());
        // rounded to two decimal places
        double doubleDecimal2 = (int) Math.round(double1 * 100);
        // Example: "33.3333" becomes 3333.33, which rounds to 3333 and is shown as 33.33.
        double percentage_double = doubleDecimal2 / 100.0;

        sub_activity_name.setText(subActivitiesLists.get(groupPosition).getSubActivityName());
        owner_name.setText(subActivitiesLists.get(groupPosition).getTaskOwnerName());

        // A whole number is shown from the original string, so "50" is shown as "50%" and "50.0"
        // as "50.0%". Only fractional values use the rounded form.
        if (double1 % 1 == 0.0) {
            percentage.setText(subActivitiesLists.get(groupPosition).getPercentage() + "%");
        } else {
            percentage.setText(String.valueOf(percentage_double) + "%");
        }

        // When the owner name is empty, the owner row is hidden with INVISIBLE, so the header
        // keeps its height.
        if (subActivitiesLists.get(groupPosition).getTaskOwnerName().equals("")) {
            ownername_tr.setVisibility(View.INVISIBLE);
        } else {
            ownername_tr.setVisibility(View.VISIBLE);
        }

        if (isExpanded) {
            arrow.setBackgroundResource(R.drawable.uparrow);
        } else {
            arrow.setBackgroundResource(R.drawable.dropdown);
        }

        // Statuses are matched case-insensitively. Any value that is not one of the four shown
        // here also gets the late icon.
        if (subActivitiesLists.get(groupPosition).getCompleteStatus().equalsIgnoreCase("Not Started")) {
            status_image.setBackgroundResource(R.drawable.not_started);
        } else if (subActivitiesLists.get(groupPosition).getCompleteStatus().equalsIgnoreCase("In Progress")) {
            status_image.setBackgroundResource(R.drawable.inprogress);
        } else if (subActivitiesLists.get(groupPosition).getCompleteStatus().equalsIgnoreCase("Complete")) {
            status_image.setBackgroundResource(R.drawable.complete);
        } else if (subActivitiesLists.get(groupPosition).getCompleteStatus().equalsIgnoreCase("Late")) {
            status_image.setBackgroundResource(R.drawable.late);
        } else {
            status_image.setBackgroundResource(R.drawable.late);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, not task identities, so ids are not stable when the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Turns a "MM/dd/yyyy" string into its three-letter month. An unparseable string throws
     * ParseException, which the date picker callback catches, so no request is sent.
     */
    private static String getMonthName(String date) throws ParseException {
        // Parsing and the month name are pinned to English, the form the server reads.
        Date d = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return monthName;
    }

    /**
     * Submits a new remark. The spinner starts before the call and stops in both callbacks. On a
     * 200 response the server's success text is shown as a toast, and the local task's remarks are
     * left unchanged.
     */
    void setRemarks(String userid, String projectid, String partgroupid, String partid, String taskid, String remarks, final int i) {
        APQPSubActivity.rotateloading.start();

        APQPRemarksRequest apqpRemarksRequest = new APQPRemarksRequest(userid, projectid, partgroupid, partid, taskid, remarks);

        Call<APQPRemarksResponse> call = APQPAppClient.getClient().SubmitRemarks(apqpRemarksRequest);

        call.enqueue(new Callback<APQPRemarksResponse>() {
            @Override
            public void onResponse(Call<APQPRemarksResponse> call, final Response<APQPRemarksResponse> response) {
                APQPSubActivity.rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                // Only an exact 200 counts as success. Any other code, including other 2xx codes,
                // shows the HTTP message as a toast.
                if (String.valueOf(response.code()).equals("200")) {
                    Toast.makeText(context, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(response.body());
                    System.out.println("Response first " + jsonString);
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPRemarksResponse> call, Throwable t) {
                APQPSubActivity.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                // Any transport or parsing failure ends in the same generic toast. The throwable's
                // message is only logged.
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Fetches the latest remarks for one sub-activity and stores them on the task at position i.
     * The adapter is then rebuilt so the change shows.
     */
    void RefreshRemarks(String BUID, String userid, String projectid, String partgroupid, String partid, String taskid, String mainactivityid, String subactivityid, final int i) {
        APQPSubActivity.rotateloading.start();

        APQPRefreshRemarksRequest apqpRefreshRemarksRequest = new APQPRefreshRemarksRequest(BUID, userid, projectid, partgroupid, partid, taskid, mainactivityid, subactivityid);
        Call<APQPRefreshRemarksResponse> call = APQPAppClient.getClient().RefreshRemarks(apqpRefreshRemarksRequest);

        call.enqueue(new Callback<APQPRefreshRemarksResponse>() {
            @Override
            public void onResponse(Call<APQPRefreshRemarksResponse> call, final Response<APQPRefreshRemarksResponse> response) {
                APQPSubActivity.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                if (String.valueOf(response.code()).equals("200")) {

                    Gson gson = new Gson();
                    String jsonString = gson.toJson(response.body());
                    System.out.println("Response first " + jsonString);

                    // Only the first main activity and its first sub-activity are read from the
                    // response. An empty list at either level throws instead of updating the row.
                    List<SubActivitiesListRefreshRemarks> subActivitiesListRefreshRemarkses = response.body().getMainActivityRefreshRemarkses().get(0).getSubActivitiesListRefreshRemarkses();
                    subActivitiesLists.get(i).setRemarks(subActivitiesListRefreshRemarkses.get(0).getRemarks());

                    // A new adapter is set from the updated list, and row i is expanded again so
                    // the user still sees the detail they refreshed.
                    APQPSubActivity.setAdapter(subActivitiesLists, partCFTList);
                    APQPSubActivity.subactivity_expandablelistview.expandGroup(i);

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPRefreshRemarksResponse> call, Throwable t) {
                APQPSubActivity.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Sends the old and new visibility end dates for a task. On success it updates both the row on
     * screen and the stored task, and on failure it only shows a toast.
     */
    void setVisibilityDate(String userid, final String projectid, String partgroupid, String partid, String taskid, String oldenddate, final String newenddate, final int groupPosition) {
        APQPSubActivity.rotateloading.start();

        APQPVisibilityRequest apqpVisibilityRequest = new APQPVisibilityRequest(userid, projectid, partgroupid, partid, taskid, oldenddate, newenddate);

        Call<APQPVisibilityResponse> call = APQPAppClient.getClient().SetVisibilityDate(apqpVisibilityRequest);

        call.enqueue(new Callback<APQPVisibilityResponse>() {
            @Override
            public void onResponse(Call<APQPVisibilityResponse> call, Response<APQPVisibilityResponse> response) {
                APQPSubActivity.rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));

                if (String.valueOf(response.code()).equals("200")) {
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(response.body());
                    System.out.println("Response first " + jsonString);

                    // end_date holds the TextView of the row whose date was picked, and it receives
                    // the full string including the time part.
                    end_date.setText(newenddate);
                    // The task keeps the new date, so a rebind shows it and the next change sends
                    // it as the date it replaces.
                    subActivitiesLists.get(groupPosition).setEndDate(newenddate);
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPVisibilityResponse> call, Throwable t) {
                APQPSubActivity.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sizes a ListView to show all its rows without scrolling. Each row is measured with no width
     * or height limit, and the heights are summed. Does nothing when there is no adapter.
     */
    public static void setListViewHeight(ListView listView) {
        // Get the adapter of this listview
        ListAdapter mAdapter = listView.getAdapter();
        //check adapter if null
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Every row is created fresh with a null convertView, so the cost grows with the
            // number of rows.
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // Example: three rows of 40 px with a 1 px divider give 120 + 1 × 2 = 122 px.
            totalHeight += mView.getMeasuredHeight();
        }
        // Get the layout parameters of ListView
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Height of all items plus the dividers between them
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        // Set the height of the ListView to listView
        listView.setLayoutParams(params);
        // Without a new layout pass, the changed height would not take effect until the next
        // layout happens for some other reason.
        listView.requestLayout();


    }

    /**
     * Returns an animator that rotates the target view between two angles over 300 ms. The caller
     * must start it.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));

        return animator;
    }
}

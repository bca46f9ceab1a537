/*
 * Binds a list of deliverable records (Dmlist) to an expandable list in which each record is one
 * group with exactly one detail child, and sends the user's date and remark edits to the server.
 * SubConstructor_Dm must run before the list is drawn, because it supplies the records and the
 * project, gateway and gateway-name values that every request and intent reuses. getGroupView
 * draws the summary row and opens the activities screen for some task types. getChildView draws
 * the details and wires the date picker, documents and remarks actions. setVisibilityDate and
 * setRemarks post through AppClient, drive the activity's static loader, and on HTTP 200 write the
 * new value back into the record and redraw.
 */
package com.torvirel.teamcenter.dm.adapter;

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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.activities.DocumentsActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionActivitiesActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionDMActivity;
import com.torvirel.teamcenter.dm.activities.RemarksActivityForDm_;
import com.torvirel.teamcenter.dm.cloud.entities.request.RemarksRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.VisibilityDateRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.RemarksResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.VisibilityDateResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Dmlist;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

@EBean
public class ProjectExecutionDMAdapter extends BaseExpandableListAdapter {

    /**
     * One record per group, indexed by group position; the server callbacks mutate entries in
     * place so later redraws show the saved values.
     */
    List<Dmlist> header;
    /**
     * Set once by SubConstructor_Dm and passed unchanged into every request and every started
     * screen.
     */
    String projectid, gatewayid, gatewayname;
    /**
     * Points at the date TextView of the last child bound, until a date pick replaces it with the
     * tapped row's view just before setVisibilityDate captures it.
     */
    TextView visibilty_date;
    /**
     * Assigned by remarksDialog after the dialog is built and read when Submit is pressed.
     */
    EditText remarks_edit;
    /**
     * Holds the result of the latest CheckiingForEdit call, whichever group that was for, and is
     * sent to the remarks screen.
     */
    boolean remarks_checking_status;
    /**
     * Re-created on every child bind, so user and role_user hold the session values as of the
     * latest bind when the click handlers read them.
     */
    Session session;
    HashMap<String,String> user, role_user;

    @RootContext
    Context context;

    /**
     * Keyed by group position and seeded with false for each group by SubConstructor_Dm.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public ProjectExecutionDMAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called with a non-null list before the adapter is drawn; getGroupCount and every
     * bind read header directly.
     */
    public void SubConstructor_Dm(List<Dmlist> header, String projectid, String gatewayid, String gatewayname) {
        this.header = header;
        this.projectid = projectid;
        this.gatewayid = gatewayid;
        this.gatewayname = gatewayname;

        // Appends keys 0 to size-1, each false; for a list of three records the keys are 0, 1 and
        // 2.
        for (int i = 0; i < header.size(); i++) {
            expandState.append(i, false);
        }
    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return header.size();
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // A recycled row is reused as is, and every view in it is reset below, so no value from
        // another group survives.
        if (convertView == null) {
            LayoutInflater ChildInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = ChildInflater.inflate(R.layout.dm_expandable_child, null);
        }

        // Reading the session here keeps the role comparison below and in the click handlers
        // current with the logged-in user.
        session = new Session(context);
        user = session.getUserData();
        role_user = session.getRole();

        TextView plan_finish = convertView.findViewById(R.id.plan_finish);
        visibilty_date = convertView.findViewById(R.id.visibilty_date);
        TextView current_holder = convertView.findViewById(R.id.current_holder);
        TextView role = convertView.findViewById(R.id.role);
        TextView current_stage = convertView.findViewById(R.id.current_stage);
        TextView functions = convertView.findViewById(R.id.functions);
        TableRow doc_tablerow = convertView.findViewById(R.id.doc_tablerow);
        TableRow remarks_tablerow = convertView.findViewById(R.id.remarks_tablerow);
        LinearLayout visibility_date_linear_white = convertView.findViewById(R.id.visibility_date_linear_white);
        LinearLayout visibility_date_linear_grey = convertView.findViewById(R.id.visibility_date_linear_grey);

        // Splitting on a space keeps the date and drops any time after it, so a value ending in "
        // 00:00" shows only its date part.
        String[] plan_finish_array = header.get(groupPosition).getPlanFinish().split(" ");
        String[] visibility_date_array = header.get(groupPosition).getVisibiltyDate().split(" ");

        current_holder.setText(header.get(groupPosition).getCurrentHolder());
        role.setText(header.get(groupPosition).getRoleName());
        current_stage.setText(header.get(groupPosition).getCurrentStage());
        functions.setText(header.get(groupPosition).getFunctionName());

        // An empty value is shown as it stands; splitting "" would still give one empty element,
        // so the result on screen is the same either way.
        if(header.get(groupPosition).getPlanFinish().equals("")) {
            plan_finish.setText(header.get(groupPosition).getPlanFinish());
        } else {
            plan_finish.setText(plan_finish_array[0]);
        }

        if(header.get(groupPosition).getVisibiltyDate().equals("")) {
            visibilty_date.setText(header.get(groupPosition).getVisibiltyDate());
        } else {
            visibilty_date.setText(visibility_date_array[0]);
        }

        // The documents row is made INVISIBLE rather than GONE, so the row keeps its space when
        // the record has no documents.
        if(header.get(groupPosition).getDocExist().equalsIgnoreCase("Yes")) {
            doc_tablerow.setVisibility(View.VISIBLE);
        } else {
            doc_tablerow.setVisibility(View.INVISIBLE);
        }

        // Sets remarks_checking_status for this group; the remarks click repeats the call because
        // other groups may have been bound since.
        CheckiingForEdit(groupPosition);

        // Only the white date area gets a listener, and it is shown only when the user may edit
        // the date, as decided at the end of this method.
        visibility_date_linear_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looking the date view up from the tapped view's parent targets the row that was
                // tapped, not whichever child was bound last.
                final TextView picked_date = (TextView) ((View) v.getParent()).findViewById(R.id.visibilty_date);
                final Calendar now = Calendar.getInstance();
                final DatePickerDialog dialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                try {
                                    // The picker's month is zero-based, hence the +1; monthOfYear
                                    // 2 and day 5 give "3/5/" plus the year, getMonthName returns
                                    // "Mar", and date becomes "5-Mar-" plus the year plus "
                                    // 00:00".
                                    String month_name = getMonthName((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                    String date = dayOfMonth + "-" + month_name + "-" + year + " 00:00";

                                    // Must happen before setVisibilityDate, which copies the field
                                    // into the view its response callback updates.
                                    visibilty_date = picked_date;
                                    // The record's current date goes as the date being replaced
                                    // and the picked one as the new date; the activity id is empty
                                    // because the change is for the whole deliverable.
                                    setVisibilityDate(user.get("BUID"), user.get("User_id"),
                                            projectid, gatewayid, header.get(groupPosition).getDmId(), "",
                                            header.get(groupPosition).getTaskType(), header.get(groupPosition).getVisibiltyDate(), date, groupPosition);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH)
                );

                // Casting the context to Activity throws a ClassCastException if the adapter was
                // created with any other kind of context.
                dialog.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
            }
        });

        doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty activity id scopes the documents screen to the deliverable itself
                // rather than to one of its activities.
                DocumentsActivity_.intent(context)
                        .extra("projectid" , projectid)
                        .extra("gatewayid" , gatewayid)
                        .extra("dmid", header.get(groupPosition).getDmId())
                        .extra("activityid", "")
                        .extra("taskcategory", header.get(groupPosition).getTaskType())
                        .extra("owner_name", header.get(groupPosition).getOwnerName())
                        .extra("owner_id", header.get(groupPosition).getOwnerId())
                        .start();
            }
        });

        // With no remarks, a completed record or a user who does not hold the project role only
        // gets a toast, and anyone else gets the entry dialog; with remarks, the remarks screen
        // opens with the whole list and this position.
        remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed here so the flag sent below belongs to this group and not to the
                // group bound most recently.
                CheckiingForEdit(groupPosition);
                if (header.get(groupPosition).getRemarks().equals("")) {
                    if (header.get(groupPosition).getPercentCompletion().equals("100")) {
                        Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                    } else {
                        if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                            remarksDialog(groupPosition);
                        } else {
                            Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    RemarksActivityForDm_.intent(context)
                            .extra("owner_name", header.get(groupPosition).getOwnerName())
                            .extra("remarks", header.get(groupPosition).getRemarks())
                            .extra("projectid", projectid)
                            .extra("gatewayid", gatewayid)
                            .extra("gatewayname", gatewayname)
                            .extra("dmid", header.get(groupPosition).getDmId())
                            .extra("activity", "")
                            .extra("dmarraylist", (Serializable) header)
                            .extra("dmlist_position", String.valueOf(groupPosition))
                            .extra("checkingforedit_status", remarks_checking_status)
                            .start();
                }
            }
        });

        // The date can be edited only when the record is below 100 percent, the user id matches
        // the project-role value ignoring case, and the task type is neither "2" nor "6"; every
        // other case shows the grey area, which has no listener.
        if(header.get(groupPosition).getPercentCompletion().equals("100")) {
            visibility_date_linear_white.setVisibility(View.INVISIBLE);
            visibility_date_linear_grey.setVisibility(View.VISIBLE);
        } else {
            if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                if (!header.get(groupPosition).getTaskType().equals("2") && !header.get(groupPosition).getTaskType().equals("6")) {
                    visibility_date_linear_white.setVisibility(View.VISIBLE);
                    visibility_date_linear_grey.setVisibility(View.INVISIBLE);
                } else {
                    visibility_date_linear_white.setVisibility(View.INVISIBLE);
                    visibility_date_linear_grey.setVisibility(View.VISIBLE);
                }
            } else {
                visibility_date_linear_white.setVisibility(View.INVISIBLE);
                visibility_date_linear_grey.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Builds a dialog from edit_text_dialog, whose root view is cast to EditText, so that layout's
     * root must be an EditText.
     */
    public void remarksDialog(final int groupPosition) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("Remarks")
                .customView(R.layout.edit_text_dialog, true)
                .positiveText("Submit")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only an exactly empty string is refused; text made only of spaces is
                        // sent.
                        if(remarks_edit.getText().toString().equals("")) {
                            Toast.makeText(context,"Enter Your Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            setRemarks(user.get("BUID"), user.get("User_id"),
                                    projectid, gatewayid, header.get(groupPosition).getDmId(), "",
                                    remarks_edit.getText().toString(), groupPosition);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        // Set after build and before show, so the Submit callback reads the field of the dialog
        // that is on screen.
        remarks_edit = (EditText) dialog.getCustomView();
        dialog.show();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the details view drawn by getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return header.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return header.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not treat them
        // as lasting across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.dm_expandable_group, null);
        }

        TextView dm_name = convertView.findViewById(R.id.dm_name);
        TextView owner_name = convertView.findViewById(R.id.owner_name);
        TextView percentage = convertView.findViewById(R.id.percentage);

        ImageView status_image = convertView.findViewById(R.id.status_image);
        ImageView milestone_image = convertView.findViewById(R.id.milestone_image);
        LinearLayout dm_linear = convertView.findViewById(R.id.dm_linear);

        TableRow ownername_tr = convertView.findViewById(R.id.owner_tr);
        TableRow row = convertView.findViewById(R.id.button);
        ImageView arrow = convertView.findViewById(R.id.arrow);


        // The percent string must parse as a number; an empty or non-numeric value throws
        // NumberFormatException and the row cannot be drawn.
        double double1= Double.parseDouble(header.get(groupPosition).getPercentCompletion());
        // Rounds to two decimals: 33.3333 becomes round(3333.33) = 3333, then 33.33.
        double percentage_double= (int) Math.round(double1 * 100) / 100.0;

        dm_name.setText(header.get(groupPosition).getDmName());
        owner_name.setText(header.get(groupPosition).getOwnerName());
        // A whole value shows the raw string, so "50" shows "50%" and "50.0" shows "50.0%";
        // "33.3333" takes the rounded branch and shows "33.33%".
        if (double1%1==0){
            percentage.setText( header.get(groupPosition).getPercentCompletion()+"%");
        }
        else {
            percentage.setText(String.valueOf(percentage_double) + "%");
        }
        if(header.get(groupPosition).getOwnerName().equals("")) {
            ownername_tr.setVisibility(View.INVISIBLE);
        } else {
            ownername_tr.setVisibility(View.VISIBLE);
        }

        if (isExpanded)
        {
            arrow.setBackgroundResource(R.drawable.uparrow);
        }
        else{
            arrow.setBackgroundResource(R.drawable.dropdown);
        }

        // Statuses are matched ignoring case, and any status other than the four named ones also
        // gets the late icon.
        if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Not Started")) {
            status_image.setBackgroundResource(R.drawable.not_started);
        } else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("In Progress")) {
            status_image.setBackgroundResource(R.drawable.inprogress);
        } else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Complete")) {
            status_image.setBackgroundResource(R.drawable.complete);
        }  else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Late")) {
            status_image.setBackgroundResource(R.drawable.late);
        }
        else {
            status_image.setBackgroundResource(R.drawable.late);
        }

        // An audit flag of "Yes" takes precedence, so such a record shows the gateway icon even
        // when it is also a milestone.
        if(header.get(groupPosition).getAudit_data().equalsIgnoreCase("Yes")) {
            milestone_image.setImageResource(R.drawable.gatewayicon);
        }else{
            if(header.get(groupPosition).getMilestone().equalsIgnoreCase("Yes")) {
                milestone_image.setImageResource(R.drawable.milestoneicon);
            } else {
                milestone_image.setImageResource(R.drawable.dmlisticon);
            }
        }

        dm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Task types "2" and "6", the same types whose date cannot be edited, are the only
                // ones that open the activities screen; every other type shows a toast.
                if (header.get(groupPosition).getTaskType().equals("2") || header.get(groupPosition).getTaskType().equals("6")) {
                    ProjectExecutionActivitiesActivity_.intent(context).extra("projectid" , projectid).extra("gatewayid" , gatewayid).extra("gatewayname" , gatewayname).extra("dmid" , header.get(groupPosition).getDmId()).extra("dmname" , header.get(groupPosition).getDmName()).start();
                }else {
                    Toast.makeText(context,"No activities found for this deliverables",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Input is parsed and the short month name formatted with the English locale.
     */
    private static String getMonthName(String date) throws ParseException {
        // The input must be month/day/year with slashes, as built by the date callback; the
        // English locale keeps the parsing and the three-letter month name independent of the
        // device language.
        Date d = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH ).parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return  monthName;
    }

    // Remarks API Integration
    void setRemarks(String BUID, String userid, String projectid, String gatewayid, String dmid, String activityid, final String remarks_text, final int groupPosition ) {
        // The shared loader on the activity starts before the request. It is stopped in
        // onResponse, whatever the status code, and in onFailure.
        ProjectExecutionDMActivity.rotateloading.start();
        // An empty activity id is passed by the only caller shown, the remarks dialog, so the
        // remark is saved for the deliverable.
        RemarksRequest remarksRequest=new RemarksRequest(BUID,userid, projectid,gatewayid,dmid,activityid, remarks_text);
        Call<RemarksResponse> call= AppClient.getClient().Remarks(remarksRequest);
        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                ProjectExecutionDMActivity.rotateloading.stop();
                Log.d("Code" , String.valueOf(response.code()));

                // Only code 200 counts as success, because the code is compared as the string
                // "200"; any other code, 201 included, shows response.message().
                if(String.valueOf(response.code()).equals("200")) {
                    Toast.makeText(context, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    System.out.println("Response first "+ new Gson().toJson(response.body()));

                    // The local record takes the new text first, so the list the activity
                    // re-installs already holds it, and expanding the group keeps its details open
                    // after the refresh.
                    header.get(groupPosition).setRemarks(remarks_text);
                    ProjectExecutionDMActivity.setAdapter_RefreshRemarks(header);
                    ProjectExecutionDMActivity.execution_dm_expandablelistview.expandGroup(groupPosition);
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                ProjectExecutionDMActivity.rotateloading.stop();
                Log.d("Exception" , String.valueOf(t.getMessage()));
                // Every failure shows the same toast, since the condition compares the throwable
                // with itself.
                if(t.equals(t)){
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // Visibility Date API Calling

    void setVisibilityDate(String BUID, String userid, String projectId, String gatewayId, String dmId, String activityId, String taskCategory, String endDate, final String changedDate, final int groupPosition) {
        // The loader starts here and is stopped in onResponse or onFailure.
        ProjectExecutionDMActivity.rotateloading.start();
        // Copied now so that any later rebind reassigning visibilty_date cannot change which view
        // this response updates.
        final TextView dateView = visibilty_date;
        VisibilityDateRequest visibilityDateRequest=new VisibilityDateRequest(BUID,userid, projectId, gatewayId, dmId, activityId, taskCategory, endDate, changedDate);
        Call<VisibilityDateResponse> call= AppClient.getClient().VisibilityDate(visibilityDateRequest);
        call.enqueue(new Callback<VisibilityDateResponse>() {
            @Override
            public void onResponse(Call<VisibilityDateResponse> call, Response<VisibilityDateResponse> response) {
                ProjectExecutionDMActivity.rotateloading.stop();
                Log.d("Code" , String.valueOf(response.code()));

                // As in setRemarks, only code 200 is treated as success; the old date stays on
                // screen and in the record otherwise.
                if(String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first "+ new Gson().toJson(response.body()));

                    // The changed date is built as day-month-year followed by " 00:00", so element
                    // 0 is the date without its time.
                    String[] newdate = changedDate.split(" ");
                    dateView.setText(newdate[0]);
                    // The row keeps the new date, so a redraw shows it on its own row and the
                    // next change sends it as the date it replaces.
                    header.get(groupPosition).setVisibiltyDate(changedDate);
                    // Redraws every row from header, which now holds the new date, so recycled
                    // views keep showing the right value.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VisibilityDateResponse> call, Throwable t) {
                ProjectExecutionDMActivity.rotateloading.stop();
                Log.d("Exception" , String.valueOf(t.getMessage()));
                // As in setRemarks, every failure leads to the same toast after the loader stops.
                if(t.equals(t)){
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sets remarks_checking_status to true only when the record is below 100 percent and the user
     * id equals the session's "user_project_role" value ignoring case; it is false in every other
     * case.
     */
    void CheckiingForEdit(int groupPosition) {

        // Completion is compared as the exact string "100", so a value such as "100.0" counts as
        // not complete.
        if(header.get(groupPosition).getPercentCompletion().equals("100")) {
            remarks_checking_status = false;
        } else {
            if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                remarks_checking_status = true;
            } else {
                remarks_checking_status = false;
            }
        }
    }

}

/*
 * Binds a list of project activities to an expandable list, with one group row per activity and a
 * single detail child under each. SubConstructor_Activities must run first, because it stores the
 * activity list and the project, gateway, gateway name and dm ids that every click handler and
 * request reuses. Each child bind reads the session user and role. From the activity's completion,
 * its task type and whether the user id matches the project role value, it decides whether the
 * visibility date and remarks may be edited. Taps lead to a date picker, a remarks dialog or other
 * screens, and the two request methods write accepted values back into the list so that redraws
 * show them.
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
import com.torvirel.teamcenter.dm.activities.ProjectExecutionActivitiesActivity;
import com.torvirel.teamcenter.dm.activities.RemarksActivityForActivities_;
import com.torvirel.teamcenter.dm.cloud.entities.request.RemarksRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.VisibilityDateRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.RemarksResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.VisibilityDateResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.Serializable;
import java.text.DateFormat;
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

/**
 * The bean annotation lets AndroidAnnotations build this adapter and inject the root context into
 * the annotated field; the explicit constructor also sets it when the adapter is built directly.
 */
@EBean
public class ProjectExecutionActivitiesAdapter extends BaseExpandableListAdapter {

    /**
     * Activity rows behind both group and child views; each group position indexes this list
     * directly, so it must be set before the list asks for a count.
     */
    List<Activitylist> header;

    /**
     * Gets one false entry per group index when the list is supplied.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    @RootContext
    Context context;


    /**
     * Ids passed to every request and to every screen started from a row.
     */
    String projectid, gatewayid, gatewayname, dmid;

    /**
     * Date text view of the child most recently bound; the date picker repoints it at the tapped
     * row's view just before a request, so the reply updates that row.
     */
    TextView visibilty_date;

    /**
     * Result of the latest CheckiingForEdit call, passed to the remarks screen as its edit flag;
     * all rows share it.
     */
    boolean remarks_checking_status;

    Session session;

    /**
     * Session user data and role map, reloaded on each child bind; the click handlers and
     * CheckiingForEdit read them, so a child must have been bound before they run.
     */
    HashMap<String, String> user;
    HashMap<String, String> role_user;


    public ProjectExecutionActivitiesAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the activity list and ids and seeds one collapsed state per row, so three activities
     * give entries for positions 0, 1 and 2.
     */
    public void SubConstructor_Activities(List<Activitylist> header, String projectid, String gatewayid,
                                          String gatewayname, String dmid) {
        this.header = header;
        this.projectid = projectid;
        this.gatewayid = gatewayid;
        this.gatewayname = gatewayname;
        this.dmid = dmid;

        for (int i = 0; i < header.size(); i++) {
            expandState.append(i, false);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.header.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Reuses a recycled view when one is given and inflates only when there is none, so every
        // field below is set again on each bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activities_expandable_child, null);
        }
        // Session data is read again on every bind, so the user and role maps follow the current
        // session.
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

        // Dates arrive as a date, a space and a time; only the first token is shown, so a value
        // such as "day-Mon-year 00:00" displays as "day-Mon-year".
        final String[] plan_finish_array = header.get(groupPosition).getPlanFinish().split(" ");
        final String[] visibility_date_array = header.get(groupPosition).getVisibiltyDate().split(" ");

        current_holder.setText(header.get(groupPosition).getCurrentHolder());
        role.setText(header.get(groupPosition).getRoleName());
        current_stage.setText(header.get(groupPosition).getCurrentStage());
        functions.setText(header.get(groupPosition).getFunctionName());

        // Empty text is shown as it is; otherwise only the date part is shown.
        if (header.get(groupPosition).getPlanFinish().equals("")) {
            plan_finish.setText(header.get(groupPosition).getPlanFinish());
        } else {
            plan_finish.setText(plan_finish_array[0]);
        }

        if (header.get(groupPosition).getVisibiltyDate().equals("")) {
            visibilty_date.setText(header.get(groupPosition).getVisibiltyDate());
        } else {
            visibilty_date.setText(visibility_date_array[0]);
        }

        // The hidden documents row uses INVISIBLE rather than GONE, so it still takes up its space
        // in the layout.
        if (header.get(groupPosition).getDocExist().equalsIgnoreCase("Yes")) {
            doc_tablerow.setVisibility(View.VISIBLE);
        } else {
            doc_tablerow.setVisibility(View.INVISIBLE);
        }

        // Sets remarks_checking_status for this row now; the remarks tap computes it again because
        // the flag is shared and may belong to another row by the time of the tap.
        CheckiingForEdit(groupPosition);


        // Only the white date panel gets a listener, and the code below makes it visible only for
        // editable rows; the grey panel is the read-only look.
        visibility_date_linear_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the date view through the tapped panel's parent, so the new date goes to
                // this row's view even if the shared field now points at another row.
                final TextView picked_date = (TextView) ((View) v.getParent()).findViewById(R.id.visibilty_date);
                Calendar now = Calendar.getInstance();

                // The picker opens on today's date.
                DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                                                                           @Override
                                                                           public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                                               try {
                                                                                   // The picker's month is zero-based, so one is added
                                                                                   // before formatting: month index 2 and day 5 give
                                                                                   // "3/5/year", then "Mar", and the request date
                                                                                   // becomes "5-Mar-year 00:00".
                                                                                   String month_name = getMonthName((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                                                                                   String date = dayOfMonth + "-" + month_name + "-" + year + " 00:00";
                                                                                   visibilty_date = picked_date;
                                                                                   // Sends the row's current visibility date as the end
                                                                                   // date next to the new one; the row position lets
                                                                                   // the reply update the right list entry.
                                                                                   setVisibilityDate(user.get("BUID"), user.get("User_id"), projectid, gatewayid, dmid, header.get(groupPosition).getActId(), header.get(groupPosition).getTaskType(), header.get(groupPosition).getVisibiltyDate(), date, groupPosition);
                                                                               } catch (ParseException e) {
                                                                                   e.printStackTrace();
                                                                               }
                                                                           }

                                                                       }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // The picker is shown through the Activity's fragment manager, so the context must
                // be an Activity or this cast fails.
                dialog.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
            }
        });

        doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the documents screen with the project ids plus this activity's id, task
                // type and owner.
                DocumentsActivity_.intent(context).extra("projectid", projectid).extra("gatewayid", gatewayid).extra("dmid", dmid).extra("activityid", header.get(groupPosition).getActId())
                        .extra("taskcategory", header.get(groupPosition).getTaskType()).extra("owner_name", header.get(groupPosition).getOwnerName())
                        .extra("owner_id", header.get(groupPosition).getOwnerId()).start();
            }
        });

        remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckiingForEdit(groupPosition);
                // When there are no remarks yet, completed activities and users whose id differs
                // from the project role value only get a notice; only the matching user on an
                // unfinished activity gets the entry dialog.
                if (header.get(groupPosition).getRemarks().equals("")) {
                    if (header.get(groupPosition).getPercentCompletion().equals("100")) {
                        Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                    } else if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                        remarksDialog(groupPosition);
                    } else {
                        Toast.makeText(context, "No remarks found!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Existing remarks open the remarks screen, which receives the whole list,
                    // this row's position and the edit flag just computed.
                    RemarksActivityForActivities_.intent(context).extra("owner_name", header.get(groupPosition).getOwnerName()).extra("remarks", header.get(groupPosition).getRemarks())
                            .extra("projectid", projectid).extra("gatewayid", gatewayid).extra("gatewayname", gatewayname).extra("dmid", dmid)
                            .extra("activity", header.get(groupPosition).getActId()).extra("activitiesarraylist", (Serializable) header)
                            .extra("activitiy_position", String.valueOf(groupPosition)).extra("checkingforedit_status", remarks_checking_status).start();
                }
            }
        });

        // Editing the visibility date follows the same rule as CheckiingForEdit: the activity is
        // not complete, the user id equals the project role value, and the task type is neither
        // "2" nor "6". In every other case the grey read-only panel shows.
        if (header.get(groupPosition).getPercentCompletion().equals("100")) {
            visibility_date_linear_white.setVisibility(View.INVISIBLE);
            visibility_date_linear_grey.setVisibility(View.VISIBLE);
        } else {
            if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                if (header.get(groupPosition).getTaskType().equals("2") || header.get(groupPosition).getTaskType().equals("6")) {
                    visibility_date_linear_white.setVisibility(View.INVISIBLE);
                    visibility_date_linear_grey.setVisibility(View.VISIBLE);
                } else {
                    visibility_date_linear_white.setVisibility(View.VISIBLE);
                    visibility_date_linear_grey.setVisibility(View.INVISIBLE);
                }
            } else {
                visibility_date_linear_white.setVisibility(View.INVISIBLE);
                visibility_date_linear_grey.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds the text box of the open remarks dialog so the Submit callback can read it; each new
     * dialog replaces it.
     */
    EditText remarks_edit;

    /**
     * Builds a remarks dialog whose custom view serves directly as the text field; Submit sends
     * the text for this row.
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
                        // Blank input only shows a prompt and sends nothing.
                        if (remarks_edit.getText().toString().equals("")) {
                            Toast.makeText(context, "Enter Your Remarks", Toast.LENGTH_SHORT).show();
                        } else {
                            setRemarks(user.get("BUID"), user.get("User_id"), projectid, gatewayid, dmid, header.get(groupPosition).getActId(), remarks_edit.getText().toString(),
                                    groupPosition);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();

        // The custom view is cast straight to EditText, so the root of the dialog layout must be
        // an EditText.
        View view = dialog.getCustomView();
        remarks_edit = (EditText) view;
        dialog.show();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each activity has exactly one detail child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.header.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.header.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.activities_expandable_group, null);
        }

        TextView activity_name = convertView.findViewById(R.id.activity_name);
        TextView owner_name = convertView.findViewById(R.id.owner_name);
        TextView percentage = convertView.findViewById(R.id.percentage);
        ImageView status_image = convertView.findViewById(R.id.status_image);
        ImageView view = convertView.findViewById(R.id.milestone_image);
        TableRow ownername_tr = convertView.findViewById(R.id.owner_tr);
        TableRow row = convertView.findViewById(R.id.button);
        ImageView arrow = convertView.findViewById(R.id.arrow);

        // Completion must be numeric text, because Double.parseDouble throws on anything else,
        // empty text included.
        double double1 = Double.parseDouble(header.get(groupPosition).getPercentCompletion());
        // Rounds to two decimals: 33.3333 scales to 3333.33, rounds to 3333, then divides back to
        // 33.33.
        double percentage_double = (int) Math.round(double1 * 100) / 100d;

        activity_name.setText(header.get(groupPosition).getActName());
        owner_name.setText(header.get(groupPosition).getOwnerName());


        // Whole numbers show the original text, so "50" stays "50%"; fractions show the rounded
        // value, such as "33.33%".
        if (double1 % 1 != 0) {
            percentage.setText(String.valueOf(percentage_double) + "%");
        } else {
            percentage.setText(header.get(groupPosition).getPercentCompletion() + "%");
        }

        // Hiding uses INVISIBLE, so an empty owner still leaves the row's space.
        if (!header.get(groupPosition).getOwnerName().equals("")) {
            ownername_tr.setVisibility(View.VISIBLE);
        } else {
            ownername_tr.setVisibility(View.INVISIBLE);
        }

        // The arrow icon is set on every bind because a recycled view may carry the other icon.
        if (isExpanded) {
            arrow.setBackgroundResource(R.drawable.uparrow);
        } else {
            arrow.setBackgroundResource(R.drawable.dropdown);
        }

        // Status text is matched ignoring case, and any status not listed falls back to the late
        // icon.
        if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Not Started")) {
            status_image.setBackgroundResource(R.drawable.not_started);
        } else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("In Progress")) {
            status_image.setBackgroundResource(R.drawable.inprogress);
        } else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Complete")) {
            status_image.setBackgroundResource(R.drawable.complete);
        } else if (header.get(groupPosition).getStatusCompletion().equalsIgnoreCase("Late")) {
            status_image.setBackgroundResource(R.drawable.late);
        } else {
            status_image.setBackgroundResource(R.drawable.late);
        }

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
     * Turns an "MM/dd/yyyy" string into a short month name, so "3/5/yyyy" gives "Mar". Parsing
     * and the month name both use English.
     */
    private static String getMonthName(String date) throws ParseException {
        //Date/time pattern of input date
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

        //Date object
        Date d = df.parse(date);

        //Calendar object
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        //Get Month
        SimpleDateFormat monthName = new SimpleDateFormat("MMM", Locale.ENGLISH);
        // Only the month of the parsed date is formatted; day and year are dropped.
        String month = monthName.format(cal.getTime());

        return month;
    }

    void setRemarks(String BUID, String userid, String projectid, String gatewayid, String dmid, String activityid,
                    final String remarks_text, final int groupPosition) {
        // The shared loading spinner on the activity screen starts here and stops when a response
        // arrives or the call fails.
        ProjectExecutionActivitiesActivity.rotateloading.start();
        RemarksRequest remarksRequest = new RemarksRequest(BUID, userid, projectid, gatewayid, dmid, activityid, remarks_text);

        // The request runs asynchronously, and its callbacks reach the row through the captured
        // text and position.
        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);
        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                ProjectExecutionActivitiesActivity.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // Only status 200 counts as success; any other code shows the HTTP message and
                // leaves the list unchanged.
                if (String.valueOf(response.code()).equals("200")) {
                    Toast.makeText(context, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // Once the row holds the new text, the next remarks tap opens the remarks
                    // screen instead of the empty dialog.
                    header.get(groupPosition).setRemarks(remarks_text);

                    // The activity rebuilds its adapter from the same list, and the edited group
                    // is then expanded again so it stays open.
                    ProjectExecutionActivitiesActivity.setAdapter(header);
                    ProjectExecutionActivitiesActivity.execution_activities_expandablelsitview.expandGroup(groupPosition);

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                // Any failure stops the spinner and shows a general notice.
                ProjectExecutionActivitiesActivity.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void setVisibilityDate(String BUID, String userid, String projectId, String gatewayId, String dmId, String activityId,
                           String taskCategory, String endDate, final String changedDate, final int groupPosition) {
        ProjectExecutionActivitiesActivity.rotateloading.start();
        // Captures the view targeted at call time, because any child bind before the reply
        // overwrites the shared field.
        final TextView dateView = visibilty_date;
        VisibilityDateRequest visibilityDateRequest = new VisibilityDateRequest(BUID, userid, projectId, gatewayId, dmId, activityId, taskCategory, endDate, changedDate);

        Call<VisibilityDateResponse> call = AppClient.getClient().VisibilityDate(visibilityDateRequest);
        call.enqueue(new Callback<VisibilityDateResponse>() {
            @Override
            public void onResponse(Call<VisibilityDateResponse> call, Response<VisibilityDateResponse> response) {
                ProjectExecutionActivitiesActivity.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // As with remarks, only status 200 counts as success; other codes show the HTTP
                // message and change nothing.
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // Shows only the date part of the value that was sent, such as "5-Mar-year"
                    // from "5-Mar-year 00:00".
                    String[] newdate = changedDate.split(" ");
                    dateView.setText(newdate[0]);
                    // The row keeps the new date, so a redraw shows it on its own row and the
                    // next change sends it as the date it replaces.
                    header.get(groupPosition).setVisibiltyDate(changedDate);
                    // Redraws the list so rows bound afterwards show the stored value.
                    notifyDataSetChanged();

                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VisibilityDateResponse> call, Throwable t) {
                ProjectExecutionActivitiesActivity.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sets the remarks edit flag: false for completed activities, for users whose id differs from
     * the project role value, and for task types "2" and "6", and true otherwise. It needs user
     * and role_user, which a child bind loads.
     */
    void CheckiingForEdit(int groupPosition) {
        if (header.get(groupPosition).getPercentCompletion().equals("100")) {
            remarks_checking_status = false;
        } else {
            if (user.get("User_id").equalsIgnoreCase(role_user.get("user_project_role"))) {
                if (header.get(groupPosition).getTaskType().equals("2") || header.get(groupPosition).getTaskType().equals("6")) {
                    remarks_checking_status = false;
                } else {
                    remarks_checking_status = true;
                }
            } else {
                remarks_checking_status = false;
            }
        }
    }

}

/*
 * Binds a list of activity records to expandable list rows, and sends changes to an activity's
 * visibility date or remarks to the server. Activities_SubConstructor must run before the adapter
 * is used, because it sets the list, the ids and the inflater that getCount and getView read. Each
 * getView call fills a recycled or new row, restores its expanded state from expandState, and
 * attaches handlers that open the date picker, the remarks dialog, the remarks screen or the
 * documents screen. setRemarks and setVisibilityDate start and stop the static rotateloading of
 * ProjectExecutionActivitiesActivity11 around their asynchronous calls. On success they write the
 * new value into the shared list item and trigger a redraw.
 */
package com.torvirel.teamcenter.dm.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.google.gson.Gson;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.activities.DocumentsActivity_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionActivitiesActivity11;
import com.torvirel.teamcenter.dm.activities.RemarksActivityForActivities_;
import com.torvirel.teamcenter.dm.cloud.entities.request.RemarksRequest;
import com.torvirel.teamcenter.dm.cloud.entities.request.VisibilityDateRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.RemarksResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.VisibilityDateResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;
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
public class ProjectExecutionActivitiesAdapter11 extends BaseAdapter {
    /**
     * Used for the inflater, toasts and intents, and cast to Activity to show the date picker.
     * That cast means it has to be an Activity context.
     */
    @RootContext
    Context context;
    private LayoutInflater mLayoutInflater;
    Session session;
    /**
     * Ids and a gateway name that are passed unchanged into the requests and intent extras of
     * every row.
     */
    String projectid,gatewayid,dmid,gatewayname;
    List<Activitylist> activitylists;
    /**
     * Maps each list position to true while that row is expanded. It is kept by position rather
     * than on the view because ListView reuses row views for other positions.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();
    /**
     * Holds the text field of the most recently built remarks dialog. The dialog's Submit callback
     * reads it when the dialog is submitted.
     */
    EditText remarks_edit;
    public ProjectExecutionActivitiesAdapter11(Context context) {
        this.context = context;

    }

    /**
     * Must be called before the adapter is attached. It seeds every position as collapsed, so for
     * three items keys 0, 1 and 2 map to false. append suits this loop because the keys arrive in
     * ascending order.
     */
    public void Activities_SubConstructor(List<Activitylist> list,String project_id,String gateway_id,String dm_id,String gatewayname1) {
        this.activitylists = list;
        projectid=project_id;
        gatewayid=gateway_id;
        gatewayname=gatewayname1;
        dmid=dm_id;

        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int i=0;i<list.size();i++){
            expandState.append(i, false);
        }
    }

    @Override
    public int getCount() {
        // activitylists stays null until Activities_SubConstructor runs, so calling this earlier
        // throws.
        return activitylists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled convertView may have shown another position. For that reason every value,
     * visibility and listener is set again on each call, not only when the view is inflated.
     */
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Looks up the child views once per inflated row and caches them in the tag, so reuse
        // skips findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.execution_activities_list_row, null);
            holder = new ViewHolder();
            holder.activity_name = convertView.findViewById(R.id.activity_name);
            holder.owner_name = convertView.findViewById(R.id.owner_name);
            holder.plan_finish = convertView.findViewById(R.id.plan_finish);
            holder.visibilty_date = convertView.findViewById(R.id.visibilty_date);
            holder.current_holder = convertView.findViewById(R.id.current_holder);
            holder.m_percentage = convertView.findViewById(R.id.m_percentage);
            holder.current_stage = convertView.findViewById(R.id.current_stage);
            holder.functions = convertView.findViewById(R.id.functions);
            holder.percentage = convertView.findViewById(R.id.percentage);
            holder.status_image = convertView.findViewById(R.id.status_image);
            holder.milestone_image = convertView.findViewById(R.id.milestone_image);
            holder.buttonLayout = convertView.findViewById(R.id.button);
            holder.doc_tablerow = convertView.findViewById(R.id.doc_tablerow);
            holder.ownername_tr = convertView.findViewById(R.id.owner_tr);
            holder.remarks_tablerow = convertView.findViewById(R.id.remarks_tablerow);
            holder.activity_linear = convertView.findViewById(R.id.activity_linear);
            holder.visibility_date_linear = convertView.findViewById(R.id.visibility_date_linear);
            holder.expandableLayout = convertView.findViewById(R.id.expandableLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Builds a session on every bind. The BUID and User_id entries of its user data are
        // captured by the date and remarks handlers.
        session=new Session(context);
        HashMap<String,String> UserData =session.getUserData();
        // The percent string must be numeric, because Double.parseDouble throws on anything else,
        // including an empty string.
        final double percentage_double=Double.parseDouble(activitylists.get(i).getPercentCompletion());
        // Rounds to two decimals. For example, 45.678 becomes round(4567.8) = 4568, and 4568 /
        // 100.0 gives 45.68.
        final double percentage=((int)Math.round(percentage_double*100))/100.0;
        // Splitting on a space keeps only the date part of a "date time" value. An empty value
        // splits to a single empty element.
        final String[] plan_finish_array = activitylists.get(i).getPlanFinish().split(" ");
        final String[] visibility_date_array = activitylists.get(i).getVisibiltyDate().split(" ");

        holder.activity_name.setText(activitylists.get(i).getActName());
        holder.owner_name.setText(activitylists.get(i).getOwnerName());
        holder.plan_finish.setText(activitylists.get(i).getPlanFinish());
        holder.visibilty_date.setText(activitylists.get(i).getVisibiltyDate());
        holder.current_holder.setText(activitylists.get(i).getCurrentHolder());
        holder.m_percentage.setText(activitylists.get(i).getModeratedPercentCompletion());
        holder.current_stage.setText(activitylists.get(i).getCurrentStage());
        holder.functions.setText(activitylists.get(i).getFunctionName());
        // A whole number such as "50" is shown as received, giving "50%". A fraction such as
        // 33.333 uses the rounded value, giving "33.33%".
        if(percentage_double%1==0) {
            holder.percentage.setText(activitylists.get(i).getPercentCompletion() + "%");
        }
        else {
            holder.percentage.setText(String.valueOf(percentage) + "%");
        }

        // An empty plan finish is shown as empty. Otherwise only the text before the first space
        // is shown, replacing the full value set above.
        if(activitylists.get(i).getPlanFinish().equals("")){
                holder.plan_finish.setText(activitylists.get(i).getPlanFinish());
        }
        else{
            holder.plan_finish.setText(plan_finish_array[0]);
        }
        if(activitylists.get(i).getVisibiltyDate().equals("")){
                holder.visibilty_date.setText(activitylists.get(i).getVisibiltyDate());
        }
        else {
            holder.visibilty_date.setText(visibility_date_array[0]);
        }

        holder.expandableLayout.setInRecyclerView(true);
        // Applies this position's stored state, since the recycled view may still be expanded or
        // collapsed for another row.
        holder.expandableLayout.setExpanded(expandState.get(i));
        // A final copy of the holder, so the anonymous listeners below can capture it.
        final ViewHolder holder1=holder;
        // The expand and collapse callbacks keep expandState in step with the view and animate the
        // arrow between 0 and 180 degrees.
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(holder1.buttonLayout, 0f, 180f).start();
                expandState.put(i, true);
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(holder1.buttonLayout, 180f, 0f).start();
                expandState.put(i, false);
            }
        });


        // Sets the arrow angle directly without animation, so a reused row matches the state it
        // just restored.
        holder.buttonLayout.setRotation(expandState.get(i) ? 180f : 0f);
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButton(holder1.expandableLayout);
            }
        });

        holder.activity_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Opens a date picker set to today. The picked date replaces this row's visibility date on
        // the server.
        holder.visibility_date_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                Calendar now = Calendar.getInstance();

                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                                try {
                                    // monthOfYear is zero-based, hence the +1. For example,
                                    // monthOfYear 2 and day 5 give "3/5/year", which yields "Mar",
                                    // and date becomes "5-Mar-year 00:00".
                                    String month_name = getMonthName(String.valueOf(monthOfYear+1) + "/" + String.valueOf(dayOfMonth) + "/" + String.valueOf(year));
                                    String date = String.valueOf(dayOfMonth) + "-" + month_name + "-" + String.valueOf(year)+" 00:00";
                                    // The row's current visibility date goes out as endDate and
                                    // the picked date goes out as changedDate. On success the
                                    // list item takes the new date too.
                                    setVisibilityDate(UserData.get("BUID"),UserData.get("User_id"),projectid,gatewayid,activitylists.get(i).getDmId(),activitylists.get(i).getActId(),activitylists.get(i).getTaskType(),
                                            activitylists.get(i).getVisibiltyDate(),date,holder1,i);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)

                );
                // The picker is shown through the Activity's fragment manager, which is why
                // context is cast to Activity.
                dpd.show(((Activity) context).getFragmentManager(), "Datepickerdialog");
            }
        });


        // Opens the documents screen for this row's activity and task type, within the adapter's
        // project, gateway and dm ids.
        holder.doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DocumentsActivity_.intent(context)
                        .extra("projectid", projectid)
                        .extra("gatewayid", gatewayid)
                        .extra("dmid", dmid)
                        .extra("activityid",activitylists.get(i).getActId())
                        .extra("taskcategory",activitylists.get(i).getTaskType()).start();
            }
        });

        holder.remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no remarks yet, a dialog collects the first remark. When remarks already
                // exist, the remarks screen opens instead.
                if(activitylists.get(i).getRemarks().equals("")){

                    boolean wrapInScrollView = true;
                    // Submit sends the typed text through setRemarks. Cancel only dismisses the
                    // dialog.
                    MaterialDialog dialog = new MaterialDialog.Builder(context)
                            .title("Remarks")
                            .customView(R.layout.edit_text_dialog, wrapInScrollView)
                            .positiveText("Submit")
                            .negativeText("Cancel")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    setRemarks(UserData.get("BUID"),UserData.get("User_id"),projectid,gatewayid,
                                            dmid,activitylists.get(i).getActId(),remarks_edit.getText().toString(),i);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    // The root view of edit_text_dialog must be an EditText for this cast to
                    // succeed. The field is filled before the dialog is shown, so Submit can read
                    // it.
                    remarks_edit = (EditText) dialog.getCustomView();
                    dialog.show();
                }
                else {
                    // Passes the whole list, which must be Serializable at runtime for this cast,
                    // together with this row's position as a string.
                    RemarksActivityForActivities_.intent(context)
                            .extra("owner_name",activitylists.get(i).getOwnerName())
                            .extra("remarks",activitylists.get(i).getRemarks())
                            .extra("projectid", projectid)
                            .extra("gatewayid", gatewayid)
                            .extra("gatewayname",gatewayname)
                            .extra("dmid", dmid)
                            .extra("activity",activitylists.get(i).getActId())
                            .extra("activitiesarraylist",(Serializable) activitylists)
                            .extra("activitiy_position",String.valueOf(i)).start();
                }
            }
        });
        // Matches the status without regard to case. Any value other than the first three,
        // including "Late", shows the late image.
        if(activitylists.get(i).getStatusCompletion().equalsIgnoreCase("Not Started"))
            holder.status_image.setBackgroundResource(R.drawable.not_started);
        else if(activitylists.get(i).getStatusCompletion().equalsIgnoreCase("In Progress"))
            holder.status_image.setBackgroundResource(R.drawable.inprogress);
        else if(activitylists.get(i).getStatusCompletion().equalsIgnoreCase("Complete"))
            holder.status_image.setBackgroundResource(R.drawable.complete);
        else if(activitylists.get(i).getStatusCompletion().equalsIgnoreCase("Late"))
            holder.status_image.setBackgroundResource(R.drawable.late);
        else
            holder.status_image.setBackgroundResource(R.drawable.late);

        // INVISIBLE hides the owner row but keeps its space, so the row height does not change
        // between items.
        if(activitylists.get(i).getOwnerName().equals("")){
            holder.ownername_tr.setVisibility(View.INVISIBLE);
        }
        else {
            holder.ownername_tr.setVisibility(View.VISIBLE);
        }

        // An empty moderated percent shows "0%". Otherwise "%" is appended, replacing the raw text
        // set earlier.
        if(activitylists.get(i).getModeratedPercentCompletion().equals("")) {
            holder.m_percentage.setText("0%");
        }
        else {
            holder.m_percentage.setText(activitylists.get(i).getModeratedPercentCompletion() + "%");
        }
        return convertView;
    }
    /**
     * Caches one row's child views and is stored as the row view's tag.
     */
    class ViewHolder{
        public TextView activity_name;
        public TextView owner_name;
        public TextView plan_finish;
        public TextView visibilty_date;
        public TextView current_holder;
        public TextView m_percentage;
        public TextView current_stage;
        public TextView functions;
        public TextView percentage;
        public ImageView status_image;
        public ImageView milestone_image;
        public TableRow buttonLayout;
        public TableRow doc_tablerow;
        public TableRow ownername_tr;
        public TableRow remarks_tablerow;
        public LinearLayout activity_linear;
        public LinearLayout visibility_date_linear;
        public ExpandableLinearLayout expandableLayout;
    }
    /**
     * Toggling fires onPreOpen or onPreClose on the row's listener, which updates expandState and
     * rotates the arrow.
     */
    private void onClickButton(final ExpandableLayout expandableLayout) {
       expandableLayout.toggle();
    }
    /**
     * Input must be in the form M/d/yyyy. Parsing and the month name both use an English locale.
     */
    private static String getMonthName(String date) throws ParseException {

        // For input "3/5/2024" this parses to a date in March, and the "MMM" format below then
        // gives "Mar".
        Date d = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return monthName;
    }
    /**
     * Sends a remark for one activity while the activity's loading indicator runs. On success the
     * list goes back to the activity through its static setAdapter.
     */
    void setRemarks(final String BUID, final String userid, String projectid, String gatewayid, String dmid, String activityid, final String remarks_text, final int i){

        ProjectExecutionActivitiesActivity11.rotateloading.start();
        RemarksRequest remarksRequest=new RemarksRequest(BUID,userid,projectid,gatewayid,dmid,activityid,remarks_text);
        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);

        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {

                ProjectExecutionActivitiesActivity11.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                // Only status 200 counts as success. Any other code, including other 2xx codes,
                // shows the HTTP message instead.
                if(String.valueOf(response.code()).equals("200")){

                    Toast.makeText(context, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    System.out.println("Response first "+ new Gson().toJson(response.body()));
                    // Storing the remark on the item means the next tap on this row opens the
                    // remarks screen instead of the dialog.
                    activitylists.get(i).setRemarks(remarks_text);
                    ProjectExecutionActivitiesActivity11.setAdapter(activitylists);
                }
                else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                // A network or conversion failure stops the loader and shows a generic retry
                // message.
                ProjectExecutionActivitiesActivity11.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if(t.equals(t)){
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * endDate is the row's current visibility date and changedDate is the picked value. The holder
     * lets the visible row change at once, before the redraw.
     */
    void setVisibilityDate(String BUID,String userid,String projectId,String gatewayId,String dmId,String activityId,String taskCategory,String endDate,String changedDate,final ViewHolder holder,final int i){
        ProjectExecutionActivitiesActivity11.rotateloading.start();
        VisibilityDateRequest visibilityDateRequest=new VisibilityDateRequest(BUID,userid,projectId,gatewayId,dmId,activityId,taskCategory,endDate,changedDate);
        Call<VisibilityDateResponse> call = AppClient.getClient().VisibilityDate(visibilityDateRequest);
        // A final copy, so the callback below can read the changed date.
        final String finalChangedDate = changedDate;
        call.enqueue(new Callback<VisibilityDateResponse>() {
            @Override
            public void onResponse(Call<VisibilityDateResponse> call, Response<VisibilityDateResponse> response) {

                ProjectExecutionActivitiesActivity11.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));

                if(String.valueOf(response.code()).equals("200")){
                    System.out.println("Response first "+ new Gson().toJson(response.body()));
                    // Show only the date part, without the time
                    String[] newdate= finalChangedDate.split(" ");
                    holder.visibilty_date.setText(newdate[0]);
                    // The row keeps the new date, so a redraw shows it on its own row and the
                    // next change sends it as the date it replaces.
                    activitylists.get(i).setVisibiltyDate(finalChangedDate);
                    // Redraws the list, so any row bound from this item shows the stored date.
                    notifyDataSetChanged();

                }
                else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<VisibilityDateResponse> call, Throwable t) {
                // Mirrors the failure path of setRemarks: the loader stops and a retry message
                // appears.
                ProjectExecutionActivitiesActivity11.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if(t.equals(t)){
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds an unstarted 300 ms animation of the view's rotation property between the given
     * angles. The expand listener starts it at 0 to 180 degrees when a row opens and 180 to 0 when
     * it closes.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}

/*
 * Shows a list of Dmlist records as expandable rows and lets the user act on each row.
 * Dm_SubConstructor stores the list, the project and gateway ids and the inflater, and marks every
 * row collapsed; it must run before the list asks for views. getView fills each row's text and
 * icons and sets its click handlers. A row tap opens the activities screen, the documents row
 * opens the documents screen, and the remarks row opens a dialog or the remarks screen. A date
 * picker sends a new visibility date to the server and saves it into the same list.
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
import com.torvirel.teamcenter.dm.activities.ProjectExecutionActivitiesActivity11_;
import com.torvirel.teamcenter.dm.activities.ProjectExecutionDMActivity11;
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
    public class ProjectExecutionDMAdapter11 extends BaseAdapter {

    /**
     * Set only in Dm_SubConstructor, so getView needs that call to have happened first.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Items are changed in place (remarks, visibility date) after server success, and the whole
     * list is handed to the remarks screen and back to the activity.
     */
    List<Dmlist> dm_arraylist;
    /**
     * Passed unchanged as intent extras and request fields; gatewayname only travels in extras.
     */
    String projectid,gatewayid,gatewayname;
    /**
     * Created again on every getView; the user data read from it is captured by that row's click
     * handlers.
     */
    Session session;
    /**
     * Holds the text field of the remarks dialog built most recently. Submit reads it, so opening
     * another dialog replaces the field an earlier dialog would read.
     */
    EditText remarks_edit;

    /**
     * Expanded flag per list position. It lives outside the views because a recycled view may show
     * a different row, and getView restores the flag from here each time.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    /**
     * Used for inflating, toasts, intents and the date picker; the picker casts it to Activity, so
     * it must be an Activity.
     */
    @RootContext
    Context context;

    public ProjectExecutionDMAdapter11(Context context) {
        this.context = context;
    }

    /**
     * Works as the real setup step. It keeps the caller's list object and seeds expandState with
     * false for each index, so 3 items give keys 0, 1 and 2, all collapsed.
     */
    public void Dm_SubConstructor(List<Dmlist> dm_arraylist, String projectid, String gatewayid, String gatewayname) {

        this.dm_arraylist = dm_arraylist;
        this.projectid = projectid;
        this.gatewayid = gatewayid;
        this.gatewayname = gatewayname;
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        for (int i =0; i < dm_arraylist.size(); i++) {
            // append suits keys added in rising order, as this loop does.
            expandState.append(i, false);
        }
    }


    @Override
    public int getCount() {
        // Row count comes straight from the list.
        return dm_arraylist.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Reuses the ViewHolder stored in the view's tag when a view is recycled, then rebinds
     * everything, including listeners, for position i.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // Inflated with no parent, so the row's root layout parameters from XML are not
            // applied against the list.
            view = mLayoutInflater.inflate(R.layout.execution_dm_list_row, null);

            holder = new ViewHolder();

            holder.dm_name = view.findViewById(R.id.dm_name);
            holder.owner_name = view.findViewById(R.id.owner_name);
            holder.plan_finish = view.findViewById(R.id.plan_finish);
            holder.visibilty_date = view.findViewById(R.id.visibilty_date);
            holder.current_holder = view.findViewById(R.id.current_holder);
            holder.m_percentage = view.findViewById(R.id.m_percentage);
            holder.current_stage = view.findViewById(R.id.current_stage);
            holder.functions = view.findViewById(R.id.functions);
            holder.percentage = view.findViewById(R.id.percentage);
            holder.status_image = view.findViewById(R.id.status_image);
            holder.milestone_image = view.findViewById(R.id.milestone_image);
            holder.buttonLayout = view.findViewById(R.id.button);
            holder.doc_tablerow = view.findViewById(R.id.doc_tablerow);
            holder.remarks_tablerow = view.findViewById(R.id.remarks_tablerow);
            holder.ownername_tr = view.findViewById(R.id.owner_tr);
            holder.dm_linear = view.findViewById(R.id.dm_linear);
            holder.visibility_date_linear = view.findViewById(R.id.visibility_date_linear);
            holder.expandableLayout = view.findViewById(R.id.expandableLayout);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder)view.getTag();
        }

        session = new Session(context);

        // Read here so the date and remarks handlers can send BUID and User_id without another
        // lookup.
        final HashMap<String, String> user = session.getUserData();

        // The completion text must be numeric; Double.parseDouble throws NumberFormatException on
        // empty or non-numeric text.
        double percentCompletion = Double.parseDouble(dm_arraylist.get(i).getPercentCompletion());
        // Rounds to two decimals: 33.3333 becomes 3333.33, rounds to 3333, and divides back to
        // 33.33 on the next line.
        double percentage_double = (int) Math.round(percentCompletion * 100);
        double percentage_round = percentage_double / 100;

        // Both dates are split on spaces so only the part before the time is shown, for example
        // "5-Mar-yyyy 00:00" shows its first part.
        String plan_finish_array[] = dm_arraylist.get(i).getPlanFinish().split(" ");
        String  visibility_date_array[] = dm_arraylist.get(i).getVisibiltyDate().split(" ");

        holder.dm_name.setText(dm_arraylist.get(i).getDmName());
        holder.owner_name.setText(dm_arraylist.get(i).getOwnerName());
        holder.current_holder.setText(dm_arraylist.get(i).getCurrentHolder());
        // Overwritten below, where the percent sign or the 0% default is added.
        holder.m_percentage.setText(dm_arraylist.get(i).getModeratedPercentCompletion());
        holder.current_stage.setText(dm_arraylist.get(i).getCurrentStage());
        holder.functions.setText(dm_arraylist.get(i).getFunctionName());

        // A whole value such as "50" shows the server text as is ("50%"); a fraction such as
        // "33.3333" shows the rounded "33.33%".
        if (percentCompletion %1 == 0) {
            holder.percentage.setText(dm_arraylist.get(i).getPercentCompletion() + "%");
        }
        else {
            holder.percentage.setText(String.valueOf(percentage_round) + "%");
        }

        // An empty plan finish stays empty; otherwise only the date part from the split is shown.
        if (dm_arraylist.get(i).getPlanFinish().equals("")) {
            holder.plan_finish.setText(dm_arraylist.get(i).getPlanFinish());
        }
        else {
            holder.plan_finish.setText(plan_finish_array[0]);
        }

        if (dm_arraylist.get(i).getVisibiltyDate().equals("")) {
            holder.visibilty_date.setText(dm_arraylist.get(i).getVisibiltyDate());
        }
        else {
            holder.visibilty_date.setText(visibility_date_array[0]);
        }

        // Empty moderated completion is shown as 0% rather than a bare "%".
        if (dm_arraylist.get(i).getModeratedPercentCompletion().equals("")) {
            holder.m_percentage.setText("0%");
        }
        else {
            holder.m_percentage.setText(dm_arraylist.get(i).getModeratedPercentCompletion() + "%");
        }

        // Restores this position's expanded state, because a recycled view still carries the state
        // of the row it last showed.
        holder.expandableLayout.setInRecyclerView(true);
        holder.expandableLayout.setExpanded(expandState.get(i));
        // Replaced on every bind so the captured i is the row being shown. The flag is saved
        // before the open or close animates, and the arrow turns to match.
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                createRotateAnimator(holder.buttonLayout, 0f, 180f).start();
                expandState.put(i, true);
            }

            @Override
            public void onPreClose() {
                createRotateAnimator(holder.buttonLayout, 180f, 0f).start();
                expandState.put(i, false);
            }
        });

        // Sets the arrow angle directly, without animation, so a rebound row starts at the right
        // angle.
        holder.buttonLayout.setRotation(expandState.get(i) ? 180f : 0f);
        // Toggling fires the listener above, which saves the state and rotates the arrow.
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickButton(holder.expandableLayout);
            }
        });

        // INVISIBLE keeps the row's space, so row heights stay the same whether or not an owner is
        // shown.
        if (dm_arraylist.get(i).getOwnerName().equals("")) {
            holder.ownername_tr.setVisibility(View.INVISIBLE);
        }
        else {
            holder.ownername_tr.setVisibility(View.VISIBLE);
        }

        holder.dm_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only task types "2" and "6" open the activities screen; any other type only
                // shows a toast.
                if (dm_arraylist.get(i).getTaskType().equals("2") || dm_arraylist.get(i).getTaskType().equals("6")) {
                ProjectExecutionActivitiesActivity11_.intent(context)
                        .extra("projectid", projectid)
                        .extra("gatewayid", gatewayid)
                        .extra("gatewayname",gatewayname)
                        .extra("dmid" , dm_arraylist.get(i).getDmId())
                        .extra("dmname",dm_arraylist.get(i).getDmName())
                        .start();
                }
                else {
                    Toast.makeText(context , "No actvities found for this DM" , Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.visibility_date_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today's date; Calendar.MONTH is zero-based, as the picker
                // expects.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                try {
                                    // monthOfYear is zero-based, so 1 is added before building
                                    // MM/dd/yyyy text. For month index 2 this gives "3/…", which
                                    // getMonthName turns into "Mar".
                                    String month_name = getMonthName((monthOfYear + 1) + "/" + dayOfMonth  + "/"+ year);

                                    // Builds day-Mon-year with a midnight time, for example
                                    // "5-Mar-yyyy 00:00". The day is not zero-padded.
                                    String date = (dayOfMonth) + "-" + month_name + "-" + year  + " 00:00";
                                    // Sends the row's current visibility date as the old value and
                                    // the picked date as the new one.
                                    setVisibilityDate(user.get("BUID"),user.get("User_id"),projectid,gatewayid,
                                            dm_arraylist.get(i).getDmId(),"",
                                            dm_arraylist.get(i).getTaskType(),
                                            dm_arraylist.get(i).getVisibiltyDate(),
                                            date,holder,i);
                                } catch (ParseException e) {
                                    // On a parse failure the stack trace is printed and no request
                                    // is sent.
                                    e.printStackTrace();
                                }
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // Uses the framework FragmentManager of the Activity context.
                dpd.show(((Activity)context).getFragmentManager(), "Datepickerdialog");
            }
        });

        holder.doc_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity id is sent empty, so the documents screen is opened for the DM
                // itself with its task type and owner.
                DocumentsActivity_.intent(context)
                        .extra("projectid",projectid)
                        .extra("gatewayid" , gatewayid)
                        .extra("dmid",dm_arraylist.get(i).getDmId())
                        .extra("activityid","")
                        .extra("taskcategory",dm_arraylist.get(i).getTaskType())
                        .extra("owner_name" , dm_arraylist.get(i).getOwnerName())
                        .extra("owner_id", dm_arraylist.get(i).getOwnerId())
                        .start();
            }
        });

        holder.remarks_tablerow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no remarks yet, a dialog lets the user add one; otherwise the remarks
                // screen opens with the existing text.
                if (dm_arraylist.get(i).getRemarks().equals("")) {
                    boolean wrapInScrollView = true;
                    MaterialDialog dialog = new MaterialDialog.Builder(context)
                            .title("Remarks")
                            .customView(R.layout.edit_text_dialog, wrapInScrollView)
                            .positiveText("Submit")
                            .negativeText("Cancel")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Reads remarks_edit, which is the text field of the dialog
                                    // built most recently.
                                    setRemarks(user.get("BUID"), user.get("User_id"), projectid, gatewayid,
                                            dm_arraylist.get(i).getDmId(), "",
                                            remarks_edit.getText().toString(), i);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).build();
                    // The dialog's custom view is taken to be an EditText and stored before show,
                    // so Submit can read it.
                    remarks_edit = (EditText) dialog.getCustomView();
                    dialog.show();
                }
                else {
                    // Besides the ids, passes the whole list and the row position as a String, so
                    // that screen can find this item in the list.
                    RemarksActivityForDm_.intent(context)
                            .extra("owner_name",dm_arraylist.get(i).getOwnerName())
                            .extra("remarks",dm_arraylist.get(i).getRemarks())
                            .extra("projectid",projectid)
                            .extra("gatewayid",gatewayid)
                            .extra("gatewayname",gatewayname)
                            .extra("dmid",dm_arraylist.get(i).getDmId())
                            .extra("activity","")
                            .extra("dmarraylist",(Serializable)dm_arraylist)
                            .extra("dmlist_position",String.valueOf(i))
                            .start();
                }
            }
        });


        // The documents row is shown only when docExist is "Yes", ignoring case; otherwise it is
        // hidden but keeps its space.
        if (dm_arraylist.get(i).getDocExist().equalsIgnoreCase("Yes")) {
            holder.doc_tablerow.setVisibility(View.VISIBLE);
        }
        else {
            holder.doc_tablerow.setVisibility(View.INVISIBLE);
        }

        // Status text is matched ignoring case; any value not listed falls back to the same icon
        // as "Late".
        if (dm_arraylist.get(i).getStatusCompletion().equalsIgnoreCase("Not Started")) {
            holder.status_image.setBackgroundResource(R.drawable.not_started);
        }
        else if (dm_arraylist.get(i).getStatusCompletion().equalsIgnoreCase("In Progress")) {
            holder.status_image.setBackgroundResource(R.drawable.inprogress);
        }
        else if (dm_arraylist.get(i).getStatusCompletion().equalsIgnoreCase("Complete")) {
            holder.status_image.setBackgroundResource(R.drawable.complete);
        }
        else if (dm_arraylist.get(i).getStatusCompletion().equalsIgnoreCase("Late")) {
            holder.status_image.setBackgroundResource(R.drawable.late);
        }
        else {
            holder.status_image.setBackgroundResource(R.drawable.late);
        }

        // "Yes" in any case gives the milestone icon; any other value gives the plain DM icon.
        if (dm_arraylist.get(i).getMilestone().equalsIgnoreCase("Yes")) {
            holder.milestone_image.setImageResource(R.drawable.milestoneicon);
        }
        else {
            holder.milestone_image.setImageResource(R.drawable.dmlisticon);
        }
        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById; stored in the row view's
     * tag.
     */
    public class ViewHolder {
        public TextView dm_name;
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
        public TableRow remarks_tablerow;
        public TableRow ownername_tr;
        public LinearLayout dm_linear;
        public ExpandableLinearLayout expandableLayout;
        public LinearLayout visibility_date_linear;
    }

    private void onClickButton(final ExpandableLayout expandableLayout) {
        // Open or close fires the expand listener set in getView, which keeps expandState and the
        // arrow in step.
        expandableLayout.toggle();
    }


    /**
     * Parses M/d/yyyy text in English and formats only the month, so month 3 yields "Mar". The
     * default lenient parsing also accepts one-digit month and day.
     */
    private static String getMonthName(String date) throws ParseException {
        Date d= new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(date);
        Calendar cal=Calendar.getInstance();
        cal.setTime(d);
        // This format uses English, like the parse above, so the month abbreviation does not
        // depend on the device language.
        String monthName = new SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.getTime());
        return monthName;
    }

    /**
     * Posts the remark on a background call. On HTTP 200 it stores the text in the row and gives
     * the list back to the activity's static setAdapter, so the next tap on that row opens the
     * remarks screen instead of the dialog.
     */
    void setRemarks(final String BUID, final String userid, final String projectid, final String gatewayid, final String dmid, final String activityid,
                          final String remarks, final int i) {
        // Uses the activity's static loader, which must already exist when this is called. It is
        // stopped in onResponse and onFailure.
        ProjectExecutionDMActivity11.rotateloading.start();

        final RemarksRequest remarksRequest = new RemarksRequest(BUID, userid, projectid, gatewayid, dmid ,activityid ,remarks);
        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);
        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                ProjectExecutionDMActivity11.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                // Only code 200 counts as success; any other code, including other 2xx codes,
                // shows the response message.
                if (String.valueOf(response.code()).equals("200")) {
                    // On 200 the body is expected to be present and to carry a success message for
                    // the toast.
                    Toast.makeText(context, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    dm_arraylist.get(i).setRemarks(remarks);
                    ProjectExecutionDMActivity11.setAdapter(dm_arraylist);
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            // Runs on network or conversion errors, after the loader stops, and shows a generic
            // retry toast.
            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                ProjectExecutionDMActivity11.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * endDate carries the row's previous visibility date and changedDate the newly picked one,
     * both in day-Mon-year time format.
     */
    void setVisibilityDate(final String BUID, final String userid, String projectId,String gatewayId,String dmId,String activityId,
                           String taskCategory,String endDate,final String changedDate,final ViewHolder holder,final int i) {
        // The loader is started here and stopped in onResponse and onFailure.
        ProjectExecutionDMActivity11.rotateloading.start();

        final VisibilityDateRequest visibilityDateRequest = new VisibilityDateRequest(BUID, userid, projectId ,gatewayId ,dmId,activityId,taskCategory, endDate, changedDate);
        Call<VisibilityDateResponse> call = AppClient.getClient().VisibilityDate(visibilityDateRequest);
        call.enqueue(new Callback<VisibilityDateResponse>() {
            @Override
            public void onResponse(Call<VisibilityDateResponse> call, Response<VisibilityDateResponse> response) {
                ProjectExecutionDMActivity11.rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    // show only the date part, without the time
                    String[] newdate = changedDate.split(" ");
                    // Updates the held row's text at once, before the list redraw below.
                    holder.visibilty_date.setText(newdate[0]);
                    // The row keeps the new date, so a redraw shows it on its own row and the
                    // next change sends it as the date it replaces.
                    dm_arraylist.get(i).setVisibiltyDate(changedDate);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<VisibilityDateResponse> call, Throwable t) {
                // The loader is stopped and a generic retry toast is shown; the row's stored date
                // is left as it was.
                ProjectExecutionDMActivity11.rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    Toast.makeText(context, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Builds a 300 ms linear animation of the view's rotation property; callers must call start.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(Utils.LINEAR_INTERPOLATOR));
        return animator;
    }

}

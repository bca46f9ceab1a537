/*
 * Shows the one remark attached to a single activity and, when editing is allowed, lets the user
 * edit or delete it through a swipe menu. The launching screen passes the activity list, the
 * activity's position as a string, the ids used in requests, and the current remark with its
 * owner. Edit opens a dialog, then setRemarksEdit sends the new text. Delete sends an empty text
 * through the same Remarks endpoint. On success the remark is written into activitiesarraylist at
 * activitiy_position, and the list is handed back through the static
 * ProjectExecutionActivitiesActivity.setAdapter when deleting or going back.
 */
package com.torvirel.teamcenter.dm.activities;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.adapter.RemarksAdapter;
import com.torvirel.teamcenter.dm.cloud.entities.RemarksPojo;
import com.torvirel.teamcenter.dm.cloud.entities.request.RemarksRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.RemarksResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Activitylist;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.remarks_activity)
public class RemarksActivityForActivities extends BaseActivity {

    /**
     * The caller's activity list. Entries are changed in place at the parsed position and the list
     * is passed back to the previous screen.
     */
    @Extra
    ArrayList<Activitylist> activitiesarraylist;
    /**
     * A position kept as a string and turned into an index with Integer.parseInt. A non-numeric
     * value would throw NumberFormatException when a request succeeds.
     */
    @Extra
    String activitiy_position;
    @Extra
    String gatewayname;
    @Extra
    String projectid;
    /**
     * The current remark text. It prefills the edit dialog and is replaced after a successful
     * edit, so reopening the dialog shows the saved text.
     */
    @Extra
    String remarks;
    @Extra
    String owner_name;
    @Extra
    String activity;
    /**
     * When true, the swipe menu with edit and delete is installed. When false, the list is
     * read-only.
     */
    @Extra
    boolean checkingforedit_status;
    @Extra
    String gatewayid;
    @Extra
    String dmid;


    @ViewById
    Toolbar toolbar;
    @ViewById
    RotateLoading rotateloading;
    @ViewById
    SwipeMenuListView swipe_list_view;

    @Bean
    RemarksAdapter remarksAdapter;

    ArrayList<RemarksPojo> remarksPojoArrayList = new ArrayList<>();
    Session session;
    HashMap<String, String> user;

    /**
     * Assigned each time remarksDialog builds a dialog and read when Submit is pressed.
     */
    EditText remarks_edit;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("Remarks");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Log.d("Dm_ArrayList", String.valueOf(activitiesarraylist.size()));
        Log.d("DmList_Position", activitiy_position);
        session = new Session(this);
        user = session.getUserData();
        // The list always holds exactly one row: the owner's name and the remark.
        remarksPojoArrayList.add(new RemarksPojo(owner_name, remarks));
        remarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);
        swipe_list_view.setAdapter(remarksAdapter);
        if (!checkingforedit_status) {
            // No menu creator is set on this path, so no edit or delete actions are offered.
            swipe_list_view.setOnSwipeListener(null);
        } else if (checkingforedit_status) {
            swipe_list_view.setMenuCreator(new SwipeMenus());
            swipe_list_view.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
            swipe_list_view.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // The indices follow the order in which SwipeMenus adds items: 0 is the pencil
                    // (edit), 1 is the trash (delete).
                    switch (index) {
                        case 0:

                            remarksDialog();
                            break;
                        case 1:
                            // Deletion reuses the edit request with an empty remark text.
                            setRemarksDelete(user.get("BUID"), user.get("User_id"), projectid, gatewayid, dmid, activity, "");
                            break;
                    }
                    return false;
                }
            });
        }

        // Replaces the listener set earlier with the same back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Converts density-independent pixels to pixels for the current screen. For example, 70dp at
     * density 2.0 gives 140px, and the cast truncates any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Sends the new remark. On 200 it swaps the single row for the new text, stores the text in
     * the activity list entry and in remarks, and stays on this screen.
     */
    void setRemarksEdit(String BUID, String userid, String projectid, String gatewayid, String dmid, String activityid, final String remarks_text) {
        rotateloading.start();
        RemarksRequest remarksRequest = new RemarksRequest
                (BUID, userid, projectid, gatewayid, dmid, activityid, remarks_text);

        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);
        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    remarksPojoArrayList.clear();
                    // remarks_text is final so the callback can use the submitted text once the
                    // response arrives.
                    remarksPojoArrayList.add(new RemarksPojo(owner_name, remarks_text));
                    remarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);
                    swipe_list_view.setAdapter(remarksAdapter);
                    remarksAdapter.notifyDataSetChanged();
                    // Updates the shared list so the previous screen shows the new remark after
                    // onBackPressed passes the list back.
                    activitiesarraylist.get(Integer.parseInt(activitiy_position)).setRemarks(remarks_text);
                    remarks = remarks_text;
                } else {
                    Toast.makeText(RemarksActivityForActivities.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                // Always true, so a failure always stops the spinner and shows the retry toast.
                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(RemarksActivityForActivities.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Sends an empty remark. On 200 it clears the activity's remark, pushes the list to the
     * previous screen and closes this one.
     */
    void setRemarksDelete(String BUID, String userid, String projectid, String gatewayid, String dmid, String activityid, final String remarks_text) {
        rotateloading.start();
        RemarksRequest remarksRequest = new RemarksRequest
                (BUID, userid, projectid, gatewayid, dmid, activityid, remarks_text);

        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);
        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                rotateloading.stop();
                Log.d("Code", String.valueOf(response.code()));
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    Toast.makeText(RemarksActivityForActivities.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                    activitiesarraylist.get(Integer.parseInt(activitiy_position)).setRemarks("");
                    // Passes the updated list through the static method before finish so the
                    // previous screen reflects the deletion.
                    ProjectExecutionActivitiesActivity.setAdapter(activitiesarraylist);
                    finish();
                } else {
                    Toast.makeText(RemarksActivityForActivities.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(RemarksActivityForActivities.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Builds an edit dialog whose custom view is an input field. Submit sends the field's text
     * through setRemarksEdit, and Cancel only dismisses the dialog.
     */
    void remarksDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(RemarksActivityForActivities.this)
                .title("Remarks")
                .customView(R.layout.edit_text_dialog, true)
                .positiveText("Submit")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The text is read when Submit is pressed, not when the dialog is built.
                        setRemarksEdit(user.get("BUID"), user.get("User_id"), projectid, gatewayid, dmid, activity, remarks_edit.getText().toString());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        // The cast requires the root of edit_text_dialog to be an EditText.
        remarks_edit = (EditText) dialog.getCustomView();
        // Prefilled with the current remark, initially the extra passed in at launch.
        remarks_edit.setText(remarks);
        dialog.show();
    }


    /**
     * Builds the two swipe actions, each 70dp wide with a white 20dp icon: edit first, then
     * delete. The click handler depends on this order.
     */
    public class SwipeMenus implements SwipeMenuCreator {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            openItem.setBackground(R.color.grey_light_4);
            openItem.setWidth(dp2px(70));
            openItem.setIcon(new IconicsDrawable(getBaseContext()).icon(FontAwesome.Icon.faw_pencil).color(Color.WHITE).sizeDp(20));
            menu.addMenuItem(openItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            deleteItem.setBackground(R.color.colorPrimary);
            deleteItem.setWidth(dp2px(70));
            deleteItem.setIcon(new IconicsDrawable(getBaseContext()).icon(FontAwesome.Icon.faw_trash).color(Color.WHITE).sizeDp(20));
            menu.addMenuItem(deleteItem);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs when the toolbar's navigation icon is pressed as well as for the system back key.
        // After the activity is finished, the possibly edited list is passed back to the previous
        // screen.
        super.onBackPressed();
        finish();
        ProjectExecutionActivitiesActivity.setAdapter(activitiesarraylist);
    }

}

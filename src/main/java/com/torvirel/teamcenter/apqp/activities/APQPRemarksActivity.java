/*
 * Shows one task's remark as a single swipeable row, with a pencil action to edit the remark and a
 * trash action to delete it. The remark text, owner, ids, the parent screen's sub-activity list
 * and this task's position in it all arrive as intent extras. An edit posts the new text through
 * SubmitRemarks. On a 200 reply it redraws the row and writes the text into the shared
 * sub-activity object. A delete posts an empty remark through the same endpoint, clears the text
 * in the shared list, redraws the parent screen through APQPSubActivity.setAdapter and closes.
 * Pressing back also redraws the parent, so changes made here appear there.
 */
package com.torvirel.teamcenter.apqp.activities;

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
import com.torvirel.teamcenter.apqp.adapter.APQPRemarksAdapter;
import com.torvirel.teamcenter.apqp.cloud.entities.request.APQPRemarksRequest;
import com.torvirel.teamcenter.apqp.cloud.entities.response.APQPRemarksResponse;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.PartCFT;
import com.torvirel.teamcenter.apqp.cloud.entities.response.subresponse.SubActivitiesList;
import com.torvirel.teamcenter.apqp.retrofit.APQPAppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.RemarksPojo;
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
public class APQPRemarksActivity extends BaseActivity {

    @ViewById
    RotateLoading rotateloading;
    /**
     * subactivity_position arrives as a string and is parsed with Integer.parseInt; it must be a
     * decimal index into subactivityarraylist, or the success handlers throw NumberFormatException
     * or IndexOutOfBoundsException.
     */
    @Extra
    String remarks,owner_name,projectid,partgroupid,partid,taskid,subactivity_position;
    /**
     * The CFT list is not shown here; it is only passed back when the parent screen is redrawn.
     */
    @Extra
    ArrayList<PartCFT>partcftlist;
    /**
     * The parent's sub-activity list; remark changes are written into its element at
     * subactivity_position.
     */
    @Extra
    ArrayList<SubActivitiesList>subactivityarraylist;

    /**
     * Backing list for the swipe view; initViews and every successful edit leave it with exactly
     * one row.
     */
    ArrayList<RemarksPojo> remarksPojoArrayList = new ArrayList<>();

    @Bean
    APQPRemarksAdapter apqpRemarksAdapter;

    @ViewById
    SwipeMenuListView swipe_list_view;

    @ViewById
    Toolbar toolbar;

    Session session;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    /**
     * Points at the edit dialog's text box; it is reassigned each time the dialog opens and is
     * read when Submit is pressed.
     */
    EditText remarks_edit;

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("Remarks");
        setSupportActionBar(toolbar);

        session = new Session(APQPRemarksActivity.this);

        final HashMap<String,String> user = session.getUserData();

        // The single row shows the owner and the remark that came in through the extras.
        remarksPojoArrayList.add(new RemarksPojo(owner_name,remarks));

        apqpRemarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);
        swipe_list_view.setAdapter(apqpRemarksAdapter);
        // Menu item order in SwipeMenus fixes the indexes used below: 0 is the pencil (edit) and 1
        // is the trash (delete).
        swipe_list_view.setMenuCreator(new SwipeMenus());
        swipe_list_view.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        swipe_list_view.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the button's place within the swiped menu; position is not needed
                // because the list only ever has one row.
                switch (index) {
                    case 0:

                        boolean wrapInScrollView = true;

                        MaterialDialog dialog = new MaterialDialog.Builder(APQPRemarksActivity.this)
                                .title("Remarks")
                                .customView(R.layout.edit_text_dialog, wrapInScrollView)
                                .positiveText("Submit")
                                .negativeText("Cancel")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The dialog text is read when Submit is clicked, not when
                                        // the dialog opens. Note that partgroupid is passed into
                                        // the parameter named part_id.
                                        setRemarksEdit(user.get("User_id"), projectid, partgroupid, partid, taskid, remarks_edit.getText().toString());

                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).build();

                        // The cast requires the root of edit_text_dialog to be an EditText; any
                        // other root type throws ClassCastException here.
                        remarks_edit = (EditText) dialog.getCustomView();
                        // Pre-filled from the remarks field, which a successful edit updates, so
                        // reopening the dialog shows the latest saved text.
                        remarks_edit.setText(remarks);

                        dialog.show();

                        break;
                    case 1:
                        // Delete reuses the submit endpoint with an empty remark string.
                        setRemarksDelete(user.get("User_id"), projectid, partgroupid, partid, taskid, "");
                        break;
                }
                // Returning false lets the swipe menu close after the tap.
                return false;
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds two 70dp-wide items for each row; the order of addMenuItem calls defines the click
     * index.
     */
    public class SwipeMenus implements SwipeMenuCreator {

        @Override
        public void create(SwipeMenu menu) {
            // create "open" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item background
            openItem.setBackground(R.color.grey_light_4);
            // set item width
            openItem.setWidth(dp2px(70));
            // set a icon
            openItem.setIcon(new IconicsDrawable(getBaseContext()).
                    icon(FontAwesome.Icon.faw_pencil).
                    color(Color.WHITE).sizeDp(20));
            // add to menu
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            // set item background
            deleteItem.setBackground(R.color.colorPrimary);
            // set item width
            deleteItem.setWidth(dp2px(70));
            // set a icon

            deleteItem.setIcon(new IconicsDrawable(getBaseContext()).
                    icon(FontAwesome.Icon.faw_trash).
                    color(Color.WHITE).sizeDp(20));
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels. For example, 70dp at density 2.0 gives
     * 140px, and the cast drops any fraction.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * remarks is final so the callback can show it and store it after the reply arrives.
     */
    void setRemarksEdit(String userid, String projectid, String part_id,String partid, String taskid, final String remarks) {

        rotateloading.start();

        APQPRemarksRequest apqpRemarksRequest = new APQPRemarksRequest(userid,projectid,part_id,partid,taskid,remarks);
        // Edit and delete hit the same endpoint; only the remark text differs.
        Call<APQPRemarksResponse> call = APQPAppClient.getClient().SubmitRemarks(apqpRemarksRequest);

        call.enqueue(new Callback<APQPRemarksResponse>() {
            @Override
            public void onResponse(Call<APQPRemarksResponse> call, Response<APQPRemarksResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));
                System.out.println("Response first " + new Gson().toJson(response.body()));

                if (String.valueOf(response.code()).equals("200")) {

                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    // Clear-then-add keeps the list at exactly one row holding the newly saved
                    // text.
                    remarksPojoArrayList.clear();
                    remarksPojoArrayList.add(new RemarksPojo(owner_name,remarks));
                    apqpRemarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);
                    swipe_list_view.setAdapter(apqpRemarksAdapter);
                    apqpRemarksAdapter.notifyDataSetChanged();

                    // Writes the new text into the parent's shared object, so the parent list
                    // shows it once it is redrawn on back.
                    subactivityarraylist.get(Integer.parseInt(subactivity_position)).setRemarks(remarks);
                    // The qualified this is required because the remarks parameter shadows the
                    // field.
                    APQPRemarksActivity.this.remarks = remarks;

                } else {
                    Toast.makeText(APQPRemarksActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPRemarksResponse> call, Throwable t) {

                Log.d("Exception", String.valueOf(t.getMessage()));

                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(APQPRemarksActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Unlike an edit, a successful delete leaves this screen instead of redrawing the row here.
     */
    void setRemarksDelete(String userid, String projectid, String part_id,String partid, String taskid, String remarks) {

        rotateloading.start();

        APQPRemarksRequest apqpRemarksRequest = new APQPRemarksRequest(userid,projectid,part_id,partid,taskid,remarks);
        Call<APQPRemarksResponse> call = APQPAppClient.getClient().SubmitRemarks(apqpRemarksRequest);

        call.enqueue(new Callback<APQPRemarksResponse>() {
            @Override
            public void onResponse(Call<APQPRemarksResponse> call, Response<APQPRemarksResponse> response) {

                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));
                System.out.println("Response first " + new Gson().toJson(response.body()));

                if (String.valueOf(response.code()).equals("200")) {

                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    Toast.makeText(APQPRemarksActivity.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();

                    // The shared object is cleared before the parent is redrawn, so the parent
                    // drops the remark.
                    subactivityarraylist.get(Integer.parseInt(subactivity_position)).setRemarks("");

                    // This static call draws into whichever APQPSubActivity instance last set its
                    // static views and adapter.
                    APQPSubActivity.setAdapter(subactivityarraylist,partcftlist);

                    // finish only runs on a 200 reply; on an error code or a failure, the screen
                    // stays open.
                    finish();

                } else {
                    Toast.makeText(APQPRemarksActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<APQPRemarksResponse> call, Throwable t) {

                Log.d("Exception", String.valueOf(t.getMessage()));

                if (t.equals(t)) {
                    rotateloading.stop();
                    Toast.makeText(APQPRemarksActivity.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Redraws the parent list from the shared objects, so an edit made here shows up after
        // returning.
        APQPSubActivity.setAdapter(subactivityarraylist,partcftlist);
    }

}

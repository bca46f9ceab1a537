/*
 * Shows the one remark of a DM entry, passed in as an owner name and text, in a swipe list. When
 * editing is allowed, a left swipe offers edit and delete actions. Edit opens a dialog whose
 * submit sends a RemarksRequest through AppClient. On HTTP 200 it rebuilds the one-row list,
 * writes the text into the Dmlist entry at dmlist_position and keeps it in remarks for the next
 * dialog. Delete sends the same request with an empty remark, clears the entry, hands dmarraylist
 * back to ProjectExecutionDMActivity and closes, as leaving with back also does.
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
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.Dmlist;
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
public class RemarksActivityForDm extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    SwipeMenuListView swipe_list_view;
    @Bean
    RemarksAdapter remarksAdapter;
    @ViewById
    RotateLoading rotateloading;


    /**
     * Built from this activity in initViews; only its user map is read afterwards.
     */
    Session session;
    /**
     * Set each time remarksDialog builds a dialog and read by that dialog's submit callback, so it
     * always points at the latest dialog's field.
     */
    EditText remarks_edit;
    /**
     * user supplies the "BUID" and "User_id" values sent with every edit and delete request.
     */
    HashMap<String, String> user, role_user;
    /**
     * Always holds exactly one entry: one is added in initViews, and a successful edit clears the
     * list before adding the replacement.
     */
    ArrayList<RemarksPojo> remarksPojoArrayList = new ArrayList<>();


    /**
     * When false no swipe menu or click handler is installed, so the remark is read-only.
     */
    @Extra
    boolean checkingforedit_status;
    /**
     * dmlist_position is a decimal index into dmarraylist, parsed with Integer.parseInt when a
     * result is written back; projectid, gatewayid and dmid identify the remark in each request.
     */
    @Extra
    String activity, remarks, owner_name, dmlist_position, projectid, gatewayid, dmid, gatewayname;
    /**
     * Mutated in place by edit and delete and then passed back to ProjectExecutionDMActivity, so
     * the caller sees the changed remark.
     */
    @Extra
    ArrayList<Dmlist> dmarraylist;

    /**
     * Injects this activity's dependencies through the application component.
     */
    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(RemarksActivityForDm.this);

    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("Remarks");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // dmarraylist must be non-null here, since its size is read before anything else uses it.
        Log.d("Dm_ArrayList", String.valueOf(dmarraylist.size()));
        Log.d("DmList_Position", dmlist_position);

        session = new Session(RemarksActivityForDm.this);
        user = session.getUserData();
        role_user = session.getRole();




        // Seeds the list with the remark passed in, giving the single row the screen shows.
        remarksPojoArrayList.add(new RemarksPojo(owner_name, remarks));

        // The adapter gets the list before it is attached to the view.
        remarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);


        swipe_list_view.setAdapter(remarksAdapter);


        if (checkingforedit_status == false) {
            swipe_list_view.setOnSwipeListener(null);

        } else if (checkingforedit_status == true) {
            // SwipeMenus adds the pencil item first and the trash item second, which is what makes
            // index 0 edit and index 1 delete below.
            swipe_list_view.setMenuCreator(new RemarksActivityForDm.SwipeMenus());
            swipe_list_view.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

            swipe_list_view.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0:
                            remarksDialog();
                            break;
                        case 1:
                            // Deleting is saving an empty remark through the same request: the
                            // activity id and the remark text are both "".
                            setRemarksDelete(user.get("BUID"), user.get("User_id"), projectid, gatewayid,
                                    dmid, "", "");
                            break;
                    }

                    // Returning false lets the swipe list close the open menu after the tap.
                    return false;
                }
            });

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Builds two 70dp-wide swipe items, edit then delete, with white icons drawn from the icon
     * font; their order fixes the index seen in onMenuItemClick.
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
            openItem.setIcon(new IconicsDrawable(getBaseContext()).icon(FontAwesome.Icon.faw_pencil).color(Color.WHITE).sizeDp(20));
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
            deleteItem.setIcon(new IconicsDrawable(getBaseContext()).icon(FontAwesome.Icon.faw_trash).color(Color.WHITE).sizeDp(20));
            // add to menu
            menu.addMenuItem(deleteItem);
        }
    }


    /**
     * The dialog is prefilled with the current remark, at first the one passed in the extra.
     */
    void remarksDialog() {
        // The custom view is wrapped in a scroll view. Submit saves the typed text through
        // setRemarksEdit and Cancel only dismisses.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Remarks")

                .customView(R.layout.edit_text_dialog, true)
                .positiveText("Submit")
                .negativeText("Cancel").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


                        setRemarksEdit(user.get("BUID"), user.get("User_id"), projectid, gatewayid,
                                dmid, "", remarks_edit.getText().toString());

                    }

                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();


        // The root of edit_text_dialog must itself be an EditText, or this cast fails with a
        // ClassCastException.
        remarks_edit = (EditText) dialog.getCustomView();

        remarks_edit.setText(remarks);


        dialog.show();
    }

    /**
     * Converts density-independent pixels to pixels with the display metrics, truncating the
     * result; for example 70dp at density 2.0 gives 140px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }


    /**
     * remarks_text is final because the async callback uses it to refresh the list and the entry
     * once the server accepts it.
     */
    void setRemarksEdit(String BUID, String userid,
                        String projectid, String gatewayid, String dmid, String activityid, final String remarks_text) {
        rotateloading.start();

        RemarksRequest remarksRequest = new RemarksRequest(BUID, userid, projectid, gatewayid, dmid, activityid, remarks_text);

        // enqueue runs the request off the main thread, and Retrofit delivers the callback on the
        // main thread, so the views can be touched there.
        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);

        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));
                System.out.println("Response first " + new Gson().toJson(response.body()));


                // Only status 200 counts as success; any other code, 201 included, shows the
                // server's status message instead.
                String responsecode = String.valueOf(response.code());

                if (responsecode.equals("200")) {

                    System.out.println("Response first " + new Gson().toJson(response.body()));


                    // Replaces the shown row with the saved text while keeping the list at one
                    // entry.
                    remarksPojoArrayList.clear();

                    remarksPojoArrayList.add(new RemarksPojo(owner_name, remarks_text));

                    remarksAdapter.Remarks_SubConstructor(remarksPojoArrayList);


                    swipe_list_view.setAdapter(remarksAdapter);
                    remarksAdapter.notifyDataSetChanged();

                    // Writes the new text into the shared entry, so the caller sees it once this
                    // screen closes; a non-numeric dmlist_position throws here.
                    dmarraylist.get(Integer.parseInt(dmlist_position)).setRemarks(remarks_text);
                    // The next edit dialog is prefilled with the saved text rather than the
                    // original extra.
                    remarks = remarks_text;


                } else {
                    Toast.makeText(RemarksActivityForDm.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                // Network or conversion failure: the spinner stops and a retry message is shown,
                // with nothing changed locally.
                rotateloading.stop();
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {

                    Toast.makeText(RemarksActivityForDm.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Same endpoint and request shape as setRemarksEdit; the caller passes "" as the remark.
     */
    void setRemarksDelete(String BUID, String userid,
                          String projectid, String gatewayid, String dmid, String activityid, final String remarks_text) {
        rotateloading.start();

        RemarksRequest remarksRequest = new RemarksRequest(BUID, userid, projectid, gatewayid, dmid, activityid, remarks_text);

        Call<RemarksResponse> call = AppClient.getClient().Remarks(remarksRequest);

        call.enqueue(new Callback<RemarksResponse>() {
            @Override
            public void onResponse(Call<RemarksResponse> call, Response<RemarksResponse> response) {
                rotateloading.stop();

                Log.d("Code", String.valueOf(response.code()));
                System.out.println("Response first " + new Gson().toJson(response.body()));


                String responsecode = String.valueOf(response.code());

                if (responsecode.equals("200")) {

                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    Toast.makeText(RemarksActivityForDm.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();

                    // Clears the remark on the shared entry, then refreshes the caller's list
                    // directly, because finish() here does not run onBackPressed.
                    dmarraylist.get(Integer.parseInt(dmlist_position)).setRemarks("");


                    ProjectExecutionDMActivity.setAdapter_RefreshRemarks(dmarraylist);
                    RemarksActivityForDm.this.finish();


                } else {
                    Toast.makeText(RemarksActivityForDm.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemarksResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {

                    rotateloading.stop();
                    Toast.makeText(RemarksActivityForDm.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Hands the list back on every back press, so a successful edit already stored in dmarraylist
     * reaches the caller's adapter even without a delete.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ProjectExecutionDMActivity.setAdapter_RefreshRemarks(dmarraylist);
    }
}

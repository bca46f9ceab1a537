/*
 * Shows a five-tab editor for one risk and saves it to the server. onCreate reads the signed-in
 * user and the Risk passed in the intent, and builds the tabs. It starts the asynchronous CFT
 * lookup, which fills cftFunctionList, and hands that same list object to TabAdapter. On the tick
 * action, onOptionsItemSelected checks the required text fields and reads every tab's views
 * through the fragments' static fields into an EditRiskRequest. editRisk then posts that request.
 * While either network call runs, the spinner shows and the window ignores touches; each callback
 * undoes both.
 */
package com.torvirel.phase2.risk_management.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.adapters.TabAdapter;
import com.torvirel.phase2.risk_management.entities.request.EditRiskRequest;
import com.torvirel.phase2.risk_management.entities.response.EditRiskResponse;
import com.torvirel.phase2.risk_management.entities.response.Risk;
import com.torvirel.phase2.risk_management.fragments.AnalysisFragment;
import com.torvirel.phase2.risk_management.fragments.IdentificationFragment;
import com.torvirel.phase2.risk_management.fragments.RiskControlFragment;
import com.torvirel.phase2.risk_management.fragments.RiskResponseFragment;
import com.torvirel.phase2.risk_management.fragments.RiskReviewLevelFragment;
import com.torvirel.phase2.risk_management.retrofit.AppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.cloud.entities.request.CftRequest;
import com.torvirel.teamcenter.dm.cloud.entities.response.CftResponse;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFT;
import com.torvirel.teamcenter.dm.cloud.entities.response.subresponse.CFTFunction;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EditRisk extends BaseActivity {

    Toolbar toolbar;
    TabLayout tabs;
    ViewPager viewpager;
    RotateLoading rotateloading;
    /**
     * Comes from the "Risk Details" extra and supplies the item id on save; if the extra is absent
     * this is null, and the save throws inside the try, so it ends in the generic failure toast.
     */
    Risk risk;
    Session session;
    /**
     * Session user data; its "User_id" entry is sent both in the CFT request and as the editing
     * user on save.
     */
    HashMap<String, String> user;
    LinearLayout edit_risk_layout;
    List<CFT> cft_list;
    /**
     * HTTP status of the latest CFT response as text, written by getCFTList's callback; it stays
     * null until the first response arrives and is shared across instances because it is static.
     */
    public static String cft_response_code = null;
    /**
     * Start empty and are rewritten only when one of the two radio buttons is checked, so with
     * neither checked a save sends the values of this instance's previous attempt, or empty
     * strings on the first.
     */
    String approved_string = "", rejected_string = "";
    /**
     * Created once and passed to TabAdapter before any CFT data exists; getCFTList later appends
     * to this same object rather than replacing it.
     */
    List<CFTFunction> cftFunctionList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_risk);

        // The session has to be read before getCFTList, which needs the "User_id" entry.
        session = new Session(this);
        user = session.getUserData();
        // Views are looked up first because set() and Tab() use the toolbar, tabs and pager.
        init_view();
        set();
        Tab();
        risk = (Risk) getIntent().getSerializableExtra("Risk Details");
        // Asynchronous: it returns at once, so the adapter below is built while cftFunctionList is
        // still empty.
        getCFTList("AD", user.get("User_id"), RiskList.project_id);

        // Tab() has just added five tabs, so the adapter is created with a count of 5.
        TabAdapter documents_tabs_adapter = new TabAdapter(getSupportFragmentManager(), tabs.getTabCount(), risk, cftFunctionList);
        viewpager.setAdapter(documents_tabs_adapter);
        // All five tabs are built now, so the save reads this risk's views even from unopened tabs.
        viewpager.setOffscreenPageLimit(tabs.getTabCount() - 1);
    }

    void init_view() {
        toolbar = findViewById(R.id.toolbar);
        tabs = findViewById(R.id.tabs);
        viewpager = findViewById(R.id.viewpager);
        rotateloading = findViewById(R.id.rotateloading);
        edit_risk_layout = findViewById(R.id.edit_risk_layout);
    }

    void set() {
        toolbar.setTitle("Edit Risk");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Adds the five tab labels in the same order the save reads the fragments. It links the tabs
     * and pager both ways: swiping moves the tab indicator, and tapping a tab moves the pager.
     */
    void Tab() {
        tabs.addTab(tabs.newTab().setText("Identification"));
        tabs.addTab(tabs.newTab().setText("Analysis"));
        tabs.addTab(tabs.newTab().setText("Risk Response"));
        tabs.addTab(tabs.newTab().setText("Risk Review Level"));
        tabs.addTab(tabs.newTab().setText("Risk Control"));
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_risk_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the tick item is handled here; every item, including tick, still goes on to the
        // superclass at the end.
        switch (item.getItemId()) {
            case R.id.tick:
                try {
                    // Checks run in order and the first empty field wins. For example, a filled
                    // statement with an empty threshold shows only "Please fill risk threshold"
                    // and sends nothing. Only these six text fields are required; spinners and the
                    // other fields are not checked.
                    if (IdentificationFragment.risk_statement_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill risk statement", Toast.LENGTH_SHORT).show();
                    } else if (IdentificationFragment.risk_threshold_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill risk threshold", Toast.LENGTH_SHORT).show();
                    } else if (IdentificationFragment.risk_rootcause_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill risk rootcause", Toast.LENGTH_SHORT).show();
                    } else if (IdentificationFragment.risk_trigger_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill risk trigger", Toast.LENGTH_SHORT).show();
                    } else if (RiskResponseFragment.contingeny_plan_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill contingency plan", Toast.LENGTH_SHORT).show();
                    } else if (RiskResponseFragment.fall_back_plan_edit.getText().toString().equals("")) {
                        Toast.makeText(this, "Please fill fall back plan", Toast.LENGTH_SHORT).show();
                    } else {
                        EditRiskRequest editRiskRequest = new EditRiskRequest();

                        editRiskRequest.setUserid(user.get("User_id"));
                        editRiskRequest.setItemId(risk.getItemId());

                        //Identification
                        editRiskRequest.setE2Gateway(IdentificationFragment.gateway_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RiskStatement(IdentificationFragment.risk_statement_edit.getText().toString());
                        editRiskRequest.setE2RiskCategory(IdentificationFragment.category_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RiskSubCategory(IdentificationFragment.sub_category_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RiskRootCause(IdentificationFragment.risk_rootcause_edit.getText().toString());
                        editRiskRequest.setE2RiskTrigger(IdentificationFragment.risk_trigger_edit.getText().toString());
                        editRiskRequest.setE2RiskThreshold(IdentificationFragment.risk_threshold_edit.getText().toString());

                        //Analysis
                        editRiskRequest.setE2RiskProbability(AnalysisFragment.probability_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RiskImpact(AnalysisFragment.impact_spinner.getSelectedItem().toString());
                        // Taken as it stands from AnalysisFragment's static field, not recomputed
                        // from the probability and impact chosen above.
                        editRiskRequest.setE2RiskRank(AnalysisFragment.risk_rank);
                        editRiskRequest.setE2RiskImpactScope(AnalysisFragment.scope_edit.getText().toString());
                        editRiskRequest.setE2RiskImpactSch(AnalysisFragment.schedule_edit.getText().toString());
                        editRiskRequest.setE2RiskImpactCost(AnalysisFragment.cost_edit.getText().toString());
                        editRiskRequest.setE2RiskImpactQuality(AnalysisFragment.quality_edit.getText().toString());
                        editRiskRequest.setE2RiskImpactResources(AnalysisFragment.resource_edit.getText().toString());
                        editRiskRequest.setE2RiskImpactBusiness(AnalysisFragment.business_edit.getText().toString());

                        //Risk Response
                        editRiskRequest.setE2ResponseStrategy(RiskResponseFragment.response_strategy_apinner.getSelectedItem().toString());
                        editRiskRequest.setE2RiskContingencyPlan(RiskResponseFragment.contingeny_plan_edit.getText().toString());
                        editRiskRequest.setE2RiskFallBackPlan(RiskResponseFragment.fall_back_plan_edit.getText().toString());

                        //Review Level
                        editRiskRequest.setE2ReviewLvl1B(RiskReviewLevelFragment.pl_review_str);
                        editRiskRequest.setE2ReviewLvl2B(RiskReviewLevelFragment.po_review_str);
                        editRiskRequest.setE2ReviewLvl3B(RiskReviewLevelFragment.head_pd_review_str);
                        editRiskRequest.setE2ReviewLvl4B(RiskReviewLevelFragment.apc_review_str);
                        editRiskRequest.setE2ReviewLvl1Remarks(RiskReviewLevelFragment.pl_review_edit.getText().toString());
                        editRiskRequest.setE2ReviewLvl2Remarks(RiskReviewLevelFragment.po_review_edit.getText().toString());
                        editRiskRequest.setE2ReviewLvl3Remarks(RiskReviewLevelFragment.head_pd_review_edit.getText().toString());
                        editRiskRequest.setE2ReviewLvl4Remarks(RiskReviewLevelFragment.apc_review_edit.getText().toString());

                        //Risk Control
                        editRiskRequest.setE2RiskStartDate(RiskControlFragment.start_date_edittext.getText().toString());
                        editRiskRequest.setE2RiskDueDate(RiskControlFragment.end_date_edittext.getText().toString());
                        editRiskRequest.setE2RiskTrackingSchedule(RiskControlFragment.tracking_schedule_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2PMRemarks(RiskControlFragment.pm_remarks_edit.getText().toString());
                        editRiskRequest.setE2RiskController(RiskControlFragment.risk_controller_edit.getText().toString());
                        editRiskRequest.setE2RiskManager(RiskControlFragment.risk_manager_edit.getText().toString());
                        editRiskRequest.setE2RevisedRiskProbability(RiskControlFragment.revised_risk_probability_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RevisedRiskImpact(RiskControlFragment.revised_risk_impact_spinner.getSelectedItem().toString());
                        editRiskRequest.setE2RevisedRiskRank(RiskControlFragment.revised_risk_rank_text.getText().toString());

                        // Approved takes priority if both are somehow checked; the two strings are
                        // always sent as a complementary pair once either button has been checked.
                        if (RiskControlFragment.approved_radio_button.isChecked()) {
                            approved_string = "true";
                            rejected_string = "false";
                        } else if (RiskControlFragment.rejected_radio_button.isChecked()) {
                            approved_string = "false";
                            rejected_string = "true";
                        }

                        editRiskRequest.setE2RiskApprLead(approved_string);
                        editRiskRequest.setE2RiskRejeLead(rejected_string);
                        editRiskRequest.setE2RiskStatus(RiskControlFragment.risk_status_spinner.getSelectedItem().toString());

                        editRisk(editRiskRequest);
                    }
                } catch (Exception e) {
                    // Any exception while reading views or building the request ends here, so a
                    // partly filled request is never sent.
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save risk, please check all fields", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the keyboard and shows the spinner. It then blocks touches so the form can't be edited
     * or resubmitted while the request is in flight, and posts the request with the
     * risk-management client.
     */
    void editRisk(EditRiskRequest editRiskRequest) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow receives a null token when nothing has focus, so no focused view
        // is dereferenced.
        inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        rotateloading.start();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Call<EditRiskResponse> call = com.torvirel.phase2.risk_management.retrofit.AppClient.getClient().editRisk(editRiskRequest);
        call.enqueue(new retrofit2.Callback<EditRiskResponse>() {
            @Override
            public void onResponse(Call<EditRiskResponse> call, Response<EditRiskResponse> response) {
                Log.d("Code", String.valueOf(response.code()));
                rotateloading.stop();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Only status 200 counts as success; any other status just restores the UI, with
                // no message to the user.
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    // The toast text is the server's success field.
                    Toast.makeText(EditRisk.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();
                    Intent in = new Intent();
                    // Result code 4 tells the calling screen that the risk was saved.
                    setResult(4, in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
            }

            @Override
            public void onFailure(Call<EditRiskResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                rotateloading.stop();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (t.equals(t)) {
                    Toast.makeText(EditRisk.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Fetches the CFT tree from the teamcenter client rather than the risk-management one, while
     * the spinner and touch lock are active. Only CFT functions that list at least one user are
     * appended to cftFunctionList.
     */
    public void getCFTList(String BUID, String userid, String projectid) {
        rotateloading.start();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        CftRequest cftRequest = new CftRequest(BUID, userid, projectid);
        retrofit2.Call<CftResponse> call = com.torvirel.teamcenter.dm.retrofit.AppClient.getClient().CFTList(cftRequest);
        call.enqueue(new retrofit2.Callback<CftResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CftResponse> call, retrofit2.Response<CftResponse> response) {
                rotateloading.stop();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Stored in the static field so other code can tell whether the CFT lookup
                // succeeded.
                cft_response_code = String.valueOf(response.code());
                Log.d("Code", cft_response_code);
                if (cft_response_code.equals("200")) {
                    cft_list = response.body().getCFT();
                    System.out.println("Response first " + new Gson().toJson(response.body()));
                    // For example, a CFT with three functions, one of which has an empty
                    // user-details list, adds two entries. Calling this again would append
                    // duplicates, because the list is never cleared.
                    for(int i=0;i<cft_list.size();i++)
                        for(int j=0; j<cft_list.get(i).getCFTFunctions().size(); j++) {
                            if(cft_list.get(i).getCFTFunctions().get(j).getCFTUserDetails().size()>0)
                                cftFunctionList.add(cft_list.get(i).getCFTFunctions().get(j));
                        }
                } else {
                    // Non-200 replies show the HTTP reason phrase; cftFunctionList stays as it
                    // was.
                    Toast.makeText(EditRisk.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CftResponse> call, Throwable t) {
                Log.d("Exception", String.valueOf(t.getMessage()));
                if (t.equals(t)) {
                    rotateloading.stop();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Toast.makeText(EditRisk.this, "Server Problem, Try Again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}

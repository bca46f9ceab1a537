/*
 * Shows a form for recording a project risk and sends it to the server. onCreate loads the
 * logged-in user from the session. init_view then binds the views, and set fills the spinners from
 * fixed in-memory lists, so init_view must run before set. A listener on the category spinner
 * swaps in the matching sub-category list each time a category is chosen. Pressing the toolbar
 * tick checks each field in turn, derives a risk rank from probability and impact, and copies
 * everything into a CreateRiskRequest. CreateList posts that request asynchronously through
 * Retrofit, and a 200 reply closes the screen with result code 6.
 */
package com.torvirel.phase2.risk_management.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.phase2.risk_management.entities.request.CreateRiskRequest;
import com.torvirel.phase2.risk_management.entities.response.CreateRiskResponse;
import com.torvirel.phase2.risk_management.retrofit.AppClient;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.victor.loading.rotate.RotateLoading;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateRisk extends BaseActivity  {

    Toolbar toolbar;
    Session session;
    RotateLoading rotateloading;
    /**
     * Map of the session user's data, null until onCreate fills it; submit reads its "User_id" and
     * "user_group" keys.
     */
    HashMap<String, String> user = null;

    /**
     * Option lists for the spinners. Every list except the three sub-category lists begins with a
     * placeholder entry, and the submit checks compare against that placeholder by exact text.
     */
    ArrayList<String> gateway_list,category_list,pr_sub_category_list,tp_sub_category_list,er_sub_category_list,probability_list,impact_list,response_starategy_list;

    MaterialSpinner gateway_spinner,category_spinner,sub_category_spinner,probability_spinner,impact_spinner,response_strategy_apinner;
    EditText risk_statement_edit,risk_threshold_edit,risk_rootcause_edit,risk_trigger_edit,contingeny_plan_edit,fall_back_plan_edit;

    /**
     * Rank computed at submit from probability and impact. It lives in a field, but each submit
     * that passes the checks assigns it again, because the matrix below covers all 25 probability
     * and impact pairs.
     */
    String risk_rank =null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_risk);

        session = new Session(this);
        user = session.getUserData();

        init_view();
        set();
    }

    /**
     * Looks up every view once; the other methods use these fields without finding the views
     * again, so this has to run before set.
     */
    void init_view()
    {
        toolbar = findViewById(R.id.toolbar);
        gateway_spinner = findViewById(R.id.gateway_spinner);
        category_spinner = findViewById(R.id.category_spinner);
        sub_category_spinner = findViewById(R.id.sub_category_spinner);
        probability_spinner = findViewById(R.id.risk_probability_spinner);
        impact_spinner = findViewById(R.id.risk_impact_spinner);
        response_strategy_apinner = findViewById(R.id.response_strategy_spinner);
        rotateloading = findViewById(R.id.rotateloading);
        risk_statement_edit = findViewById(R.id.risk_statement_edit);
        risk_threshold_edit = findViewById(R.id.risk_threshold_edit);
        risk_rootcause_edit = findViewById(R.id.risk_rootcause_edit);
        risk_trigger_edit = findViewById(R.id.risk_trigger_edit);
        contingeny_plan_edit = findViewById(R.id.contingeny_plan_edit);
        fall_back_plan_edit = findViewById(R.id.fall_back_plan_edit);

    }

    /**
     * Configures the toolbar, builds every option list and attaches an adapter to each spinner.
     * The sub-category spinner gets no adapter here; only the category listener gives it one.
     */
    void  set()
    {
        toolbar.setTitle("Create Risk");
        setSupportActionBar(toolbar);
        // setSupportActionBar must come first, because it makes the toolbar the action bar on
        // which the up arrow is enabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through onBackPressed, so it gets the same slide-out animation as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Gateway entries are sent as the gateway value exactly as shown; the first entry is the
        // placeholder that submit rejects.
        gateway_list = new ArrayList<>();
        gateway_list.add("Select gateway");
        gateway_list.add("KO");
        gateway_list.add("SI");
        gateway_list.add("CV");
        gateway_list.add("PA");
        gateway_list.add("VV");
        gateway_list.add("PC");
        gateway_list.add("PR");
        gateway_list.add("PP");
        gateway_list.add("SO");
        gateway_list.add("SOP");
        gateway_list.add("SO-JOB1");
        gateway_list.add("SOS");
        gateway_list.add("FS");

        // Category labels are matched by exact text in the listener below and are also sent as
        // they are. Renaming a label means changing it in both places, or its sub-category list
        // will no longer load.
        category_list = new ArrayList<>();
        category_list.add("Select category");
        category_list.add("Program Risk (PR)");
        category_list.add("Technical and performance Risk (TP)");
        category_list.add("External Risk (ER)");

        // Sub-category lists have no placeholder entry, and the sub-category field is never
        // checked on submit; whatever entry is showing gets sent.
        pr_sub_category_list = new ArrayList<>();
        pr_sub_category_list.add("Time/Schedule (TI)");
        pr_sub_category_list.add("Cost (CT)");
        pr_sub_category_list.add("Weight (WT)");
        pr_sub_category_list.add("Quality (QU)");
        pr_sub_category_list.add("Scope (SC)");
        pr_sub_category_list.add("Resource (RE)");
        pr_sub_category_list.add("Management Decisions (MD)");
        pr_sub_category_list.add("Business");
        pr_sub_category_list.add("Manufacturing");

        tp_sub_category_list = new ArrayList<>();
        tp_sub_category_list.add("Engineering (ER)");
        tp_sub_category_list.add("FI Targets (FI)");
        tp_sub_category_list.add("Process (PR)");
        tp_sub_category_list.add("Styling (Sty)");
        tp_sub_category_list.add("Validation Concerns");
        tp_sub_category_list.add("Performance");
        tp_sub_category_list.add("Reliability");
        tp_sub_category_list.add("Technical");

        er_sub_category_list = new ArrayList<>();
        er_sub_category_list.add("Environmental (EN)");
        er_sub_category_list.add("Regulatory/Legal (RE)");
        er_sub_category_list.add("Competition (CO)");
        er_sub_category_list.add("Change in volumes (VO)");
        er_sub_category_list.add("Tax Changes (TX)");
        er_sub_category_list.add("Supplies (SU)");
        er_sub_category_list.add("Benchmark Vehicle");
        er_sub_category_list.add("Manufacturing");
        er_sub_category_list.add("Jury Evaluation");
        er_sub_category_list.add("Dealership");

        // Probability and impact labels must stay spelled as in the rank matrix in
        // onOptionsItemSelected. That matrix compares them ignoring case, so only the letters
        // matter, not their case.
        probability_list = new ArrayList<>();
        probability_list.add("Select probablity");
        probability_list.add("Very Low");
        probability_list.add("Low");
        probability_list.add("Medium");
        probability_list.add("High");
        probability_list.add("Very High");

        impact_list = new ArrayList<>();
        impact_list.add("Select impact");
        impact_list.add("Very Low");
        impact_list.add("Low");
        impact_list.add("Medium");
        impact_list.add("High");
        impact_list.add("Very High");

        // Response strategy entries are sent as shown once the placeholder has been replaced.
        response_starategy_list = new ArrayList<>();
        response_starategy_list.add("Select response strategy");
        response_starategy_list.add("Accept");
        response_starategy_list.add("Transfer");
        response_starategy_list.add("Mitigate");
        response_starategy_list.add("Avoid");


        // One adapter per spinner, each using the platform's plain item layout and drop-down
        // layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gateway_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gateway_spinner.setAdapter(adapter);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, category_list);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category_spinner.setAdapter(adapter1);

        // Builds a new sub-category adapter each time a category is chosen. The placeholder
        // category matches no branch, so the sub-category spinner keeps whatever list it already
        // had.
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Example: choosing "External Risk (ER)" installs the ten ER entries, from
                // "Environmental (EN)" to "Dealership".
                if (category_spinner.getSelectedItem().toString().equals("Program Risk (PR)")) {
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(CreateRisk.this, android.R.layout.simple_spinner_item, pr_sub_category_list);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(adapter2);
                } else if (category_spinner.getSelectedItem().toString().equals("Technical and performance Risk (TP)")) {
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(CreateRisk.this, android.R.layout.simple_spinner_item, tp_sub_category_list);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(adapter2);
                } else if (category_spinner.getSelectedItem().toString().equals("External Risk (ER)")) {
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(CreateRisk.this, android.R.layout.simple_spinner_item, er_sub_category_list);
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    sub_category_spinner.setAdapter(adapter2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, probability_list);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        probability_spinner.setAdapter(adapter3);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impact_list);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        impact_spinner.setAdapter(adapter4);

        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, response_starategy_list);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        response_strategy_apinner.setAdapter(adapter5);

        // A MaterialSpinner shows its hint at position 0; each list starts at its own first
        // entry, the placeholder that the checks on submit look for.
        gateway_spinner.setSelection(1);
        category_spinner.setSelection(1);
        probability_spinner.setSelection(1);
        impact_spinner.setSelection(1);
        response_strategy_apinner.setSelection(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_risk_menu,menu);
        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.tick:

                // The checks run in form order and stop at the first failure, showing one toast.
                // The request is built only when every check passes. Text fields fail only when
                // exactly empty, so a field holding only spaces passes.
                if(gateway_spinner.getSelectedItem().toString().equals("Select gateway"))
                {
                    Toast.makeText(CreateRisk.this, "Please select gateway", Toast.LENGTH_SHORT).show();
                }
                else if (risk_statement_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill risk statement", Toast.LENGTH_SHORT).show();
                }
                else if (category_spinner.getSelectedItem().toString().equals("Select category"))
                {
                    Toast.makeText(CreateRisk.this, "Please Select category", Toast.LENGTH_SHORT).show();
                }
                else if (risk_threshold_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill risk threshold", Toast.LENGTH_SHORT).show();
                }
                else if (risk_rootcause_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill risk rootcause", Toast.LENGTH_SHORT).show();
                }
                else if (risk_trigger_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill risk trigger", Toast.LENGTH_SHORT).show();
                }
                else if (probability_spinner.getSelectedItem().toString().equals("Select probablity"))
                {
                    Toast.makeText(CreateRisk.this, "Please Select probablity", Toast.LENGTH_SHORT).show();
                }
                else if (impact_spinner.getSelectedItem().toString().equals("Select impact"))
                {
                    Toast.makeText(CreateRisk.this, "Please Select impact", Toast.LENGTH_SHORT).show();
                }
                else if (response_strategy_apinner.getSelectedItem().toString().equals("Select response strategy"))
                {
                    Toast.makeText(CreateRisk.this, "Please Select response strategy", Toast.LENGTH_SHORT).show();
                }
                else if (contingeny_plan_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill contingency plan", Toast.LENGTH_SHORT).show();
                }
                else if (fall_back_plan_edit.getText().toString().equals(""))
                {
                    Toast.makeText(CreateRisk.this, "Please fill fall back plan", Toast.LENGTH_SHORT).show();
                }

                else
                {
                    // Risk rank is derived from the probability / impact matrix
                    if(probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low"))
                    {
                        if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low")||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium"))
                        {
                            risk_rank = "Low";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High"))
                        {
                            risk_rank = "Medium";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                        {
                            risk_rank = "High";
                        }
                    }
                    else if(probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Low"))
                    {
                        if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low"))
                        {
                            risk_rank = "Low";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High"))
                        {
                            risk_rank = "Medium";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                        {
                            risk_rank = "High";
                        }
                    }
                    else if(probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium"))
                    {
                        if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low"))
                        {
                            risk_rank = "Low";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium"))
                        {
                            risk_rank = "Medium";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                        {
                            risk_rank = "High";
                        }
                    }
                    else if(probability_spinner.getSelectedItem().toString().equalsIgnoreCase("High"))
                    {
                        if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low"))
                        {
                            risk_rank = "Low";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low"))
                        {
                            risk_rank = "Medium";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                        {
                            risk_rank = "High";
                        }
                    }
                    else if(probability_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                    {
                        if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very Low") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Low"))
                        {
                            risk_rank = "Medium";
                        }
                        else if(impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Medium") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("High") ||
                                impact_spinner.getSelectedItem().toString().equalsIgnoreCase("Very High"))
                        {
                            risk_rank = "High";
                        }
                    }

                    // Every field is copied as displayed text. By this point the sub-category
                    // spinner holds a list, because a real category was required above and
                    // selecting it installed one.
                    CreateRiskRequest createRiskRequest = new CreateRiskRequest();

                    // The same session user id fills both the requesting user and the owning user,
                    // and the user's group is sent as the risk source.
                    createRiskRequest.setUserid(user.get("User_id"));
                    // The project id is read from a static field of RiskList, not from this
                    // activity's Intent.
                    createRiskRequest.setE2Project(RiskList.project_id);
                    createRiskRequest.setE2Gateway(gateway_spinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskStatement(risk_statement_edit.getText().toString());
                    createRiskRequest.setE2RiskCategory(category_spinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskSubCategory(sub_category_spinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskRootCause(risk_rootcause_edit.getText().toString());
                    createRiskRequest.setE2RiskTrigger(risk_trigger_edit.getText().toString());
                    createRiskRequest.setE2RiskThreshold(risk_threshold_edit.getText().toString());
                    createRiskRequest.setE2RiskProbability(probability_spinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskImpact(impact_spinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskRank(risk_rank);
                    createRiskRequest.setE2ResponseStrategy(response_strategy_apinner.getSelectedItem().toString());
                    createRiskRequest.setE2RiskContingencyPlan(contingeny_plan_edit.getText().toString());
                    createRiskRequest.setE2RiskFallBackPlan(fall_back_plan_edit.getText().toString());
                    createRiskRequest.setE2RiskSource(user.get("user_group"));
                    createRiskRequest.setOwningUser(user.get("User_id"));

                    // Sending is asynchronous: this call returns at once, and the outcome is
                    // handled in CreateList's callback.
                    CreateList(createRiskRequest);

                }

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the loading animation, then enqueues the save call so the request does not block the
     * caller. Both callbacks stop the animation before doing anything else.
     */
    void CreateList(CreateRiskRequest createRiskRequest) {

        rotateloading.start();

        Call<CreateRiskResponse> call = AppClient.getClient().saveCreate(createRiskRequest);

        call.enqueue(new retrofit2.Callback<CreateRiskResponse>() {
            @Override
            public void onResponse(Call<CreateRiskResponse> call, Response<CreateRiskResponse> response) {
                Log.d("Code", String.valueOf(response.code()));
                rotateloading.stop();
                // Only an exact 200 counts as success. Any other status, including other 2xx
                // codes, shows the HTTP reason phrase and leaves the form open with its input
                // intact.
                if (String.valueOf(response.code()).equals("200")) {
                    System.out.println("Response first " + new Gson().toJson(response.body()));

                    // The toast text is the success string from the response body.
                    Toast.makeText(CreateRisk.this, response.body().getSuccess(), Toast.LENGTH_SHORT).show();

                    // Result code 6 is returned to the launching activity together with an empty
                    // Intent. finish then closes this screen with the same slide animation that
                    // back uses.
                    Intent in = new Intent();
                    setResult(6, in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

                } else {
                    Toast.makeText(CreateRisk.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CreateRiskResponse> call, Throwable t) {
                // Network and conversion errors end up here. The exception text only goes to the
                // log; the user sees the generic server-error string resource.
                Log.d("Exception", String.valueOf(t.getMessage()));
                rotateloading.stop();
                if (t.equals(t)) {
                    Toast.makeText(CreateRisk.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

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

/*
 * Shows the contract employees of one holiday-permit task, taken from the static
 * holiday_contract_models list, which must be assigned before the activity starts. When it is
 * null, the activity opens the holiday list and finishes instead. Back and the toolbar arrow both
 * restart the holiday details screen as a new task.
 */
package com.torvirel.holiday_permit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.torvirel.holiday_permit.Adapter.Contract_Employee_List_Adapter;
import com.torvirel.holiday_permit.Model.Holiday_Contract_Model;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

public class Activiy_Contract_Details extends AppCompatActivity {
    Contract_Employee_List_Adapter employee_list_adapter;
    /**
     * Static state set outside this class and never cleared here, so it still holds the last
     * assigned list on later visits.
     */
    public static ArrayList<Holiday_Contract_Model> holiday_contract_models;
    ListView listView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_employee_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Contract Employee Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView = findViewById(R.id.employeeList);
        if (holiday_contract_models == null) {
            startActivity(new Intent(this, Activity_Holiday_list.class));
            finish();
            // The return skips adapter setup, which would otherwise receive a null list.
            return;
        }
        try {
            employee_list_adapter = new Contract_Employee_List_Adapter(holiday_contract_models, getApplicationContext());
            listView.setAdapter(employee_list_adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // The flags clear the task, so back restarts the details screen instead of resuming an
        // earlier instance.
        Intent intent = new Intent(this, Activity_Holiday_Details.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}

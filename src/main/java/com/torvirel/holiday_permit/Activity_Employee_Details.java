/*
 * Lists the employees of one holiday permit request. The list arrives through the static
 * holiday_employee_models, which Activity_Holiday_Details sets just before starting this screen,
 * rather than through the intent. Without it the screen goes straight to the holiday list; with it
 * an Employee_List_Adapter fills the ListView. Back and the toolbar's up arrow both reopen
 * Activity_Holiday_Details as a fresh task.
 */
package com.torvirel.holiday_permit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.torvirel.holiday_permit.Adapter.Employee_List_Adapter;
import com.torvirel.holiday_permit.Model.Holiday_Employee_Model;
import com.torvirel.pdconnect.R;

import java.util.ArrayList;

public class Activity_Employee_Details extends AppCompatActivity {

    Employee_List_Adapter employee_list_adapter;
    ListView listView;
    /**
     * Static handoff that lives only as long as the process, so it can be null when the activity
     * is recreated after a restart.
     */
    public static ArrayList<Holiday_Employee_Model> holiday_employee_models;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_employee_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Employee Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        listView = findViewById(R.id.employeeList);
        // Redirects to the holiday list and finishes, so nothing below runs without data.
        if (holiday_employee_models == null) {
            startActivity(new Intent(this, Activity_Holiday_list.class));
            finish();
            return;
        }

        try {
            // An adapter failure is only logged, leaving the list empty.
            employee_list_adapter = new Employee_List_Adapter(holiday_employee_models, getApplicationContext());
            listView.setAdapter(employee_list_adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Activity_Employee_Details.this, Activity_Holiday_Details.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }
}

package com.torvirel.TravelRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torvirel.pdconnect.R;

/**
 * Sign-in for the travel module, opened when the gateway refuses the stored credentials. The
 * entered token number and password are checked by EmployeeDetails, whose NTLM call fails with
 * "invalid user name or password" for wrong ones; on success it stores the employee details and
 * opens the travel front page.
 */
public class LoginPageActivity extends AppCompatActivity {

    EditText userName;
    EditText password;
    Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);

        userName = findViewById(R.id.login_username);
        password = findViewById(R.id.login_password);
        login = findViewById(R.id.login_button);

        // The token number of the last session, so usually only the password has to be typed.
        SharedPreferences employeeDetails = getSharedPreferences("EmployeeDetails", Context.MODE_PRIVATE);
        userName.setText(employeeDetails.getString("UM_TOKEN_NO", ""));

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user = userName.getText().toString().trim();
                String pass = password.getText().toString();
                if (user.isEmpty()) {
                    userName.setError("Enter Token Number");
                } else if (pass.isEmpty()) {
                    password.setError("Enter Password");
                } else {
                    // FrontPageActivity copies "MyPref" user/pass into "EmployeeDetails" when it
                    // opens, so the new credentials go there too; otherwise the refused ones
                    // would come back.
                    SharedPreferences.Editor editor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
                    editor.putString("user", user);
                    editor.putString("pass", pass);
                    editor.apply();
                    new EmployeeDetails(user, pass, LoginPageActivity.this);
                }
            }
        });
    }
}

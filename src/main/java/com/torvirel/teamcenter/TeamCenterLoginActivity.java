/*
 * Signs a user in: an empty username or password is rejected with a toast, otherwise a login
 * request is sent through AppClient with a fixed device token, "Android", the OS release and the
 * screen size as "widthxheight". On HTTP 200 the returned identity is stored in Session, the home
 * screen opens and this screen finishes; other statuses toast the server message, and transport
 * failures toast a server-error string. initViews creates the session and measures the display, so
 * it has to run before a sign-in click.
 */
package com.torvirel.teamcenter;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.pdconnect.R;
import com.torvirel.teamcenter.dm.SessionManager.Session;
import com.torvirel.teamcenter.dm.retrofit.AppClient;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.victor.loading.rotate.RotateLoading;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;

@EActivity(R.layout.team_center_login)
public class TeamCenterLoginActivity extends BaseActivity {

    @NotEmpty
    @ViewById
    EditText etxt_username;

    @NotEmpty
    @ViewById
    EditText etxt_password;

    @ViewById
    Button btn_sign_up;

    @ViewById
    RotateLoading rotateloading;

    /**
     * Pixel size of the default display, read in initViews and sent as the resolution string.
     */
    int width;
    int height;
    String os_version;
    Session session;
    long startTime;

    @Override
    protected void init() {
        super.init();

        getApplicationComponent().inject(TeamCenterLoginActivity.this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created here, before any click can start a login, because the success callback writes to
        // it.
        session = new Session(TeamCenterLoginActivity.this);

        IconicsDrawable user = new IconicsDrawable(TeamCenterLoginActivity.this)
                .icon(MaterialDesignIconic.Icon.gmi_account_o)
                .color(Color.GRAY)
                .sizeDp(12);

        etxt_username.setCompoundDrawables(user, null, null, null);

        IconicsDrawable password = new IconicsDrawable(TeamCenterLoginActivity.this)
                .icon(FontAwesome.Icon.faw_lock)
                .color(Color.GRAY)
                .sizeDp(12);

        etxt_password.setCompoundDrawables(password, null, null, null);

        etxt_password.setTransformationMethod(new PasswordTransformationMethod());

        os_version = android.os.Build.VERSION.RELEASE;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the area available to the app, which can be smaller than the physical
        // panel when system bars take space.
        display.getSize(size);
        width = size.x;
        height = size.y;
    }


    @Click(R.id.btn_sign_up)
    void SignUpClick() {

        // Checks run in order, so an empty username is reported first even when both fields are
        // empty; input of only spaces passes both checks.
        if (etxt_username.getText().toString().equals("")) {
            Toast.makeText(TeamCenterLoginActivity.this, "Enter valid username", Toast.LENGTH_SHORT).show();
        } else if (etxt_password.getText().toString().equals("")) {
            Toast.makeText(TeamCenterLoginActivity.this, "Enter valid password", Toast.LENGTH_SHORT).show();
        } else {

            // Example: a display measured as 1080 by 1794 gives the resolution "1080x1794".
            SignUpAPI(etxt_username.getText().toString(), etxt_password.getText().toString(), "50102ghfo0", "Android", os_version, width +"x"+ height);

        }

    }


    void SignUpAPI(String username, String password, String device_token, String os_type, String os_version, String resolution) {
        try {
            rotateloading.start();

            TeamCenterLoginRequest teamCenterLoginRequest = new TeamCenterLoginRequest(device_token, os_type, os_version, resolution);

            // Username and password go to the client factory, not into the request body;
            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on
            // it.
            Call<TeamCenterLoginResponse> call = AppClient.getClientForSignup(username, password).Login(teamCenterLoginRequest);

            call.enqueue(new retrofit2.Callback<TeamCenterLoginResponse>() {
                @Override
                public void onResponse(Call<TeamCenterLoginResponse> call, Response<TeamCenterLoginResponse> response) {

                    rotateloading.stop();

                    Log.d("Code", String.valueOf(response.code()));

                    // The code is compared as text, so only exactly 200 counts as success; any
                    // other status, including other 2xx codes, shows response.message().
                    if (String.valueOf(response.code()).equals("200")) {

                        // Saves user id, token, role and group from the body, with "AD" as the
                        // first value, before opening the home screen.
                        session.storeUserData("AD", response.body().getUserId(), response.body().getUserAuthToken(),response.body().getUserRole(),response.body().getUserGroup());
                        TeamCenterHomeActivity_.intent(TeamCenterLoginActivity.this).start();
                        // Finishing removes the login screen, so back from the home screen does
                        // not return to it.
                        finish();

                    } else {

                        Toast.makeText(TeamCenterLoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<TeamCenterLoginResponse> call, Throwable tr) {

                    // String.valueOf turns a null message into the text "null" before logging.
                    Log.d("Exception", String.valueOf(tr.getMessage()));

                    if (tr.equals(tr)) {
                        rotateloading.stop();

                        Toast.makeText(TeamCenterLoginActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

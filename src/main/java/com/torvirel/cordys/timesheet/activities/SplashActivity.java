package com.torvirel.cordys.timesheet.activities;

import android.os.Handler;
import android.widget.Toast;

import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.cordys.timesheet.views.SplashView;

import org.androidannotations.annotations.EActivity;

/**
 * The launcher. A user stays signed in until logout empties the user table: when a stored user
 * exists, appUser and the SOAP credentials are restored from it (as sign-in does) and the
 * dashboard opens; otherwise the sign-in screen opens.
 */
@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseActivity implements SplashView {

    /** How long the splash screen stays up, in milliseconds. */
    private static final long SPLASH_DELAY = 800;

    private final Handler handler = new Handler();

    private final Runnable route = new Runnable() {
        @Override
        public void run() {
            UserModel userModel = new UserRepo(SplashActivity.this).getUser();
            if (userModel == null) {
                goToSignUp();
            } else {
                restoreUser(userModel);
                goToMain();
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        handler.postDelayed(route, SPLASH_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(route);
        super.onDestroy();
    }

    @Override
    public void goToSignUp() {
        navigator.toSignUpScreen(this);
        finish();
    }

    /**
     * A signed-in user lands on the dashboard, where sign-in lands too.
     */
    @Override
    public void goToMain() {
        navigator.toNewDashBoard(this);
        finish();
    }

    @Override
    public void goToHome() {
        navigator.toHomeScreen(this);
        finish();
    }

    @Override
    public void exceptionAlert(int statusCode) {
        Toast.makeText(this, getString(R.string.offline), Toast.LENGTH_SHORT).show();
    }
}

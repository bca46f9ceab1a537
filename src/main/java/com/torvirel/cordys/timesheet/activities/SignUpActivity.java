/*
 * Signs a user in by checking that the username and password fields are not empty, then passing an
 * uppercased user id and a space-stripped password to SignUpPresenter. The presenter answers
 * through the SignUpView callbacks. On success, toHomeScreen reads the stored user from UserRepo,
 * logs an Answers event and opens the dashboard. On failure, exceptionAlert shows a message. The
 * spinner starts and the button is disabled when a request is sent, and both callbacks stop the
 * spinner and re-enable the button. initViews attaches the presenter that init injects, so
 * injection has to happen first.
 */
package com.torvirel.cordys.timesheet.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.timesheet.R;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetUserDetails;
import com.torvirel.cordys.timesheet.data.models.UserModel;
import com.torvirel.cordys.timesheet.presenters.SignUpPresenter;
import com.torvirel.cordys.timesheet.repositories.HolidaysRepo;
import com.torvirel.cordys.timesheet.repositories.UserRepo;
import com.torvirel.cordys.timesheet.views.SignUpView;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.victor.loading.rotate.RotateLoading;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sign_up)
public class SignUpActivity extends BaseActivity implements SignUpView, Validator.ValidationListener {

    /**
     * The annotation covers both fields declared on this line, so validation fails if either the
     * username or the password is empty.
     */
    @NotEmpty
    @ViewById
    EditText etxt_username, etxt_password;

    @ViewById
    Button btn_sign_up;

    @ViewById
    CheckBox check_box;

    @ViewById
    RotateLoading sign_up_indicator;

    @Inject
    SignUpPresenter signUpPresenter;

    /**
     * Holds the request most recently built in onValidationSucceeded.
     */
    reqGetUserDetails userDetails;

    Validator validator;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The Validator reads this activity's annotated fields and reports through the listener
        // methods onValidationSucceeded and onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        signUpPresenter.attachView(this);
        etxt_username.setCompoundDrawables(new IconicsDrawable(this).icon(MaterialDesignIconic.Icon.gmi_account_o).color(Color.GRAY).sizeDp(12), null, null, null);
        etxt_password.setCompoundDrawables(new IconicsDrawable(this).icon(FontAwesome.Icon.faw_lock).color(Color.GRAY).sizeDp(12), null, null, null);
        // The password starts masked. onCheck switches between this masking and plain text.
        etxt_password.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Click(R.id.btn_sign_up)
    void onSignUp() {
        // Nothing is sent from here. The request is only built once validation reports success.
        validator.validate();
    }

    @Click(R.id.check_box)
    void onCheck() {
        // When checked, HideReturnsTransformationMethod shows the password as plain text. When
        // unchecked, it is masked again.
        if (check_box.isChecked())
            etxt_password.setTransformationMethod(new HideReturnsTransformationMethod());
        else
            etxt_password.setTransformationMethod(new PasswordTransformationMethod());
    }


    @Override
    public void toHomeScreen() {
        // This is the success path, so the loading state set in onValidationSucceeded is undone
        // here before navigating away.
        sign_up_indicator.stop();
        btn_sign_up.setEnabled(true);
        UserRepo userRepo = new UserRepo(this);
        UserModel userModel = userRepo.getUser();
        restoreUser(userModel);


        // Event name from the stored user: id "u42" with name "tester" gives "u42  (tester)" with
        // two spaces. Id only gives "u42", name only gives "tester", and neither gives an empty
        // name.
        String customEventName = "";
        if (!TextUtils.isEmpty(userModel.user_id)) {
            customEventName = userModel.user_id;
        }
        if (!TextUtils.isEmpty(userModel.user_name)) {
            if (TextUtils.isEmpty(customEventName)) {
                customEventName = userModel.user_name;
            } else {
                customEventName = customEventName + "  (" + userModel.user_name + ")";
            }
        }
        // The event is logged only when Fabric has been initialised, so without that setup the
        // screen still navigates but no analytics event is sent.
        if (Fabric.isInitialized()) {
            Answers.getInstance().logCustom(new CustomEvent(customEventName).
                    putCustomAttribute("user_name", userModel.user_name).
                    putCustomAttribute("user_email", userModel.user_email).
                    putCustomAttribute("user_id", userModel.user_id));
        }
        navigator.toNewDashBoard(this);
        // Finishing removes the sign-in screen from the back stack, so Back from the dashboard
        // does not return here.
        finish();
    }

    @Override
    public void exceptionAlert(int exception_code) {
        sign_up_indicator.stop();
        // A 401 shows a fixed message and 0 shows the offline string. Any other code shows
        // nothing, but the spinner and button are still reset.
        if (exception_code == 401) {
            Toast.makeText(this, "Unauthorised user", Toast.LENGTH_LONG).show();
        } else if (exception_code == 0) {
            Toast.makeText(this, R.string.offline, Toast.LENGTH_LONG).show();

        }
        btn_sign_up.setEnabled(true);

    }

    @Override
    public void onValidationSucceeded() {
        sign_up_indicator.start();
        String username = etxt_username.getText().toString();
        // Every space is removed from the password, not only leading or trailing ones, so "ab c"
        // is sent as "abc". The username keeps its spaces and is only uppercased, so "jdoe"
        // becomes "JDOE".
        String password = etxt_password.getText().toString().replace(" ", "");
        // Disabling the button blocks repeat submissions while the request is in flight.
        // toHomeScreen and exceptionAlert turn it back on.
        btn_sign_up.setEnabled(false);
        userDetails = new reqGetUserDetails();
        userDetails.setUserId(username.toUpperCase());
        userDetails.setPassword(password);
        signUpPresenter.doSignUp(userDetails);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        btn_sign_up.setEnabled(true);
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Errors for text fields appear inline on the field, and any other view's error is
            // shown as a long toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onLoadHolidays() {

    }

    public void getHolidaysFromCloud() {
        HolidaysRepo holidaysRepo = new HolidaysRepo(this);
        if (holidaysRepo.count() == 0) {
        }
    }
}

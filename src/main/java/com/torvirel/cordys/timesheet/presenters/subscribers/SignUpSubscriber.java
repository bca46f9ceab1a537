package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import com.torvirel.cordys.timesheet.views.SignUpView;

/**
 * Only the exact responses "401" and "OFFLINE" raise an alert, as codes 401 and 0; completion
 * goes to the home screen only when neither was raised.
 */
public abstract class SignUpSubscriber <View extends SignUpView> extends BaseSubscriber<String> {

    private final View signUpView;

    private boolean refused;

    public SignUpSubscriber(View signUpView) {
        this.signUpView = signUpView;
    }

    @Override
    public void onNext(String response) {
        Log.e("SignUpSubscriber: ", "response: " + response);
        if(response.equals("401")) {
            signUpView.exceptionAlert(401);
            refused = true;
        }
        else if(response.equals("OFFLINE")) {
            signUpView.exceptionAlert(0);
            refused = true;
        }

    }

    @Override
    public void onCompleted() {
        if (!refused) {
            signUpView.toHomeScreen();
        }
    }
}

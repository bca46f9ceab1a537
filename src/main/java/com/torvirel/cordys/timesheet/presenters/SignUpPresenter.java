/*
 * Backs a SignUpView. doSignUp passes user details to the SignUp interactor, then calls execute
 * with a SignUpSubscriber wrapping the attached view. The class also holds ApiGetHolidays, and
 * getHolidays calls execute on it with a HolidaysCloudSubscriber built from the getHolidaysView
 * field. destroy unsubscribes both interactors.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.api.entities.request.reqGetUserDetails;
import com.torvirel.cordys.timesheet.interactors.ApiGetHolidays;
import com.torvirel.cordys.timesheet.interactors.SignUp;
import com.torvirel.cordys.timesheet.presenters.subscribers.HolidaysCloudSubscriber;
import com.torvirel.cordys.timesheet.presenters.subscribers.SignUpSubscriber;
import com.torvirel.cordys.timesheet.views.GetHolidaysView;
import com.torvirel.cordys.timesheet.views.SignUpView;

import javax.inject.Inject;

public class SignUpPresenter implements Presenter<SignUpView> {
    private final SignUp signUp;

    private SignUpView signUpView;

    private GetHolidaysView getHolidaysView;

    private final ApiGetHolidays apiGetHolidays;


    @Inject
    public SignUpPresenter(SignUp signUp, ApiGetHolidays apiGetHolidays) {
        this.signUp = signUp;
        this.apiGetHolidays = apiGetHolidays;
    }

    @Override
    public void attachView(SignUpView view) {
        this.signUpView = view;
    }

    @Override
    public void destroy() {
        this.signUp.unsubscribe();
        this.apiGetHolidays.unsubscribe();
    }

    /**
     * attachView must precede this call, since the subscriber takes the view field's value when it
     * is constructed.
     */
    public void doSignUp(reqGetUserDetails params){
        this.signUp.signupUser(params);
        this.signUp.execute(new SignUpSubscriber<SignUpView>(this.signUpView) {

        });
    }

    /**
     * Unlike doSignUp, this method passes no request to the interactor before calling execute.
     */
    public void getHolidays(){
        this.apiGetHolidays.execute(new HolidaysCloudSubscriber<GetHolidaysView>(this.getHolidaysView) {

        });
    }
}

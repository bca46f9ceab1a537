/*
 * Wraps a sign-up call as a session use case: signupUser stores the request details, and
 * buildUseCaseObservable later passes them to userSignUp on the inherited userCloudModel, which
 * yields an Observable of String.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.entities.request.reqGetUserDetails;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class SignUp extends com.torvirel.base.SessionUseCase<String>{

    private reqGetUserDetails userDetails;

    @Inject
    public SignUp(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel,subscribeOn, observeOn);
    }

    /**
     * Only stores the details; nothing is sent here, and a later call replaces an earlier one.
     */
    public void signupUser(reqGetUserDetails details){
        this.userDetails = details;
    }

    @Override
    protected Observable<String> buildUseCaseObservable() {
        return userCloudModel.userSignUp(userDetails);
    }
}

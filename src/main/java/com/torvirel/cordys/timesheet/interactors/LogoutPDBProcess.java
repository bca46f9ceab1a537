/*
 * Runs the cloud model's Logout call as a session use case that emits a String; unlike the
 * request-based use cases, it needs no input.
 */
package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

import javax.inject.Inject;

import rx.Observable;

public class LogoutPDBProcess extends SessionUseCase<String> {

   @Inject
    protected LogoutPDBProcess(UserCloudModel cloudModel,
                               SubscribeOn subscribeOn,
                               ObserveOn observeOn) {
        super(cloudModel, subscribeOn, observeOn);
    }

    public void logout() {
    }


    @Override
    protected Observable<String> buildUseCaseObservable() {
        // No request field exists, so each build calls Logout with no arguments.
        return userCloudModel.Logout();

    }
}

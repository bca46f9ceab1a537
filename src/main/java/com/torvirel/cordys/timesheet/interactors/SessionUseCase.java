package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.timesheet.api.models.UserCloudModel;

/**
 * The timesheet's own use case over the user cloud model (holidays, logout); it runs exactly like
 * com.torvirel.base.SessionUseCase.
 */
public abstract class SessionUseCase<T> extends com.torvirel.base.SessionUseCase<T> {

    protected SessionUseCase(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(userCloudModel, subscribeOn, observeOn);
    }
}

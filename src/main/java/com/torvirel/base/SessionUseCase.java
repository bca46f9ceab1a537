package com.torvirel.base;

import com.torvirel.cordys.timesheet.api.models.UserCloudModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;

/**
 * Use case over the user cloud model (sign-in, projects, activities and the other lookups).
 */
public abstract class SessionUseCase<T> extends UseCase<T> {

    protected final UserCloudModel userCloudModel;

    protected SessionUseCase(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(subscribeOn, observeOn);
        this.userCloudModel = userCloudModel;
    }
}

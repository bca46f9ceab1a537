package com.torvirel.base;

import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;

/**
 * Use case over the inbox cloud model (purchase requisitions and eMPDS tasks).
 */
public abstract class PRUseCase<T> extends UseCase<T> {

    protected final CloudInboxModel cloudInboxModel;

    protected PRUseCase(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        super(subscribeOn, observeOn);
        this.cloudInboxModel = cloudInboxModel;
    }
}

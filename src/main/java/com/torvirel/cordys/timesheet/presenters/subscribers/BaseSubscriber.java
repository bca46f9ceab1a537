package com.torvirel.cordys.timesheet.presenters.subscribers;

import rx.Subscriber;

/**
 * Subscriber whose callbacks do nothing by default, so that subclasses override only what they
 * use. An error ends the call quietly; onCompleted is not called after it.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
    }
}

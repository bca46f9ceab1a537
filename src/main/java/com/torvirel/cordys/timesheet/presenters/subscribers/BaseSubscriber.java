package com.torvirel.cordys.timesheet.presenters.subscribers;

import android.util.Log;

import rx.Subscriber;

/**
 * Base of the presenters' subscribers: each one overrides only the callbacks it needs. A failure
 * is logged here rather than thrown, so that an error in a request never crashes the app.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(getClass().getSimpleName(), "request failed", e);
    }

    @Override
    public void onNext(T t) {
    }
}

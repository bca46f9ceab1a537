package com.torvirel.base;

import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;
import com.torvirel.cordys.inbox.cloud.CloudInboxModel;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Base of the inbox use cases: builds the call on the cloud inbox model, runs it on the
 * subscribe-on scheduler and delivers the result on the observe-on scheduler.
 */
public abstract class PRUseCase<T> {

    protected final CloudInboxModel cloudInboxModel;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    private Subscription subscription = Subscriptions.empty();

    protected PRUseCase(CloudInboxModel cloudInboxModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        this.cloudInboxModel = cloudInboxModel;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    protected abstract Observable<T> buildUseCaseObservable();

    public void execute(Subscriber<T> useCaseSubscriber) {
        this.subscription = buildUseCaseObservable()
                .subscribeOn(subscribeOn.getScheduler())
                .observeOn(observeOn.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

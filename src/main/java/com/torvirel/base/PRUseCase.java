package com.torvirel.base;

import com.torvirel.cordys.inbox.cloud.CloudInboxModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Use case over the inbox cloud model (purchase requisitions and eMPDS tasks).
 * execute() builds the observable, runs it on the SubscribeOn scheduler and delivers to the
 * subscriber on the ObserveOn scheduler; unsubscribe() drops the last subscription.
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

    /**
     * The observable that one run of this use case subscribes to.
     */
    protected abstract Observable<T> buildUseCaseObservable();

    public void execute(Subscriber<T> useCaseSubscriber) {
        this.subscription = this.buildUseCaseObservable()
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

package com.torvirel.base;

import com.torvirel.cordys.timesheet.api.models.UserCloudModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Use case over the user cloud model (sign-in, projects, activities and the other lookups).
 * execute() builds the observable, runs it on the SubscribeOn scheduler and delivers to the
 * subscriber on the ObserveOn scheduler; unsubscribe() drops the last subscription.
 */
public abstract class SessionUseCase<T> {

    protected final UserCloudModel userCloudModel;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    private Subscription subscription = Subscriptions.empty();

    protected SessionUseCase(UserCloudModel userCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        this.userCloudModel = userCloudModel;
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

package com.torvirel.cordys.timesheet.interactors;

import com.torvirel.cordys.timesheet.api.models.TimeSheetEntryCloudModel;
import com.torvirel.base.schedulers.ObserveOn;
import com.torvirel.base.schedulers.SubscribeOn;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Use case over the timesheet entry cloud model (week history, save, update, delete, submit).
 * execute() builds the observable, runs it on the SubscribeOn scheduler and delivers to the
 * subscriber on the ObserveOn scheduler; unsubscribe() drops the last subscription.
 */
public abstract class WeekEntryUseCase<T> {

    protected final TimeSheetEntryCloudModel timeSheetEntryCloudModel;
    private final SubscribeOn subscribeOn;
    private final ObserveOn observeOn;
    private Subscription subscription = Subscriptions.empty();

    protected WeekEntryUseCase(TimeSheetEntryCloudModel timeSheetEntryCloudModel, SubscribeOn subscribeOn, ObserveOn observeOn) {
        this.timeSheetEntryCloudModel = timeSheetEntryCloudModel;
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

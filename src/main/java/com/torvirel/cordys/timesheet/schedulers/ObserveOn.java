/*
 * Exposes one RxJava Scheduler through getScheduler, as a type separate from SubscribeOn.
 */
package com.torvirel.cordys.timesheet.schedulers;

import rx.Scheduler;

public interface ObserveOn {
    Scheduler getScheduler();
}

/*
 * Exposes one RxJava Scheduler through getScheduler, as a type separate from ObserveOn.
 */
package com.torvirel.cordys.timesheet.schedulers;

import rx.Scheduler;

public interface SubscribeOn {
    Scheduler getScheduler();
}

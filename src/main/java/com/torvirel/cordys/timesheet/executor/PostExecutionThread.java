package com.torvirel.cordys.timesheet.executor;

import rx.Scheduler;

/**
 * Post execution thread is the executing thread for rxjava feedback.
 */
public interface PostExecutionThread {
    /**
     * The RxJava scheduler that results are delivered on, as opposed to the one the work runs on.
     */
    public Scheduler getScheduler();
}

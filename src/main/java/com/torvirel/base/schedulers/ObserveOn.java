/*
 * Declares one method that returns an rx Scheduler; implementations choose it.
 */
package com.torvirel.base.schedulers;

import rx.Scheduler;

public interface ObserveOn {

  Scheduler getScheduler();
}

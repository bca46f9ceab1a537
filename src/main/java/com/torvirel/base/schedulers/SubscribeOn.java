/*
 * Same one-method shape as ObserveOn, but a distinct type, so neither passes for the other.
 */
package com.torvirel.base.schedulers;

import rx.Scheduler;

public interface SubscribeOn {

  Scheduler getScheduler();
}

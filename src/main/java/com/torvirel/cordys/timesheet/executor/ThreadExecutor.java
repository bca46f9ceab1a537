package com.torvirel.cordys.timesheet.executor;

import java.util.concurrent.Executor;

/**
 * ThreadExecutor is used to execute code in the background, which is
 * outside of the UI thread.
 */
public interface ThreadExecutor extends Executor {
}

/*
 * Defines what every presenter here implements: attachView receives a View subtype, and destroy is
 * the teardown call.
 */
package com.torvirel.cordys.timesheet.presenters;

import com.torvirel.cordys.timesheet.views.View;

public interface Presenter<T extends View> {

    void attachView(T view);

    void destroy();
}

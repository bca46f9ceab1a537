/*
 * Presenter contract typed by a View subtype: attachView receives the view, and destroy ends the
 * presenter's use.
 */
package com.torvirel.cordys.base;

import com.torvirel.cordys.timesheet.views.View;

public interface Presenter<T extends View> {
  void attachView(T view);

  void destroy();
}

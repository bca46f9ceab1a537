/*
 * Concrete form of WeekEntryDaysAdapter that wires its model by hand: the parent constructor runs
 * first, then init_ creates a new WeekDDHRModel_, sets context and calls initAdapter. That loads
 * blank rows and recreates the shared static Remarks lists. getInstance_ returns a new adapter on
 * each call, and rebind repeats init_, resetting those shared lists for every instance.
 */
package com.torvirel.cordys.timesheet.adapters;

import android.content.Context;

public final class WeekEntryDaysAdapter_
  extends WeekEntryDaysAdapter
{
  private Context context_;

  private WeekEntryDaysAdapter_(Context context) {
    super(context);
    context_ = context;
    init_();
  }

  public static WeekEntryDaysAdapter_ getInstance_(Context context) {
    return new WeekEntryDaysAdapter_(context);
  }

  private void init_() {
    weekDDHRModel = WeekDDHRModel_.getInstance_(context_);
    context = context_;
    initAdapter();
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

  public static final class WeekDDHRModel_
    extends WeekEntryDaysAdapter.WeekDDHRModel
  {
    private Context context_;

    private WeekDDHRModel_(Context context) {
      super(context);
      context_ = context;
      init_();
    }

    public static WeekDDHRModel_ getInstance_(Context context) {
      return new WeekDDHRModel_(context);
    }

    private void init_() {

    }

    public void rebind(Context context) {
      context_ = context;
      init_();
    }
  }

}

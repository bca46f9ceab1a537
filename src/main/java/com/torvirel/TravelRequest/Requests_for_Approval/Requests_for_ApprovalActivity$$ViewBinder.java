/*
 * Wires the activity's views to its fields and click handlers, and removes that wiring again. bind
 * creates an InnerUnbinder. Its constructor looks up each view in the source, stores three of them
 * in the activity's fields, and attaches debounced listeners that call back into the activity. The
 * unbinder keeps the four clicked views so that unbind can detach their listeners.
 */
package com.torvirel.TravelRequest.Requests_for_Approval;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class Requests_for_ApprovalActivity$$ViewBinder<T extends Requests_for_ApprovalActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views from bind until unbind. Nulling target at the end of
   * unbind marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends Requests_for_ApprovalActivity> implements Unbinder {
    protected T target;

    private View view2131689665;

    private View view2131689671;

    private View view2131689668;

    private View view2131689669;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The back view is both a field and a click source, so it is looked up once and then cast
      // separately for the field.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
      view2131689665 = view;
      // Debouncing listeners ignore further clicks until the current click has been handled, so a
      // double tap opens one screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
      target.no_Record = finder.findRequiredViewAsType(source, R.id.norecord, "field 'no_Record'", LinearLayout.class);
      target.recyclerpage = finder.findRequiredViewAsType(source, R.id.recyclerid, "field 'recyclerpage'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.menubar, "method 'showMenubar'");
      view2131689671 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showMenubar(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.aprovecountbadge, "method 'approve'");
      view2131689668 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.approve();
        }
      });
      view = finder.findRequiredView(source, R.id.notificationicon, "method 'notificationo'");
      view2131689669 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.notificationo();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.no_Record = null;
      target.recyclerpage = null;

      // Removing the listeners drops their references to the target, so the views no longer hold
      // on to the activity.
      view2131689665.setOnClickListener(null);
      view2131689665 = null;
      view2131689671.setOnClickListener(null);
      view2131689671 = null;
      view2131689668.setOnClickListener(null);
      view2131689668 = null;
      view2131689669.setOnClickListener(null);
      view2131689669 = null;

      this.target = null;
    }
  }
}

/*
 * Connects NotificationsActivity's annotated fields and click handlers to its layout views. bind
 * creates an InnerUnbinder whose constructor looks up each required view, casts it to the field's
 * type and stores it on the target. It also attaches debounced click listeners that call back,
 * approve and showMenubar. The unbinder keeps the three clicked views so unbind can detach their
 * listeners and clear the target's fields.
 */
package com.torvirel.TravelRequest.Notifications;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

public class NotificationsActivity$$ViewBinder<T extends NotificationsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NotificationsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds a view that was given a click listener, so unbind can remove that listener.
     */
    private View view2131689665;

    private View view2131689668;

    private View view2131689671;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws rather than returning null when the id is absent, so the layout
      // must contain every id bound here.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      view2131689665 = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a quick double tap calls back once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      target.no_Record = finder.findRequiredViewAsType(source, R.id.norecord, "field 'no_Record'", LinearLayout.class);
      target.approved_img = finder.findRequiredViewAsType(source, R.id.aproveicon, "field 'approved_img'", ImageView.class);
      view = finder.findRequiredView(source, R.id.aprovecountbadge, "field 'approvecount' and method 'approve'");
      target.approvecount = finder.castView(view, R.id.aprovecountbadge, "field 'approvecount'");
      view2131689668 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.approve();
        }
      });
      target.recyclerpage = finder.findRequiredViewAsType(source, R.id.recyclerid, "field 'recyclerpage'", LinearLayout.class);
      // showMenubar has no field, only a listener, and it receives the clicked view as the popup's
      // anchor.
      view = finder.findRequiredView(source, R.id.menubar, "method 'showMenubar'");
      view2131689671 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showMenubar(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is set to null at the end of unbind, a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.no_Record = null;
      target.approved_img = null;
      target.approvecount = null;
      target.recyclerpage = null;

      // Removing the listeners before dropping the views stops the views from holding callbacks
      // into the activity.
      view2131689665.setOnClickListener(null);
      view2131689665 = null;
      view2131689668.setOnClickListener(null);
      view2131689668 = null;
      view2131689671.setOnClickListener(null);
      view2131689671 = null;

      this.target = null;
    }
  }
}

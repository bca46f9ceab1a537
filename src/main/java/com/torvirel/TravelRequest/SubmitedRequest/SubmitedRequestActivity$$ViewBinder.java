/*
 * Binds the activity's layout views to its fields and routes their clicks to its handler methods,
 * and unbind undoes both. bind hands the work to an InnerUnbinder, whose constructor looks up each
 * view in the source by resource id, casts it, assigns it to the target's field and, for views
 * tied to a method, attaches a click listener that calls that method. The unbinder keeps the
 * target and every clickable view, so that unbind can clear the fields and detach the listeners.
 * unbind may run only once, because it clears the target last and any later call throws.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

public class SubmitedRequestActivity$$ViewBinder<T extends SubmitedRequestActivity> implements ViewBinder<T> {
  /**
   * All lookups happen in the unbinder's constructor, so a missing required view makes bind itself
   * fail.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SubmitedRequestActivity> implements Unbinder {
    /**
     * Holds the target until unbind; null afterwards means the bindings were already cleared.
     */
    protected T target;

    /**
     * Each view field keeps one clickable view so unbind can remove its listener; view2131689671
     * has no target field and is kept only for that.
     */
    private View view2131689665;

    private View view2131689669;

    private View view2131689670;

    private View view2131689667;

    private View view2131689668;

    private View view2131689671;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails if the id is absent from the source; the description string names the field and
      // method in that failure's message.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
      view2131689665 = view;
      // Debouncing drops further clicks until the current one has been handled, so a quick double
      // tap runs back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
      // Views that need no click handler are looked up and cast in one call.
      target.no_Record = finder.findRequiredViewAsType(source, R.id.norecord, "field 'no_Record'", LinearLayout.class);
      target.recyclerpage = finder.findRequiredViewAsType(source, R.id.recyclerid, "field 'recyclerpage'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.notificationicon, "field 'notificationicon' and method 'approve1'");
      target.notificationicon = (ImageView) finder.castView(view, R.id.notificationicon, "field 'notificationicon'");
      view2131689669 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.approve1();
        }
      });
      view = finder.findRequiredView(source, R.id.notificationcountbadge, "field 'notificationcount' and method 'notification'");
      target.notificationcount = (NotificationBadge) finder.castView(view, R.id.notificationcountbadge, "field 'notificationcount'");
      view2131689670 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.notification();
        }
      });
      view = finder.findRequiredView(source, R.id.aproveicon, "field 'approved_img' and method 'notification1'");
      target.approved_img = (ImageView) finder.castView(view, R.id.aproveicon, "field 'approved_img'");
      view2131689667 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.notification1();
        }
      });
      view = finder.findRequiredView(source, R.id.aprovecountbadge, "field 'approvecount' and method 'approve'");
      target.approvecount = (NotificationBadge) finder.castView(view, R.id.aprovecountbadge, "field 'approvecount'");
      view2131689668 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.approve();
        }
      });
      target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.department = finder.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
      // menubar gets no field, only a listener that passes the clicked view on as the popup's
      // anchor.
      view = finder.findRequiredView(source, R.id.menubar, "method 'showMenubar'");
      view2131689671 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showMenubar(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to the bound views.
      target.back = null;
      target.no_Record = null;
      target.recyclerpage = null;
      target.notificationicon = null;
      target.notificationcount = null;
      target.approved_img = null;
      target.approvecount = null;
      target.userName = null;
      target.department = null;

      // Each anonymous listener holds the target, so detaching it stops the views from reaching
      // the activity after unbind.
      view2131689665.setOnClickListener(null);
      view2131689665 = null;
      view2131689669.setOnClickListener(null);
      view2131689669 = null;
      view2131689670.setOnClickListener(null);
      view2131689670 = null;
      view2131689667.setOnClickListener(null);
      view2131689667 = null;
      view2131689668.setOnClickListener(null);
      view2131689668 = null;
      view2131689671.setOnClickListener(null);
      view2131689671 = null;

      // Cleared last so that the null check above detects a repeated call.
      this.target = null;
    }
  }
}

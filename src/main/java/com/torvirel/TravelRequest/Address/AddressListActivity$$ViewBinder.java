/*
 * Implements butterknife's ViewBinder for AddressListActivity. bind hands the target and source to
 * a new InnerUnbinder, whose constructor finds each required view by its resource id and casts it
 * into the matching activity field. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to an activity method. The unbinder keeps a reference to
 * every view that got a listener, so unbind can clear the activity's fields, detach exactly those
 * listeners, and mark itself spent so a second unbind fails.
 */
package com.torvirel.TravelRequest.Address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

/**
 * The activity's fields are assigned directly from here, so in AddressListActivity or any subclass
 * they cannot be private.
 */
public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the constructor; the returned Unbinder is the only handle for
    // undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind; target becomes null after
   * unbind, which is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends AddressListActivity> implements Unbinder {
    protected T target;

    /**
     * Views that got a click listener are kept here because unbind must still reach them after the
     * activity fields are nulled; menubarView has no matching activity field at all.
     */
    private View backView;

    private View addAddress1View;

    private View addBtn1View;

    private View notificationIconView;

    private View notificationCountView;

    private View approvedImgView;

    private View approveCountView;

    private View menubarView;

    /**
     * Every lookup goes through findRequiredView or findRequiredViewAsType, so a layout lacking
     * any of these ids makes binding throw rather than leave a field null; the quoted string only
     * describes the field or method in that failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each clickable view is found once, cast into its field, kept here and given a listener, so
      // the field and the listener share one View instance.
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has handled the
      // first, so a double tap on back does not start FrontPageActivity twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.addaddress_btn, "field 'add_Address' and method 'callAdd_Address1'");
      target.add_Address = (Button) finder.castView(view, R.id.addaddress_btn, "field 'add_Address'");
      addAddress1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.callAdd_Address1();
        }
      });
      // Views used only for display or visibility are bound without listeners and need no saved
      // reference for unbind.
      target.no_Record = finder.findRequiredViewAsType(source, R.id.norecord, "field 'no_Record'", LinearLayout.class);
      target.recyclerpage = finder.findRequiredViewAsType(source, R.id.recyclerid, "field 'recyclerpage'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.addaddress_btn1, "field 'addBtn1' and method 'callAdd_Address'");
      target.addBtn1 = (Button) finder.castView(view, R.id.addaddress_btn1, "field 'addBtn1'");
      addBtn1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.callAdd_Address();
        }
      });
      target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'coordinatorLayout'", RelativeLayout.class);
      // The notification icon calls approve1, which opens NotificationsActivity; the approval icon
      // below calls notification1, which opens Requests_for_ApprovalActivity.
      view = finder.findRequiredView(source, R.id.notificationicon, "field 'notificationicon' and method 'approve1'");
      target.notificationicon = (ImageView) finder.castView(view, R.id.notificationicon, "field 'notificationicon'");
      notificationIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.approve1();
        }
      });
      view = finder.findRequiredView(source, R.id.notificationcountbadge, "field 'notificationcount' and method 'notification'");
      target.notificationcount = (NotificationBadge) finder.castView(view, R.id.notificationcountbadge, "field 'notificationcount'");
      notificationCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.notification();
        }
      });
      target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.department = finder.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
      view = finder.findRequiredView(source, R.id.aproveicon, "field 'approved_img' and method 'notification1'");
      target.approved_img = (ImageView) finder.castView(view, R.id.aproveicon, "field 'approved_img'");
      approvedImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.notification1();
        }
      });
      view = finder.findRequiredView(source, R.id.aprovecountbadge, "field 'approvecount' and method 'approve'");
      target.approvecount = (NotificationBadge) finder.castView(view, R.id.aprovecountbadge, "field 'approvecount'");
      approveCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.approve();
        }
      });
      // menubar has no activity field; only its click is bound, and the clicked view is passed on
      // so showMenubar can anchor its popup to it.
      view = finder.findRequiredView(source, R.id.menubar, "method 'showMenubar'");
      menubarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showMenubar(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading target into a local and checking it makes unbind one-shot: a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.back = null;
      target.add_Address = null;
      target.no_Record = null;
      target.recyclerpage = null;
      target.addBtn1 = null;
      target.coordinatorLayout = null;
      target.notificationicon = null;
      target.notificationcount = null;
      target.userName = null;
      target.department = null;
      target.approved_img = null;
      target.approvecount = null;

      // Listeners are detached explicitly because the views may outlive this unbinder and each
      // listener's closure still references the activity.
      backView.setOnClickListener(null);
      backView = null;
      addAddress1View.setOnClickListener(null);
      addAddress1View = null;
      addBtn1View.setOnClickListener(null);
      addBtn1View = null;
      notificationIconView.setOnClickListener(null);
      notificationIconView = null;
      notificationCountView.setOnClickListener(null);
      notificationCountView = null;
      approvedImgView.setOnClickListener(null);
      approvedImgView = null;
      approveCountView.setOnClickListener(null);
      approveCountView = null;
      menubarView.setOnClickListener(null);
      menubarView = null;

      // Nulling target last is what arms the already-cleared check above.
      this.target = null;
    }
  }
}

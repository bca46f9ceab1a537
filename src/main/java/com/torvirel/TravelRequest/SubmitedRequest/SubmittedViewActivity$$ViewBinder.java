/*
 * Connects a SubmittedViewActivity to its layout: bind creates an InnerUnbinder, and its
 * constructor looks up each required view by id, stores it in the matching field of the activity,
 * and puts a click listener on the back view that calls the activity's back method. The activity
 * keeps those references until unbind runs, which nulls every field it set, detaches the listener
 * and drops the target. So bind must come before unbind, and unbind may run only once per binding.
 */
package com.torvirel.TravelRequest.SubmitedRequest;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

/**
 * The bound on T lets this binder serve subclasses of the activity, since every field it writes is
 * declared on SubmittedViewActivity.
 */
public class SubmittedViewActivity$$ViewBinder<T extends SubmittedViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen at once in the constructor, so a missing or wrongly typed view fails here
    // rather than on first use; the returned Unbinder is the handle for clearing the bindings
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SubmittedViewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener it installed; the activity has no field for this
     * view.
     */
    private View backView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the id in source and casts the view to the given class; the quoted text
      // names the field in the error raised when the view is absent.
      target.travelTime = finder.findRequiredViewAsType(source, R.id.trv_time, "field 'travelTime'", EditText.class);
      target.travelDate = finder.findRequiredViewAsType(source, R.id.trv_date, "field 'travelDate'", EditText.class);
      target.travelType = finder.findRequiredViewAsType(source, R.id.trv_type, "field 'travelType'", EditText.class);
      target.mobileno = finder.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", EditText.class);
      target.costcenter = finder.findRequiredViewAsType(source, R.id.costcenter, "field 'costcenter'", EditText.class);
      target.wbscode = finder.findRequiredViewAsType(source, R.id.wbscode, "field 'wbscode'", EditText.class);
      target.trvelpurpose = finder.findRequiredViewAsType(source, R.id.travelpurpose, "field 'trvelpurpose'", EditText.class);
      target.dropaddress = finder.findRequiredViewAsType(source, R.id.dropaddress, "field 'dropaddress'", EditText.class);
      target.hodApprover = finder.findRequiredViewAsType(source, R.id.hodaprover, "field 'hodApprover'", EditText.class);
      target.returnDetailspart = finder.findRequiredViewAsType(source, R.id.returndetails, "field 'returnDetailspart'", LinearLayout.class);
      target.pickupaddress = finder.findRequiredViewAsType(source, R.id.pickupaddress, "field 'pickupaddress'", EditText.class);
      target.Return_pickup_Address = finder.findRequiredViewAsType(source, R.id.returnpickupaddress, "field 'Return_pickup_Address'", EditText.class);
      target.return_Drop_Address = finder.findRequiredViewAsType(source, R.id.returndropaddress, "field 'return_Drop_Address'", EditText.class);
      target.placeOfTravel = finder.findRequiredViewAsType(source, R.id.placeoftrvl, "field 'placeOfTravel'", EditText.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.department = finder.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
      target.returndatetime = finder.findRequiredViewAsType(source, R.id.returndatetime, "field 'returndatetime'", LinearLayout.class);
      target.Rt_travelTime = finder.findRequiredViewAsType(source, R.id.rt_trv_time, "field 'Rt_travelTime'", EditText.class);
      target.Rt_travelDate = finder.findRequiredViewAsType(source, R.id.rt_trv_date, "field 'Rt_travelDate'", EditText.class);
      target.pickupaddress_hint = finder.findRequiredViewAsType(source, R.id.pickupaddress_hint, "field 'pickupaddress_hint'", TextInputLayout.class);
      target.dropaddress_hint = finder.findRequiredViewAsType(source, R.id.dropaddress_hint, "field 'dropaddress_hint'", TextInputLayout.class);
      target.request_no = finder.findRequiredViewAsType(source, R.id.request_no, "field 'request_no'", TextView.class);
      target.way = finder.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
      // The back view is required too, but it only gets a listener, not a field.
      View view = finder.findRequiredView(source, R.id.back, "method 'back'");
      backView = view;
      // The debouncing listener drops a click that comes right after another one, so a quick
      // double tap calls back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call is rejected instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.travelTime = null;
      target.travelDate = null;
      target.travelType = null;
      target.mobileno = null;
      target.costcenter = null;
      target.wbscode = null;
      target.trvelpurpose = null;
      target.dropaddress = null;
      target.hodApprover = null;
      target.returnDetailspart = null;
      target.pickupaddress = null;
      target.Return_pickup_Address = null;
      target.return_Drop_Address = null;
      target.placeOfTravel = null;
      target.userName = null;
      target.department = null;
      target.returndatetime = null;
      target.Rt_travelTime = null;
      target.Rt_travelDate = null;
      target.pickupaddress_hint = null;
      target.dropaddress_hint = null;
      target.request_no = null;
      target.way = null;

      // The anonymous listener captures target, so removing it keeps the view from holding the
      // activity reachable.
      backView.setOnClickListener(null);
      backView = null;

      // Clearing target last is what arms the guard above for any later call.
      this.target = null;
    }
  }
}

/*
 * Binds an ApproveRejectActivity's layout views to the activity's fields and attaches its click
 * and check-change handlers, then undoes all of it on unbind. bind does no work itself; it creates
 * an InnerUnbinder whose constructor does every lookup through the Finder against the given
 * source. The constructor also keeps the seven views that get listeners, so unbind can detach them
 * later. unbind nulls every target field it set, clears each stored listener and drops the target.
 * A second unbind call then throws IllegalStateException.
 */
package com.torvirel.TravelRequest.ApproveReject;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

/**
 * T must be an ApproveRejectActivity so the binder can write its package-visible fields and call
 * its handler methods. Renaming any of those fields or handlers in the activity means changing
 * them here as well.
 */
public class ApproveRejectActivity$$ViewBinder<T extends ApproveRejectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these bindings, so the caller must
    // keep it if it wants to unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind. The seven View fields keep the views that got listeners: three
   * of them also have target fields, which unbind clears before removing listeners, and the other
   * four have no target field at all.
   */
  protected static class InnerUnbinder<T extends ApproveRejectActivity> implements Unbinder {
    protected T target;

    private View typeofVechileView;

    private View vendorTypeView;

    private View returnVechileTypeView;

    private View diffVenChkView;

    private View rejectView;

    private View approveView;

    private View backView;

    /**
     * Each findRequired call throws if its id is missing from source, and the quoted text names
     * the field or method that needed it. Every id used here must therefore exist in the layout
     * the activity binds.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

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
      target.RetrunPart = finder.findRequiredViewAsType(source, R.id.returnDetails, "field 'RetrunPart'", LinearLayout.class);
      // A view that is both a field and a click target is found once, cast into the target field,
      // and kept locally so its listener can be removed on unbind.
      View view = finder.findRequiredView(source, R.id.typeofvechile, "field 'typeofVechile' and method 'VechileTypeCall'");
      target.typeofVechile = finder.castView(view, R.id.typeofvechile, "field 'typeofVechile'");
      typeofVechileView = view;
      // The debouncing listener ignores further clicks until it re-enables itself on a later
      // main-thread pass, so a quick double tap opens one pick dialog, not two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.VechileTypeCall();
        }
      });
      view = finder.findRequiredView(source, R.id.vendortype, "field 'vendorType' and method 'VendorTypeCall'");
      target.vendorType = finder.castView(view, R.id.vendortype, "field 'vendorType'");
      vendorTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.VendorTypeCall();
        }
      });
      view = finder.findRequiredView(source, R.id.return_vechile_type, "field 'return_vechile_type' and method 'returnVechileTypeCall'");
      target.return_vechile_type = finder.castView(view, R.id.return_vechile_type, "field 'return_vechile_type'");
      returnVechileTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.returnVechileTypeCall();
        }
      });
      target.adminpage = finder.findRequiredViewAsType(source, R.id.adminpage, "field 'adminpage'", LinearLayout.class);
      // The checkbox has no field on the activity; it is looked up only to attach the listener.
      // The cast below throws ClassCastException if the layout puts a non-checkable view under
      // this id.
      view = finder.findRequiredView(source, R.id.diff_ven_chk, "method 'onCheckBoxClick'");
      diffVenChkView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckBoxClick(p0, p1);
        }
      });
      // The reject button calls showDialog and the approve button calls ShowDialog. The two names
      // differ only by case, so swapping them swaps which remark dialog mode opens.
      view = finder.findRequiredView(source, R.id.reject, "method 'showDialog'");
      rejectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showDialog();
        }
      });
      view = finder.findRequiredView(source, R.id.approve, "method 'ShowDialog'");
      approveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ShowDialog();
        }
      });
      view = finder.findRequiredView(source, R.id.back, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }

    /**
     * Must run at most once per bind, after which the activity's bound fields are null again.
     */
    @Override public void unbind() {
      T target = this.target;
      // target is cleared last, so a null target here means unbind has already run.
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
      target.RetrunPart = null;
      target.typeofVechile = null;
      target.vendorType = null;
      target.return_vechile_type = null;
      target.adminpage = null;

      // Listeners are removed before the references are dropped, so the views stop holding the
      // anonymous listeners that capture the activity.
      typeofVechileView.setOnClickListener(null);
      typeofVechileView = null;
      vendorTypeView.setOnClickListener(null);
      vendorTypeView = null;
      returnVechileTypeView.setOnClickListener(null);
      returnVechileTypeView = null;
      ((CompoundButton) diffVenChkView).setOnCheckedChangeListener(null);
      diffVenChkView = null;
      rejectView.setOnClickListener(null);
      rejectView = null;
      approveView.setOnClickListener(null);
      approveView = null;
      backView.setOnClickListener(null);
      backView = null;

      // Clearing the target last is what makes the guard above reject a repeated call.
      this.target = null;
    }
  }
}

/*
 * Binds NewRequestActivity's view fields and its click and check handlers to views found in a
 * layout source, and undoes that later. bind creates an InnerUnbinder, and its constructor does
 * all the work: it looks up each view by resource id, stores it in the activity's field, and
 * attaches a listener that forwards to the matching activity method. The unbinder keeps its own
 * reference to every view that got a listener. That lets unbind null the activity's fields, detach
 * each listener and then drop the target, in that order. Calling unbind a second time throws.
 */
package com.torvirel.TravelRequest.NewRequest;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;
import com.nex3z.notificationbadge.NotificationBadge;

/**
 * Entry point that receives the Finder and the source. The returned unbinder is the only handle
 * for releasing these bindings, so the caller must keep it.
 */
public class NewRequestActivity$$ViewBinder<T extends NewRequestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside this constructor call. A missing view
    // therefore fails at bind time, before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the listener-bearing views between bind and unbind. A null target marks
   * the bindings as already released.
   */
  protected static class InnerUnbinder<T extends NewRequestActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view. The activity's own field
     * for the same view is nulled separately.
     */
    private View trvTimeView;

    private View trvDateView;

    private View trvTypeView;

    private View clearView;

    private View saveView;

    private View submitView;

    private View hodApproverView;

    /**
     * The two checkbox views are stored as plain View. They are cast back to CompoundButton
     * whenever their checked listener is added or removed.
     */
    private View returnFromSameAddressView;

    private View returnToSameAddressView;

    private View rtTrvTimeView;

    private View rtTrvDateView;

    /**
     * The four address buttons and back have no matching activity field. These references are the
     * only link this class keeps to those views.
     */
    private View pickupAddressBtnView;

    private View returnFromAddressBtnView;

    private View returnToAddressBtnView;

    private View addToAddressBtnView;

    private View backView;

    /**
     * Each required lookup throws if the id is missing from the layout or the view has another
     * type. The quoted description goes into the error message. A layout change that drops any of
     * these ids fails here, not later as a null field in the activity.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The switch only gets its field here. Its checked listener is set by the activity itself in
      // onCreate.
      target.menubar = finder.findRequiredViewAsType(source, R.id.menubar, "field 'menubar'", ImageView.class);
      target.onetwoway_btn = finder.findRequiredViewAsType(source, R.id.onetwowaybutn, "field 'onetwoway_btn'", SwitchCompat.class);
      target.oneway = finder.findRequiredViewAsType(source, R.id.oneway, "field 'oneway'", TextView.class);
      target.twoway = finder.findRequiredViewAsType(source, R.id.twoway, "field 'twoway'", TextView.class);
      // A view that carries both a field and a handler is looked up once as a View. It is cast for
      // the field, and that same instance is kept for unbind.
      View view = finder.findRequiredView(source, R.id.trv_time, "field 'travelTime' and method 'trv_Time'");
      target.travelTime = finder.castView(view, R.id.trv_time, "field 'travelTime'");
      trvTimeView = view;
      // DebouncingOnClickListener drops further clicks from debounced views until the main thread
      // runs the task it posted after the first click. A quick double tap on save or submit
      // therefore starts one call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.trv_Time();
        }
      });
      view = finder.findRequiredView(source, R.id.trv_date, "field 'travelDate' and method 'trvDate'");
      target.travelDate = finder.castView(view, R.id.trv_date, "field 'travelDate'");
      trvDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.trvDate();
        }
      });
      view = finder.findRequiredView(source, R.id.trv_type, "field 'travelType' and method 'travelType'");
      target.travelType = finder.castView(view, R.id.trv_type, "field 'travelType'");
      trvTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.travelType();
        }
      });
      target.mobileno = finder.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", EditText.class);
      target.costcenter = finder.findRequiredViewAsType(source, R.id.costcenter, "field 'costcenter'", EditText.class);
      target.wbscode = finder.findRequiredViewAsType(source, R.id.wbscode, "field 'wbscode'", EditText.class);
      target.trvelpurpose = finder.findRequiredViewAsType(source, R.id.travelpurpose, "field 'trvelpurpose'", EditText.class);
      target.dropaddress = finder.findRequiredViewAsType(source, R.id.dropaddress, "field 'dropaddress'", EditText.class);
      view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'clear_Form'");
      target.clear = finder.castView(view, R.id.clear, "field 'clear'");
      clearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clear_Form();
        }
      });
      view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'saveServiceCall'");
      target.save = finder.castView(view, R.id.save, "field 'save'");
      saveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.saveServiceCall();
        }
      });
      view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'SubmitServicCall'");
      target.submit = finder.castView(view, R.id.submit, "field 'submit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.SubmitServicCall();
        }
      });
      view = finder.findRequiredView(source, R.id.hodaprover, "field 'hodApprover' and method 'hodApprove'");
      target.hodApprover = finder.castView(view, R.id.hodaprover, "field 'hodApprover'");
      hodApproverView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.hodApprove();
        }
      });
      target.notificationcount = finder.findRequiredViewAsType(source, R.id.notificationcountbadge, "field 'notificationcount'", NotificationBadge.class);
      target.aprovecount = finder.findRequiredViewAsType(source, R.id.aprovecountbadge, "field 'aprovecount'", NotificationBadge.class);
      target.returnDetailspart = finder.findRequiredViewAsType(source, R.id.returndetails, "field 'returnDetailspart'", LinearLayout.class);
      target.pickupaddress = finder.findRequiredViewAsType(source, R.id.pickupaddress, "field 'pickupaddress'", EditText.class);
      target.Return_pickup_Address = finder.findRequiredViewAsType(source, R.id.returnpickupaddress, "field 'Return_pickup_Address'", EditText.class);
      target.return_Drop_Address = finder.findRequiredViewAsType(source, R.id.returndropaddress, "field 'return_Drop_Address'", EditText.class);
      // Both checkboxes forward to the same onCheckBoxClick, which tells them apart by view id.
      // Checked changes go through a plain listener and are not debounced.
      view = finder.findRequiredView(source, R.id.returnfromsameaddress, "field 'returnFromsameAddress' and method 'onCheckBoxClick'");
      target.returnFromsameAddress = finder.castView(view, R.id.returnfromsameaddress, "field 'returnFromsameAddress'");
      returnFromSameAddressView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckBoxClick(p0, p1);
        }
      });
      view = finder.findRequiredView(source, R.id.returntosameaddress, "field 'returnTosameAddress' and method 'onCheckBoxClick'");
      target.returnTosameAddress = finder.castView(view, R.id.returntosameaddress, "field 'returnTosameAddress'");
      returnToSameAddressView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckBoxClick(p0, p1);
        }
      });
      target.placeOfTravel = finder.findRequiredViewAsType(source, R.id.placeoftrvl, "field 'placeOfTravel'", EditText.class);
      target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.department = finder.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
      target.returndatetime = finder.findRequiredViewAsType(source, R.id.returndatetime, "field 'returndatetime'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rt_trv_time, "field 'Rt_travelTime' and method 'rt_trv_time'");
      target.Rt_travelTime = finder.castView(view, R.id.rt_trv_time, "field 'Rt_travelTime'");
      rtTrvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rt_trv_time();
        }
      });
      view = finder.findRequiredView(source, R.id.rt_trv_date, "field 'Rt_travelDate' and method 'rtTrvDate'");
      target.Rt_travelDate = finder.castView(view, R.id.rt_trv_date, "field 'Rt_travelDate'");
      rtTrvDateView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.rtTrvDate();
        }
      });
      target.pickupaddress_hint = finder.findRequiredViewAsType(source, R.id.pickupaddress_hint, "field 'pickupaddress_hint'", TextInputLayout.class);
      target.dropaddress_hint = finder.findRequiredViewAsType(source, R.id.dropaddress_hint, "field 'dropaddress_hint'", TextInputLayout.class);
      target.notificationicon = finder.findRequiredViewAsType(source, R.id.aproveicon, "field 'notificationicon'", ImageView.class);
      // These views are bound only for a handler, so nothing is written into the activity.
      view = finder.findRequiredView(source, R.id.pickupaddress_btn, "method 'pickupaddress_btn'");
      pickupAddressBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.pickupaddress_btn();
        }
      });
      view = finder.findRequiredView(source, R.id.returnfromaddress_btn, "method 'returnfromaddress_btn'");
      returnFromAddressBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.returnfromaddress_btn();
        }
      });
      view = finder.findRequiredView(source, R.id.returntoaddress_btn, "method 'returntoaddress_btn'");
      returnToAddressBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.returntoaddress_btn();
        }
      });
      // The addtoaddress_btn id is wired to the activity's dropaddress_btn method, which fills the
      // drop address field.
      view = finder.findRequiredView(source, R.id.addtoaddress_btn, "method 'dropaddress_btn'");
      addToAddressBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.dropaddress_btn();
        }
      });
      view = finder.findRequiredView(source, R.id.back, "method 'back'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.back();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise dereference cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field the constructor filled, so the activity no longer holds views from this
      // layout.
      target.menubar = null;
      target.onetwoway_btn = null;
      target.oneway = null;
      target.twoway = null;
      target.travelTime = null;
      target.travelDate = null;
      target.travelType = null;
      target.mobileno = null;
      target.costcenter = null;
      target.wbscode = null;
      target.trvelpurpose = null;
      target.dropaddress = null;
      target.clear = null;
      target.save = null;
      target.submit = null;
      target.hodApprover = null;
      target.notificationcount = null;
      target.aprovecount = null;
      target.returnDetailspart = null;
      target.pickupaddress = null;
      target.Return_pickup_Address = null;
      target.return_Drop_Address = null;
      target.returnFromsameAddress = null;
      target.returnTosameAddress = null;
      target.placeOfTravel = null;
      target.userName = null;
      target.department = null;
      target.returndatetime = null;
      target.Rt_travelTime = null;
      target.Rt_travelDate = null;
      target.pickupaddress_hint = null;
      target.dropaddress_hint = null;
      target.notificationicon = null;

      // Each listener closes over target, so it is removed before the view reference is dropped.
      // Otherwise a view held elsewhere could still reach the activity and call its methods.
      trvTimeView.setOnClickListener(null);
      trvTimeView = null;
      trvDateView.setOnClickListener(null);
      trvDateView = null;
      trvTypeView.setOnClickListener(null);
      trvTypeView = null;
      clearView.setOnClickListener(null);
      clearView = null;
      saveView.setOnClickListener(null);
      saveView = null;
      submitView.setOnClickListener(null);
      submitView = null;
      hodApproverView.setOnClickListener(null);
      hodApproverView = null;
      ((CompoundButton) returnFromSameAddressView).setOnCheckedChangeListener(null);
      returnFromSameAddressView = null;
      ((CompoundButton) returnToSameAddressView).setOnCheckedChangeListener(null);
      returnToSameAddressView = null;
      rtTrvTimeView.setOnClickListener(null);
      rtTrvTimeView = null;
      rtTrvDateView.setOnClickListener(null);
      rtTrvDateView = null;
      pickupAddressBtnView.setOnClickListener(null);
      pickupAddressBtnView = null;
      returnFromAddressBtnView.setOnClickListener(null);
      returnFromAddressBtnView = null;
      returnToAddressBtnView.setOnClickListener(null);
      returnToAddressBtnView = null;
      addToAddressBtnView.setOnClickListener(null);
      addToAddressBtnView = null;
      backView.setOnClickListener(null);
      backView = null;

      // Nulling target last makes any later unbind hit the guard above.
      this.target = null;
    }
  }
}

/*
 * Connects FrontPageActivity to its layout for ButterKnife. bind returns an InnerUnbinder whose
 * constructor finds two text views and three tappable views in source, stores the text views on
 * the activity, and wires each tappable view's click to an activity method. The same unbinder
 * later undoes all of this, so bind must come before unbind, and unbind may run only once.
 */
package com.torvirel.TravelRequest.FrontPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class FrontPageActivity$$ViewBinder<T extends FrontPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FrontPageActivity> implements Unbinder {
    protected T target;

    private View view2131689774;

    private View view2131689775;

    private View view2131689776;

    /**
     * Every lookup is required, so a layout that lacks one of these ids makes the library throw an
     * error naming the quoted description instead of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
      target.department = finder.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
      View view = finder.findRequiredView(source, R.id.newrequest, "method 'newreqpage'");
      view2131689774 = view;
      // DebouncingOnClickListener passes a tap on to doClick and drops repeat taps that arrive in
      // quick succession, so a double tap opens one screen rather than two.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.newreqpage();
        }
      });
      view = finder.findRequiredView(source, R.id.submitrequest, "method 'submittedpage'");
      view2131689775 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submittedpage();
        }
      });
      view = finder.findRequiredView(source, R.id.manageaddress, "method 'addresspage'");
      view2131689776 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addresspage();
        }
      });
    }

    @Override
    public void unbind() {
      // The target field also records whether the bindings are live. It is nulled at the end, so a
      // second call to unbind throws instead of touching views that were already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.userName = null;
      target.department = null;

      view2131689774.setOnClickListener(null);
      view2131689774 = null;
      view2131689775.setOnClickListener(null);
      view2131689775 = null;
      view2131689776.setOnClickListener(null);
      view2131689776 = null;

      this.target = null;
    }
  }
}

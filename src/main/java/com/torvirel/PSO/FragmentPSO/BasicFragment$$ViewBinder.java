/*
 * Connects the ten TextView fields of a BasicFragment to views found in a layout, and disconnects
 * them again. bind hands the work to InnerUnbinder, whose constructor looks up each view by id and
 * assigns it, so the fields are set as soon as bind returns. unbind nulls the same fields and the
 * stored target, and calling unbind a second time throws.
 */
package com.torvirel.PSO.FragmentPSO;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class BasicFragment$$ViewBinder<T extends BasicFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BasicFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if a view is absent or is not a TextView, binding fails, and the
      // quoted field name appears in the failure message.
      target.usertoken1 = finder.findRequiredViewAsType(source, R.id.usertoken, "field 'usertoken1'", TextView.class);
      target.Date = finder.findRequiredViewAsType(source, R.id.Date, "field 'Date'", TextView.class);
      target.AD = finder.findRequiredViewAsType(source, R.id.AD, "field 'AD'", TextView.class);
      target.supplier = finder.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
      target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
      target.Supplier1email = finder.findRequiredViewAsType(source, R.id.Supplier1email, "field 'Supplier1email'", TextView.class);
      target.Supplier1 = finder.findRequiredViewAsType(source, R.id.Supplier1, "field 'Supplier1'", TextView.class);
      target.number = finder.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
      target.Commodity = finder.findRequiredViewAsType(source, R.id.Commodity, "field 'Commodity'", TextView.class);
      // This one view is looked up with an id from the com.torvirel.data resources, not from
      // com.torvirel.pdconnect like the others.
      target.text = finder.findRequiredViewAsType(source, com.torvirel.data.R.id.text, "field 'text'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.usertoken1 = null;
      target.Date = null;
      target.AD = null;
      target.supplier = null;
      target.city = null;
      target.Supplier1email = null;
      target.Supplier1 = null;
      target.number = null;
      target.Commodity = null;
      target.text = null;

      // Clearing target is what makes a repeated unbind reach the exception above.
      this.target = null;
    }
  }
}

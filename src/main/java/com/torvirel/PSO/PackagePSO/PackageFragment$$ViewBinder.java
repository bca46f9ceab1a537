/*
 * Attaches the views of a PackageFragment's inflated layout to its fields and later detaches them.
 * bind passes the work to InnerUnbinder, whose constructor looks up each view id through the
 * Finder and assigns it, cast to the expected widget type, to the matching fragment field. The
 * returned Unbinder keeps the target so that unbind can null those same fields and release the
 * fragment, and a second unbind throws. Each id-to-field pair mirrors a @BindView annotation on
 * the fragment, so the two must change together.
 */
package com.torvirel.PSO.PackagePSO;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

/**
 * The type parameter lets this binder accept the fragment or any subclass of it, since it only
 * touches fields declared on PackageFragment.
 */
public class PackageFragment$$ViewBinder<T extends com.torvirel.PSO.PackagePSO.PackageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so every field is set before bind
    // returns; source is the object the views are searched in, here the inflated root view.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torvirel.PSO.PackagePSO.PackageFragment> implements Unbinder {
    /**
     * Holds the fragment between bind and unbind; null means the bindings were already cleared,
     * which unbind uses to detect a repeat call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
      // layout or the view is of another class. A layout change therefore fails here at bind time
      // rather than as a later null. Field names and ids follow no single pattern (sequencial_text
      // comes from R.id.Yes), so check each pair against the fragment's annotations before
      // renaming either side.
      target.sequencial_text = finder.findRequiredViewAsType(source, R.id.Yes, "field 'sequencial_text'", TextView.class);
      target.shift = finder.findRequiredViewAsType(source, R.id.shift, "field 'shift'", TextView.class);
      target.sequencial_text1 = finder.findRequiredViewAsType(source, R.id.no1, "field 'sequencial_text1'", TextView.class);
      target.shift1 = finder.findRequiredViewAsType(source, R.id.Shift, "field 'shift1'", TextView.class);
      target.externalwere = finder.findRequiredViewAsType(source, R.id.not2, "field 'externalwere'", TextView.class);
      target.sup_park = finder.findRequiredViewAsType(source, R.id.Yes1, "field 'sup_park'", TextView.class);
      target.access_reqire = finder.findRequiredViewAsType(source, R.id.BaseDesign, "field 'access_reqire'", TextView.class);
      target.stackable = finder.findRequiredViewAsType(source, R.id.not3, "field 'stackable'", TextView.class);
      target.stacklevel = finder.findRequiredViewAsType(source, R.id.number4, "field 'stacklevel'", TextView.class);
      target.expectedlife = finder.findRequiredViewAsType(source, R.id.SingleUse, "field 'expectedlife'", TextView.class);
      target.barcoding = finder.findRequiredViewAsType(source, R.id.not4, "field 'barcoding'", TextView.class);
      target.shelflife = finder.findRequiredViewAsType(source, R.id.number5, "field 'shelflife'", TextView.class);
      target.handlingrequirement = finder.findRequiredViewAsType(source, R.id.ForLift, "field 'handlingrequirement'", TextView.class);
      target.packweight_txt = finder.findRequiredViewAsType(source, R.id.packweight, "field 'packweight_txt'", TextView.class);
      target.partweight_txt = finder.findRequiredViewAsType(source, R.id.partweight, "field 'partweight_txt'", TextView.class);
      // The five image views, and below them the quantity and style labels, are the views that
      // decodeResult1 in the fragment writes to after a load.
      target.partdef_image = finder.findRequiredViewAsType(source, R.id.partdef_img, "field 'partdef_image'", ImageView.class);
      target.primaryimage = finder.findRequiredViewAsType(source, R.id.primaryimage, "field 'primaryimage'", ImageView.class);
      target.secondaryimage = finder.findRequiredViewAsType(source, R.id.secondaryimage, "field 'secondaryimage'", ImageView.class);
      target.territoryimage = finder.findRequiredViewAsType(source, R.id.territory_image, "field 'territoryimage'", ImageView.class);
      target.completeimage = finder.findRequiredViewAsType(source, R.id.complete_image, "field 'completeimage'", ImageView.class);
      target.quantity_pri = finder.findRequiredViewAsType(source, R.id.ten, "field 'quantity_pri'", TextView.class);
      target.quantity_second = finder.findRequiredViewAsType(source, R.id.ten1, "field 'quantity_second'", TextView.class);
      target.quantity_terri = finder.findRequiredViewAsType(source, R.id.ten2, "field 'quantity_terri'", TextView.class);
      target.quantity_complete = finder.findRequiredViewAsType(source, R.id.ten3, "field 'quantity_complete'", TextView.class);
      target.Packstyle = finder.findRequiredViewAsType(source, R.id.OtherPackaging, "field 'Packstyle'", TextView.class);
      target.Packstyle1 = finder.findRequiredViewAsType(source, R.id.OtherPackaging1, "field 'Packstyle1'", TextView.class);
      target.Packstyle2 = finder.findRequiredViewAsType(source, R.id.OtherPackaging2, "field 'Packstyle2'", TextView.class);
      target.Packstyle3 = finder.findRequiredViewAsType(source, R.id.OtherPackaging3, "field 'Packstyle3'", TextView.class);
      // These five rows get click listeners in onViewCreated; they are cast to RelativeLayout, so
      // changing their tag in the layout means changing the class argument here too.
      target.part_def = finder.findRequiredViewAsType(source, R.id.rl_layout, "field 'part_def'", RelativeLayout.class);
      target.primaryLayout = finder.findRequiredViewAsType(source, R.id.rl_layout1, "field 'primaryLayout'", RelativeLayout.class);
      target.secondaryLayout = finder.findRequiredViewAsType(source, R.id.rl_layout2, "field 'secondaryLayout'", RelativeLayout.class);
      target.territoryLayout = finder.findRequiredViewAsType(source, R.id.rl_layout3, "field 'territoryLayout'", RelativeLayout.class);
      target.completeLayout = finder.findRequiredViewAsType(source, R.id.rl_layout4, "field 'completeLayout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      // Reads the field into a local so that the null check and every assignment use one
      // reference.
      T target = this.target;
      // Blocks a second unbind, because the first one clears target at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the fragment's references to the old view tree so those views can
      // be collected; code that reads these fields afterwards sees null.
      target.sequencial_text = null;
      target.shift = null;
      target.sequencial_text1 = null;
      target.shift1 = null;
      target.externalwere = null;
      target.sup_park = null;
      target.access_reqire = null;
      target.stackable = null;
      target.stacklevel = null;
      target.expectedlife = null;
      target.barcoding = null;
      target.shelflife = null;
      target.handlingrequirement = null;
      target.packweight_txt = null;
      target.partweight_txt = null;
      target.partdef_image = null;
      target.primaryimage = null;
      target.secondaryimage = null;
      target.territoryimage = null;
      target.completeimage = null;
      target.quantity_pri = null;
      target.quantity_second = null;
      target.quantity_terri = null;
      target.quantity_complete = null;
      target.Packstyle = null;
      target.Packstyle1 = null;
      target.Packstyle2 = null;
      target.Packstyle3 = null;
      target.part_def = null;
      target.primaryLayout = null;
      target.secondaryLayout = null;
      target.territoryLayout = null;
      target.completeLayout = null;

      // Clearing the reference marks this Unbinder as used and lets go of the fragment itself.
      this.target = null;
    }
  }
}

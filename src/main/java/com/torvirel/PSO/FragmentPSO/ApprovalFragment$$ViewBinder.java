/*
 * Connects ApprovalFragment's seven annotated AutoCompleteTextView fields to views from the
 * inflated layout and later releases them. bind creates an InnerUnbinder, whose constructor looks
 * up each view by id and assigns it to the target. unbind sets the same fields back to null and
 * then drops the target, so it can succeed only once.
 */
package com.torvirel.PSO.FragmentPSO;

import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class ApprovalFragment$$ViewBinder<T extends ApprovalFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ApprovalFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType requires the id to exist in source as an AutoCompleteTextView; the
      // quoted text names the field in the error it raises otherwise.
      target.STA = finder.findRequiredViewAsType(source, R.id.STA1, "field 'STA'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView = finder.findRequiredViewAsType(source, R.id.et, "field 'simpleAutoCompleteTextView'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView1 = finder.findRequiredViewAsType(source, R.id.et1, "field 'simpleAutoCompleteTextView1'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView2 = finder.findRequiredViewAsType(source, R.id.et2, "field 'simpleAutoCompleteTextView2'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView3 = finder.findRequiredViewAsType(source, R.id.et3, "field 'simpleAutoCompleteTextView3'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView4 = finder.findRequiredViewAsType(source, R.id.et4, "field 'simpleAutoCompleteTextView4'", AutoCompleteTextView.class);
      target.simpleAutoCompleteTextView5 = finder.findRequiredViewAsType(source, R.id.et5, "field 'simpleAutoCompleteTextView5'", AutoCompleteTextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.STA = null;
      target.simpleAutoCompleteTextView = null;
      target.simpleAutoCompleteTextView1 = null;
      target.simpleAutoCompleteTextView2 = null;
      target.simpleAutoCompleteTextView3 = null;
      target.simpleAutoCompleteTextView4 = null;
      target.simpleAutoCompleteTextView5 = null;

      this.target = null;
    }
  }
}

/*
 * Butter Knife binder for Alert. bind builds an InnerUnbinder whose constructor fills Alert's two
 * TextView fields from the layout and attaches a click listener on okButton that calls
 * Alert.OkButton. unbind reverses each step, and it can run only once per binding.
 */
package com.torvirel.PSO.PackageRecyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class Alert$$ViewBinder<T extends Alert> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Alert> implements Unbinder {
    protected T target;

    /**
     * Keeps the button reference so that unbind can detach the listener.
     */
    private View okButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.messageDetailsTextView = finder.findRequiredViewAsType(source, R.id.messageDetailsTextView, "field 'messageDetailsTextView'", TextView.class);
      target.messageTextView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
      View view = finder.findRequiredView(source, R.id.okButton, "method 'OkButton'");
      okButtonView = view;
      // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
      // double tap runs OkButton once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View source) {
          target.OkButton();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.messageDetailsTextView = null;
      target.messageTextView = null;

      okButtonView.setOnClickListener(null);
      okButtonView = null;

      this.target = null;
    }
  }
}

/*
 * Connects an Alert's two text views and its OK button to the views in an inflated layout by id.
 * bind returns an InnerUnbinder that keeps the target and the button view, so that unbind can
 * clear the fields and detach the click listener. A second unbind throws, because the target is
 * cleared the first time.
 */
package com.torvirel.TravelRequest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class Alert$$ViewBinder<T extends Alert> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends Alert> implements Unbinder {
    protected T target;

    private View view2131690012;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws when the id is absent or the view has the wrong type, and the quoted
      // text names the field in that error.
      target.messageDetailsTextView = finder.findRequiredViewAsType(source, R.id.messageDetailsTextView, "field 'messageDetailsTextView'", TextView.class);
      target.messageTextView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
      View view = finder.findRequiredView(source, R.id.okButton, "method 'OkButton'");
      // The button is kept so unbind can remove its listener.
      view2131690012 = view;
      // The debouncing listener drops clicks that follow too closely, so OkButton runs once for a
      // quick double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OkButton();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.messageDetailsTextView = null;
      target.messageTextView = null;

      view2131690012.setOnClickListener(null);
      view2131690012 = null;

      this.target = null;
    }
  }
}

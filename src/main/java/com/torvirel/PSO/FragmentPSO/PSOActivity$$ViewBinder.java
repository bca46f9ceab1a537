/*
 * Binds PSOActivity's title, back image and approve/reject buttons from the layout, and wires each
 * of the three clickable views to its handler method. bind creates an InnerUnbinder, and its
 * constructor does every lookup at once. If a view id is missing, ButterKnife's findRequiredView
 * throws, and the message names the field. The unbinder keeps its own references to the three
 * clicked views, so unbind can detach their listeners after nulling the target's fields.
 */
package com.torvirel.PSO.FragmentPSO;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torvirel.pdconnect.R;

public class PSOActivity$$ViewBinder<T extends PSOActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PSOActivity> implements Unbinder {
    protected T target;

    private View backView;

    private View approvalView;

    private View rejectView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.PageTitle = finder.findRequiredViewAsType(source, R.id.title_page, "field 'PageTitle'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
      target.back = finder.castView(view, R.id.back, "field 'back'");
      backView = view;
      // DebouncingOnClickListener drops a second tap that arrives before the first has been
      // handled, so a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.approvalButton1, "field 'approval1' and method 'approval'");
      target.approval1 = finder.castView(view, R.id.approvalButton1, "field 'approval1'");
      approvalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.approval();
        }
      });
      view = finder.findRequiredView(source, R.id.rejectButton1, "field 'reject_btn1' and method 'rejec_btn'");
      target.reject_btn1 = finder.castView(view, R.id.rejectButton1, "field 'reject_btn1'");
      rejectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.rejec_btn();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: unbind nulls it as the last step, so a second call fails
      // this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.PageTitle = null;
      target.back = null;
      target.approval1 = null;
      target.reject_btn1 = null;

      backView.setOnClickListener(null);
      backView = null;
      approvalView.setOnClickListener(null);
      approvalView = null;
      rejectView.setOnClickListener(null);
      rejectView = null;

      this.target = null;
    }
  }
}

/*
 * Binds the filter RadioGroup of MessageTaskActivity on top of whatever the MessageBaseActivity
 * binder binds, and clears it again on unbind. bind reuses the unbinder returned by the parent.
 * InnerUnbinder lets the parent unbind first and then nulls mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageTaskActivity$$ViewBinder<T extends MessageTaskActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if rg_filter is absent from the inflated layout, so the filter
    // layout must contain that view.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.<RadioGroup>castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MessageTaskActivity>
      extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target ) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRgFilter = null;
    }
  }
}

/*
 * Extends the base binder so that it also binds the filter RadioGroup into mRgFilter. bind lets
 * the parent bind the five shared views and create the unbinder through the overridden
 * createUnbinder, which is why the cast on its result holds. The inner unbinder clears the
 * parent's fields first and then mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageExamineActivity$$ViewBinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding this makes super.bind return this subclass's unbinder, which also clears
    // mRgFilter.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageExamineActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mRgFilter = null;
    }
  }
}

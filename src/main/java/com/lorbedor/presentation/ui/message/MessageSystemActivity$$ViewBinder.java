/*
 * Binds the system-message screen's filter RadioGroup after the base binder's views, and sets the
 * field back to null when unbound.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageSystemActivity$$ViewBinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is valid because super.bind builds the unbinder through the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // The field name in quotes appears in the library's error if the view is absent or of another
    // type.
    target.mRgFilter = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'"), R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Cleared after the base unbind so the activity no longer references the view.
      target.mRgFilter = null;
    }
  }
}

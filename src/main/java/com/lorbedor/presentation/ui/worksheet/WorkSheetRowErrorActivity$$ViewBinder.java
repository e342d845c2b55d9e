/*
 * ButterKnife view binder for the worksheet error screen: it looks up the two required TextViews
 * by id, assigns them to the activity's fields, and returns an unbinder that clears both fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowErrorActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field in that error, and castView checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mTvErrorMessage = (TextView) finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply'");
    target.mTvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'mTvApply'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed only once; a second call throws because target has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvErrorMessage = null;
      target.mTvApply = null;
    }
  }
}

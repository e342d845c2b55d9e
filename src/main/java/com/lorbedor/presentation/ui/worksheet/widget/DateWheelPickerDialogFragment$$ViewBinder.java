/*
 * Binds three views of DateWheelPickerDialogFragment by id into its fields and returns an Unbinder
 * that clears them. bind looks up each id through the Finder, which rejects a missing view, and
 * casts the view to the field's type. InnerUnbinder holds the target until unbind nulls the three
 * fields and then drops the target.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.zyyoona7.picker.DatePickerView;

public class DateWheelPickerDialogFragment$$ViewBinder<T extends DateWheelPickerDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvClear = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clear, "field 'mTvClear'"), R.id.tv_clear, "field 'mTvClear'");
    target.mTvConfirm = finder.castView(finder.<View>findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mDatePickerView = finder.castView(finder.<View>findRequiredView(source, R.id.date_picker_view, "field 'mDatePickerView'"), R.id.date_picker_view, "field 'mDatePickerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DateWheelPickerDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvClear = null;
      target.mTvConfirm = null;
      target.mDatePickerView = null;
    }
  }
}

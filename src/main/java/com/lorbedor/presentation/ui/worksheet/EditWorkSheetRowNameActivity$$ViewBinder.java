/*
 * Binds the row-name activity's single EditText by resource id and clears it again when unbound.
 * Unbinding a second time throws, because the stored target is set to null after the first call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetRowNameActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails if the layout has no view with this id, so the field is non-null after binding.
    view = finder.findRequiredView(source, R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'");
    target.mEtWorkSheetRowName = finder.<EditText>castView(view, R.id.et_work_sheet_row_name, "field 'mEtWorkSheetRowName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, since the first unbind already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtWorkSheetRowName = null;
    }
  }
}

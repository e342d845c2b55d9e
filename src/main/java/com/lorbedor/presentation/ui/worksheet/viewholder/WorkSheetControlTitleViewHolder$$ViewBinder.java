/*
 * Connects the three view fields of a WorkSheetControlTitleViewHolder to views looked up by id in
 * the given source, and returns an Unbinder that nulls them again. bind finds each view by id,
 * casts it to the field's type and assigns it. The unbinder keeps the target until unbind is first
 * called; after that it holds no target, and any further call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetControlTitleViewHolder$$ViewBinder<T extends WorkSheetControlTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvRowTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'"), R.id.tv_row_title, "field 'mTvRowTitle'");
    target.mIvRowOwner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_row_owner, "field 'mIvRowOwner'"), R.id.iv_row_owner, "field 'mIvRowOwner'");
    target.mTvWorkSheet = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'"), R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return an InnerUnbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlTitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what marks the bindings as cleared, so a second unbind call
      // reaches the exception above instead of clearing again.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRowTitle = null;
      target.mIvRowOwner = null;
      target.mTvWorkSheet = null;
    }
  }
}

/*
 * Attaches the three views of one card-style control row to a
 * WorkSheetCardStyleShowControlsViewHolder and clears them again. bind finds each view by id,
 * casts it and stores it on the target. The returned InnerUnbinder holds the target so that unbind
 * can null mIvType, mTvControlName and mIvSort. createUnbinder lets a subclass return its own
 * unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCardStyleShowControlsViewHolder$$ViewBinder<T extends WorkSheetCardStyleShowControlsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    // The string names mIvSort, so a missing or wrong-typed view is reported against that field.
    target.mIvSort = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCardStyleShowControlsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null only after unbind(target) has cleared
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these three fields are cleared, so any view bound in bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
      target.mIvSort = null;
    }
  }
}

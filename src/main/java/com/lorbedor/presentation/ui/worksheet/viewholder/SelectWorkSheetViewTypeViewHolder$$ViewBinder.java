/*
 * Wires the view-type row holder to its layout. bind finds the two required ids in source, casts
 * them to ImageView and TextView, assigns them to the target and returns an InnerUnbinder that
 * keeps the target until unbind nulls both fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewTypeViewHolder$$ViewBinder<T extends SelectWorkSheetViewTypeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvViewType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'"), R.id.iv_view_type, "field 'mIvViewType'");
    target.mTvViewTypeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_view_type_name, "field 'mTvViewTypeName'"), R.id.tv_view_type_name, "field 'mTvViewTypeName'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass, whose unbind(T) may
   * clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewTypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws here rather than
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvViewType = null;
      target.mTvViewTypeName = null;
    }
  }
}

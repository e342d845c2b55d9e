/*
 * Connects the type icon and name label of a filter-field row to the holder's two fields, and
 * returns an unbinder that clears them. bind finds each required view in source by id, casts it
 * and stores it on target. The unbinder holds target only until its single allowed unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWStFilterFiledViewHolder$$ViewBinder<T extends SelectWStFilterFiledViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so an overriding createUnbinder takes effect before the
    // fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvType = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'"), R.id.iv_type, "field 'mIvType'");
    target.mTvControlName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWStFilterFiledViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same two fields that bind set.
     */
    protected void unbind(T target) {
      target.mIvType = null;
      target.mTvControlName = null;
    }
  }
}

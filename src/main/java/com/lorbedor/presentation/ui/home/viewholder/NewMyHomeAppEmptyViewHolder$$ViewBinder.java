/*
 * Connects the five view fields of NewMyHomeAppEmptyViewHolder to views in its inflated layout,
 * and later clears them. bind looks up each id in source, casts the view to the field's widget
 * type and assigns it to the target. It then returns an InnerUnbinder that keeps the target until
 * a single unbind call nulls every field.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewMyHomeAppEmptyViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that it holds the target. A missing id makes findRequiredView
    // throw, so every one of these five views must exist in the layout.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvJoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoin'"), R.id.tv_join, "field 'mTvJoin'");
    target.mTvCreate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create, "field 'mTvCreate'"), R.id.tv_create, "field 'mTvCreate'");
    target.mRlCreate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_create, "field 'mRlCreate'"), R.id.rl_create, "field 'mRlCreate'");
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an unbinder that also resets fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder has already run; a repeat call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the fields are reset, so any later call reaches the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvJoin = null;
      target.mTvCreate = null;
      target.mRlCreate = null;
      target.mTvTips = null;
      target.mLlEmpty = null;
    }
  }
}

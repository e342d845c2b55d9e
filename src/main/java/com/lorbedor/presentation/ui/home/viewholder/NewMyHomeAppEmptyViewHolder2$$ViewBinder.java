/*
 * Wires the six view fields of NewMyHomeAppEmptyViewHolder2 to views found by id under a source,
 * and returns an Unbinder that later clears them. bind creates the unbinder first and then fills
 * each field. Calling unbind on that unbinder sets the same six fields back to null, and it can
 * run only once.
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

public class NewMyHomeAppEmptyViewHolder2$$ViewBinder<T extends NewMyHomeAppEmptyViewHolder2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps a reference to target until its unbind clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses ButterKnife's required-view search, which throws an exception naming the
    // field when the id is absent under source. castView then checks the found view against the
    // field's type.
    target.mTvJoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoin'"), R.id.tv_join, "field 'mTvJoin'");
    target.mTvCreate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create, "field 'mTvCreate'"), R.id.tv_create, "field 'mTvCreate'");
    target.mRlCreate = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_create, "field 'mRlCreate'"), R.id.rl_create, "field 'mRlCreate'");
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mRlJoin = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_join, "field 'mRlJoin'"), R.id.rl_join, "field 'mRlJoin'");
    return unbinder;
  }

  /**
   * Being protected lets a subclass binder return its own InnerUnbinder subclass that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewMyHomeAppEmptyViewHolder2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This must list the same fields that bind sets, or a field left out keeps its view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvJoin = null;
      target.mTvCreate = null;
      target.mRlCreate = null;
      target.mTvTips = null;
      target.mLlEmpty = null;
      target.mRlJoin = null;
    }
  }
}

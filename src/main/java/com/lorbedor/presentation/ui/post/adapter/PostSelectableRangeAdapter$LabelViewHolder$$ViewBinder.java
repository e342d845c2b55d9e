/*
 * Connects the label holder's text view to its layout through ButterKnife and hands back an
 * Unbinder that later releases it; the field is usable only after bind, and the unbinder works
 * once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$LabelViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.LabelViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before the lookup so it keeps the same target; findRequiredView fails
    // if tv_label is missing from source, and the string names the field in that error.
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    target.mTvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'"), R.id.tv_label, "field 'mTvLabel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.LabelViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind fails here instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvLabel = null;
    }
  }
}

/*
 * Connects the personal-row holder's name and selected-group text views to its layout through
 * ButterKnife, returning an Unbinder that clears them. Binding must come before the holder shows
 * data, and unbinding is allowed once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostPersonalViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostPersonalViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Both ids are required; if either is absent from source the lookup fails with a message
    // naming the field.
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvSelectGroupName = finder.castView(finder.findRequiredView(source, R.id.tv_selected_group_name, "field 'mTvSelectGroupName'"), R.id.tv_selected_group_name, "field 'mTvSelectGroupName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostPersonalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check paired with clearing target below turns a second unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each field set there is reset here.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvSelectGroupName = null;
    }
  }
}

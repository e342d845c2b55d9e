/*
 * Fills the group holder's avatar, name and tick views from its layout through ButterKnife and
 * returns an Unbinder that sets all three back to null. The views must be bound before the
 * holder's bind method touches them, and the returned unbinder may be called only once.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostSelectableRangeAdapter$PostGroupViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostGroupViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing any of the three ids stops binding with an
    // error naming that field; castView converts the found view to the field's type.
    InnerUnbinder<T> unbinder =  createUnbinder(target);
    target.mRivGroupAvatar = finder.castView(finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'"), R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelectTick = finder.castView(finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'"), R.id.iv_select_tick, "field 'mIvSelectTick'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter.PostGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after delegating means a repeated call throws instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigned, so any field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
    }
  }
}

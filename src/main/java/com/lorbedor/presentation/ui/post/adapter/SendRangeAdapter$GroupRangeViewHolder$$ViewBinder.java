/*
 * Finds the four views of a group row by id in the given source, casts each to its field's type
 * and stores it on the holder. It returns an unbinder that later nulls the same four fields. bind
 * has to run before the holder reads those fields. The unbinder works once: after its first call
 * the stored target is null, so a second call throws.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendRangeAdapter$GroupRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field description is passed so that a missing id fails with a message naming the field;
    // castView then converts the found view to the field's declared type.
    target.mRivGroupAvatar = finder.castView(finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'"), R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mIvSelectTick = finder.castView(finder.findRequiredView(source, R.id.iv_select_tick, "field 'mIvSelectTick'"), R.id.iv_select_tick, "field 'mIvSelectTick'");
    target.mTvProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until the first unbind; nulling it afterwards marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends SendRangeAdapter.GroupRangeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must stay in step with bind: it nulls exactly the four fields that bind sets.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mTvName = null;
      target.mIvSelectTick = null;
      target.mTvProjectName = null;
    }
  }
}

/*
 * Finds the expand arrow, range name and due-tip views of a range header row by id and stores them
 * on the holder. It returns an unbinder that nulls the same three fields. bind has to run before
 * the holder reads those fields. The unbinder works once; a second call throws because its stored
 * target is already cleared.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendRangeAdapter$SetRangeViewHolder$$ViewBinder<T extends SendRangeAdapter.SetRangeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id fails with an error naming the field; castView converts the view to the field's
    // declared type.
    target.mIvExpandFlag = finder.castView(finder.findRequiredView(source, R.id.iv_expand_flag, "field 'mIvExpandFlag'"), R.id.iv_expand_flag, "field 'mIvExpandFlag'");
    target.mTvSetRangeName = finder.castView(finder.findRequiredView(source, R.id.tv_set_range_name, "field 'mTvSetRangeName'"), R.id.tv_set_range_name, "field 'mTvSetRangeName'");
    target.mTvDueTips = finder.castView(finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'"), R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until the first unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends SendRangeAdapter.SetRangeViewHolder> implements Unbinder {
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
     * Nulls exactly the three fields assigned in bind.
     */
    protected void unbind(T target) {
      target.mIvExpandFlag = null;
      target.mTvSetRangeName = null;
      target.mTvDueTips = null;
    }
  }
}

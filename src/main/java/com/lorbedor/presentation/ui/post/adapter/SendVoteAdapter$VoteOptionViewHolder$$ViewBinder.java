/*
 * Finds the option image, title field and delete icon of a vote option row by id and stores them
 * on the holder. It returns an unbinder that nulls the same three fields. bind must run before the
 * holder touches them. The unbinder can be used once; a second call throws because the target is
 * already cleared.
 */
package com.lorbedor.presentation.ui.post.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SendVoteAdapter$VoteOptionViewHolder$$ViewBinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A missing id fails with an error naming the field; castView converts the view to the field's
    // declared type.
    target.mIvOptionImg = finder.castView(finder.findRequiredView(source, R.id.iv_option_img, "field 'mIvOptionImg'"), R.id.iv_option_img, "field 'mIvOptionImg'");
    target.mEtOptionTitle = finder.castView(finder.findRequiredView(source, R.id.et_option_title, "field 'mEtOptionTitle'"), R.id.et_option_title, "field 'mEtOptionTitle'");
    target.mIvDel = finder.castView(finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'"), R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until the first unbind.
   */
  protected static class InnerUnbinder<T extends SendVoteAdapter.VoteOptionViewHolder> implements Unbinder {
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
     * Nulls exactly the three fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mIvOptionImg = null;
      target.mEtOptionTitle = null;
      target.mIvDel = null;
    }
  }
}

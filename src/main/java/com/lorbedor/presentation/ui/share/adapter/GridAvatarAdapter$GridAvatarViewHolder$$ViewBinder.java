/*
 * Binds the avatar view of a GridAvatarViewHolder from its inflated layout and returns an unbinder
 * that later clears that view reference. ButterKnife.bind in the holder's constructor reaches this
 * binder, so the field is set before any bind call.
 */
package com.lorbedor.presentation.ui.share.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GridAvatarAdapter$GridAvatarViewHolder$$ViewBinder<T extends GridAvatarAdapter.GridAvatarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if riv_avatar is missing from the layout, and the "field
    // 'mRivAvatar'" text names the field in that error.
    target.mRivAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'"), R.id.riv_avatar, "field 'mRivAvatar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GridAvatarAdapter.GridAvatarViewHolder> implements Unbinder {
    private T target;

   /**
    * @param target Target class for view binding.
    */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
    }
  }
}

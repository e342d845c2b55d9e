/*
 * Binds and releases the three views of AddPostViewHolder for ButterKnife. bind looks up each
 * required view in the source by resource ID, casts it to the field's type and stores it on the
 * holder. It then returns an InnerUnbinder that keeps the holder, and calling unbind later nulls
 * those fields and drops the holder reference.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class AddPostViewHolder$$ViewBinder<T extends AddPostViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AddPostViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is missing from the layout, and the quoted field name is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    target.mTvAddNewPostTips = finder.castView(view, R.id.tv_add_new_post_tips, "field 'mTvAddNewPostTips'");
    view = finder.findRequiredView(source, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    target.mIvAddPhotoPost = finder.castView(view, R.id.iv_add_photo_post, "field 'mIvAddPhotoPost'");
    return unbinder;
  }

  /**
   * It is protected so that a subclass binder can return an unbinder that also clears its own
   * fields.
   */
  protected AddPostViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AddPostViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddPostViewHolder> implements Unbinder {
     private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing, because target is cleared after
      // the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRivAvatar = null;
      target.mTvAddNewPostTips = null;
      target.mIvAddPhotoPost = null;
    }
  }
}

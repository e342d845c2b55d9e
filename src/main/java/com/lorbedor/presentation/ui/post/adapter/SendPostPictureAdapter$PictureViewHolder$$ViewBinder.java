/*
 * Wires the views of one SendPostPictureAdapter.PictureViewHolder: bind finds the square progress
 * image, the delete button, the video duration label and the uploading text by id in the source
 * and assigns them to the holder's fields, returning an unbinder that nulls them again. The field
 * mTvDureation is bound to the view with id tv_video_duration.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class SendPostPictureAdapter$PictureViewHolder$$ViewBinder<T extends SendPostPictureAdapter.PictureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the id is absent or the view cannot be cast to the field type, so the
    // layout must contain all four views.
    target.mSpbPic = (SquareProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.spb_pic, "field 'mSpbPic'"), R.id.spb_pic, "field 'mSpbPic'");
    target.mIvDel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'"), R.id.iv_del, "field 'mIvDel'");
    target.mTvDureation = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvDureation'"), R.id.tv_video_duration, "field 'mTvDureation'");
    target.mTvUploadingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SendPostPictureAdapter.PictureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, since the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSpbPic = null;
      target.mIvDel = null;
      target.mTvDureation = null;
      target.mTvUploadingText = null;
    }
  }
}

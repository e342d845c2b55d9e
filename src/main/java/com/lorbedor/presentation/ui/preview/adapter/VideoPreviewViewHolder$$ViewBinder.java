/*
 * Binds the six view fields of a VideoPreviewViewHolder: the image, the play thumb, the
 * empty-state icon, text and layout, and the video container. Each is looked up by id under the
 * source, cast to the field's type and stored on the target. The returned unbinder clears all six
 * fields, and only the first unbind call does so.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class VideoPreviewViewHolder$$ViewBinder<T extends VideoPreviewViewHolder> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    target.mIvVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'mIvVideoThumb'");
    view = finder.findRequiredView(source, R.id.image_empty, "field 'mImageEmpty'");
    target.mImageEmpty = finder.castView(view, R.id.image_empty, "field 'mImageEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields
   * through the overridable unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoPreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; target is nulled after clearing, so a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field set in bind, otherwise the unbound holder still references those
     * views.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mIvVideoThumb = null;
      target.mImageEmpty = null;
      target.mTvEmpty = null;
      target.mLayoutEmpty = null;
      target.mRlVideo = null;
    }
  }
}

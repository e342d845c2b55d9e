/*
 * Attaches the seven views of a TaskAttachmentViewHolder (image, file name, file extension, file
 * container, more count and its container, and video duration) from the item view by id, each cast
 * to its field type. It returns an Unbinder that nulls the same seven fields. bind builds the
 * unbinder before any lookup, and each unbinder may clear its holder once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskAttachmentViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the Unbinder returned at the end refers to the same holder that the
    // assignments below fill in.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mIvImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'"), R.id.iv_image, "field 'mIvImage'");
    target.mTvFileName = finder.castView((View) finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileExt = finder.castView((View) finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'"), R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mLlFileContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'"), R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mTvMoreNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_more_num, "field 'mTvMoreNum'"), R.id.tv_more_num, "field 'mTvMoreNum'");
    target.mLlMoreContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_more_container, "field 'mLlMoreContainer'"), R.id.ll_more_container, "field 'mLlMoreContainer'");
    // The duration view is cast to DrawableBoundsTextView, so binding fails unless
    // tv_video_duration in the layout is that type.
    target.mTvVideoDuration = finder.castView((View) finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'"), R.id.tv_video_duration, "field 'mTvVideoDuration'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.TaskAttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared Unbinder has a null target, so a repeated unbind throws here instead of
      // dereferencing null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, dropping the holder's references to the item's views; an
     * override that binds more fields would need to clear those too.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvFileExt = null;
      target.mLlFileContainer = null;
      target.mTvMoreNum = null;
      target.mLlMoreContainer = null;
      target.mTvVideoDuration = null;
    }
  }
}

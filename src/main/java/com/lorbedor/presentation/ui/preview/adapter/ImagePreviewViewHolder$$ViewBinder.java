/*
 * Binds the nine view fields of an ImagePreviewViewHolder by looking each id up in the given
 * source and casting the view to the field's declared type, then returns an unbinder that later
 * sets the same fields back to null. The description string passed with each lookup names the
 * field, for the error raised when a view is missing or has the wrong type. The unbinder holds the
 * target until unbind() is called, and a second call throws instead of running again.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorbedor.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class ImagePreviewViewHolder$$ViewBinder<T extends ImagePreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target; createUnbinder is
    // protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvImg = finder.castView(finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'"), R.id.iv_img, "field 'mIvImg'");
    target.mFrameLayout = finder.castView(finder.findRequiredView(source, R.id.frame_container, "field 'mFrameLayout'"), R.id.frame_container, "field 'mFrameLayout'");
    target.mIvThumb = finder.castView(finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'"), R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvGif = finder.castView(finder.findRequiredView(source, R.id.iv_gif, "field 'mIvGif'"), R.id.iv_gif, "field 'mIvGif'");
    target.mTvShowOriginImg = finder.castView(finder.findRequiredView(source, R.id.tv_show_origin_img, "field 'mTvShowOriginImg'"), R.id.tv_show_origin_img, "field 'mTvShowOriginImg'");
    target.mPbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
    target.mLlEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mTvSaveToKC = finder.castView(finder.findRequiredView(source, R.id.tv_save_to_kc, "field 'mTvSaveToKC'"), R.id.tv_save_to_kc, "field 'mTvSaveToKC'");
    target.mIvBmpView = finder.castView(finder.findRequiredView(source, R.id.iv_bmp, "field 'mIvBmpView'"), R.id.iv_bmp, "field 'mIvBmpView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImagePreviewViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled right after the fields are
      // cleared, so a second unbind() throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind, so a view added to one list needs adding to
     * the other.
     */
    protected void unbind(T target) {
      target.mIvImg = null;
      target.mFrameLayout = null;
      target.mIvThumb = null;
      target.mIvGif = null;
      target.mTvShowOriginImg = null;
      target.mPbLoading = null;
      target.mLlEmpty = null;
      target.mTvSaveToKC = null;
      target.mIvBmpView = null;
    }
  }
}

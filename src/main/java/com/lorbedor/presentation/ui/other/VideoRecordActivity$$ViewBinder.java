/*
 * Wires the recording screen's views into VideoRecordActivity for ButterKnife. bind looks up
 * fifteen ids in the given source through the Finder, casts each view to its field type and stores
 * it on the target. It then returns an InnerUnbinder holding that target. Calling unbind on it
 * nulls the same fifteen fields and drops the target, so the binding can be released once; a
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.other;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;

public class VideoRecordActivity$$ViewBinder<T extends VideoRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any field is assigned, so it already holds the target that the
    // lines below fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when an id is missing, so every one of
    // these ids must exist in the view tree being searched. castView then checks that the view
    // matches the field's type, and the quoted text names the field in the failure message.
    target.mMainSurfaceView = (SurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.main_surface_view, "field 'mMainSurfaceView'"), R.id.main_surface_view, "field 'mMainSurfaceView'");
    target.mTvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'"), R.id.tv_info, "field 'mTvInfo'");
    target.mRlAction = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'"), R.id.rl_action, "field 'mRlAction'");
    target.mProgressBar = (VideoCircleProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    target.mIvExit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'"), R.id.iv_exit, "field 'mIvExit'");
    target.mIvChangeCamera = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_change_camera, "field 'mIvChangeCamera'"), R.id.iv_change_camera, "field 'mIvChangeCamera'");
    target.mIvStartRecord = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_start_record, "field 'mIvStartRecord'"), R.id.iv_start_record, "field 'mIvStartRecord'");
    target.mIvConfirmVideo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_confirm_video, "field 'mIvConfirmVideo'"), R.id.iv_confirm_video, "field 'mIvConfirmVideo'");
    target.mIvVideoCompressing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video_compressing, "field 'mIvVideoCompressing'"), R.id.iv_video_compressing, "field 'mIvVideoCompressing'");
    target.mIvRestRecord = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_rest_record, "field 'mIvRestRecord'"), R.id.iv_rest_record, "field 'mIvRestRecord'");
    target.mPbPlayVideo = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_play_video, "field 'mPbPlayVideo'"), R.id.pb_play_video, "field 'mPbPlayVideo'");
    target.mRlSurface = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_surface, "field 'mRlSurface'"), R.id.rl_surface, "field 'mRlSurface'");
    target.mIvVideoFocus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video_focus, "field 'mIvVideoFocus'"), R.id.iv_video_focus, "field 'mIvVideoFocus'");
    target.mRlRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'"), R.id.rl_root_view, "field 'mRlRootView'");
    target.mRlFocus = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_focus, "field 'mRlFocus'"), R.id.rl_focus, "field 'mRlFocus'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target only until unbind, so the fields can be cleared later without the
   * caller passing the activity again.
   */
  protected static class InnerUnbinder<T extends VideoRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, which turns a repeated unbind into an error instead
      // of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned; a subclass adding bindings can override this,
     * call it and null its own fields.
     */
    protected void unbind(T target) {
      target.mMainSurfaceView = null;
      target.mTvInfo = null;
      target.mRlAction = null;
      target.mProgressBar = null;
      target.mIvExit = null;
      target.mIvChangeCamera = null;
      target.mIvStartRecord = null;
      target.mIvConfirmVideo = null;
      target.mIvVideoCompressing = null;
      target.mIvRestRecord = null;
      target.mPbPlayVideo = null;
      target.mRlSurface = null;
      target.mIvVideoFocus = null;
      target.mRlRootView = null;
      target.mRlFocus = null;
    }
  }
}

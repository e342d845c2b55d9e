/*
 * Binds the views of a Camera2RecordActivity's layout to its fields by resource id, and clears
 * them again. bind() looks up each id through the Finder; every view is required, and each is cast
 * to its field's type. It then returns an InnerUnbinder that holds the activity. A single unbind()
 * call later sets the same fields back to null.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.view.AutoFitTextureView;
import com.lorbedor.presentation.ui.camera2.view.OCRLineView;

/**
 * The type bound lets any subclass of Camera2RecordActivity be bound. The fields are written
 * directly, so they must not be private.
 */
public class Camera2RecordActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.camera2.Camera2RecordActivity> implements ViewBinder<T> {

  /**
   * The Finder decides how source is searched for ids. Each lookup is independent, and the first
   * missing id or wrong view type throws and stops binding at that point.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder is created before any lookup. If a lookup throws, the fields assigned so far
      // stay set and no unbinder reaches the caller.
      InnerUnbinder<T> unbinder = createUnbinder(target);
      // findRequiredView fails when the id is missing from source. castView then fails if the view
      // is not the declared type. Both errors name the field through the quoted description.
      target.mTextureView = (AutoFitTextureView) finder.castView((View) finder.findRequiredView(source, R.id.textureView, "field 'mTextureView'"), R.id.textureView, "field 'mTextureView'");
      // ProgressView, VideoCircleProgressBar2 and ViewfinderView are not imported, so they resolve
      // from this same package. AutoFitTextureView and OCRLineView come from the view subpackage.
      target.mProgressView = (ProgressView) finder.castView((View) finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'"), R.id.progressView, "field 'mProgressView'");
      target.mTvZoomLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zoom_level, "field 'mTvZoomLevel'"), R.id.tv_zoom_level, "field 'mTvZoomLevel'");
      target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
      target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
      target.mIvSwitchCamera = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_switchCamera, "field 'mIvSwitchCamera'"), R.id.iv_switchCamera, "field 'mIvSwitchCamera'");
      target.mIvClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
      target.mTvBalanceTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balanceTime, "field 'mTvBalanceTime'"), R.id.tv_balanceTime, "field 'mTvBalanceTime'");
      target.mIvLightOn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_lightOn, "field 'mIvLightOn'"), R.id.iv_lightOn, "field 'mIvLightOn'");
      target.mRlTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'"), R.id.rl_time, "field 'mRlTime'");
      target.mIvVideoFocus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video_focus, "field 'mIvVideoFocus'"), R.id.iv_video_focus, "field 'mIvVideoFocus'");
      target.mRlFocus = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_focus, "field 'mRlFocus'"), R.id.rl_focus, "field 'mRlFocus'");
      target.mRlTakePhotoOrVideo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_take_photo_or_video, "field 'mRlTakePhotoOrVideo'"), R.id.rl_take_photo_or_video, "field 'mRlTakePhotoOrVideo'");
      target.mTvNumLeftCanTake = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_left_can_take, "field 'mTvNumLeftCanTake'"), R.id.tv_num_left_can_take, "field 'mTvNumLeftCanTake'");
      // The layout must hold a view of exactly this custom type under recording_progress_bar, or
      // the cast fails with the field name in the message.
      target.mRecordingProgressBar = (VideoCircleProgressBar2) finder.castView((View) finder.findRequiredView(source, R.id.recording_progress_bar, "field 'mRecordingProgressBar'"), R.id.recording_progress_bar, "field 'mRecordingProgressBar'");
      target.mRlRecording = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_recording, "field 'mRlRecording'"), R.id.rl_recording, "field 'mRlRecording'");
      target.mLlPhotoMode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_photo_mode, "field 'mLlPhotoMode'"), R.id.ll_photo_mode, "field 'mLlPhotoMode'");
      target.mLlVideoMode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_video_mode, "field 'mLlVideoMode'"), R.id.ll_video_mode, "field 'mLlVideoMode'");
      target.mLlChangePhotoOrVideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_change_photo_or_video, "field 'mLlChangePhotoOrVideo'"), R.id.ll_change_photo_or_video, "field 'mLlChangePhotoOrVideo'");
      target.mIvPhotoMode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_mode, "field 'mIvPhotoMode'"), R.id.iv_photo_mode, "field 'mIvPhotoMode'");
      target.mIvVideoMode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_video_mode, "field 'mIvVideoMode'"), R.id.iv_video_mode, "field 'mIvVideoMode'");
      target.mTvPhotoMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_mode, "field 'mTvPhotoMode'"), R.id.tv_photo_mode, "field 'mTvPhotoMode'");
      target.mTvVideoMode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video_mode, "field 'mTvVideoMode'"), R.id.tv_video_mode, "field 'mTvVideoMode'");
      target.mTvNextStep = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep'"), R.id.tv_next_step, "field 'mTvNextStep'");
      target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
      target.mRlPhotoVideoContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_photo_video_container, "field 'mRlPhotoVideoContainer'"), R.id.rl_photo_video_container, "field 'mRlPhotoVideoContainer'");
      target.mIvSelectImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select_image, "field 'mIvSelectImage'"), R.id.iv_select_image, "field 'mIvSelectImage'");
      target.mTvTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'"), R.id.tv_title2, "field 'mTvTitle2'");
      target.mTvDesc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'"), R.id.tv_desc2, "field 'mTvDesc2'");
      target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
      target.mLlRightTopAction = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_right_top_action, "field 'mLlRightTopAction'"), R.id.ll_right_top_action, "field 'mLlRightTopAction'");
      // Views used in both photo and OCR modes are bound together here. Every id must exist in the
      // layout even when a mode leaves its view unused.
      target.mViewfinderView = (ViewfinderView) finder.castView((View) finder.findRequiredView(source, R.id.viewfinder_view, "field 'mViewfinderView'"), R.id.viewfinder_view, "field 'mViewfinderView'");
      target.mLlBottomContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'"), R.id.ll_bottom_container, "field 'mLlBottomContainer'");
      target.mOcrLineView = (OCRLineView) finder.castView((View) finder.findRequiredView(source, R.id.ocr_line_view, "field 'mOcrLineView'"), R.id.ocr_line_view, "field 'mOcrLineView'");
      target.mLlTopBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_bar, "field 'mLlTopBar'"), R.id.ll_top_bar, "field 'mLlTopBar'");
      target.mTvSkip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip'"), R.id.tv_skip, "field 'mTvSkip'");
      target.mIvPhotoSticker = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_sticker, "field 'mIvPhotoSticker'"), R.id.iv_photo_sticker, "field 'mIvPhotoSticker'");
      target.mRlPhotoPressed = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_photo_pressed, "field 'mRlPhotoPressed'"), R.id.rl_photo_pressed, "field 'mRlPhotoPressed'");
      // The caller must keep this unbinder to clear the fields later. It holds the only reference
      // the binder keeps to the activity.
      return unbinder;
  }

  /**
   * Protected and non-final, so a subclass binder can override it to supply an InnerUnbinder
   * subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity only until unbind() runs. After that it holds nothing and refuses a
   * second call.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.camera2.Camera2RecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing marks this unbinder as used and stops it from
      // keeping the activity alive.
      target = null;
    }

    /**
     * Sets each field that bind() assigned back to null, in the same order. An overriding subclass
     * can call this and then clear its own fields.
     */
    protected void unbind(T target) {
      target.mTextureView = null;
      target.mProgressView = null;
      target.mTvZoomLevel = null;
      target.mRecyclerView = null;
      target.mTvTips = null;
      target.mIvSwitchCamera = null;
      target.mIvClose = null;
      target.mTvBalanceTime = null;
      target.mIvLightOn = null;
      target.mRlTime = null;
      target.mIvVideoFocus = null;
      target.mRlFocus = null;
      target.mRlTakePhotoOrVideo = null;
      target.mTvNumLeftCanTake = null;
      target.mRecordingProgressBar = null;
      target.mRlRecording = null;
      target.mLlPhotoMode = null;
      target.mLlVideoMode = null;
      target.mLlChangePhotoOrVideo = null;
      target.mIvPhotoMode = null;
      target.mIvVideoMode = null;
      target.mTvPhotoMode = null;
      target.mTvVideoMode = null;
      target.mTvNextStep = null;
      target.mTvDesc = null;
      target.mRlPhotoVideoContainer = null;
      target.mIvSelectImage = null;
      target.mTvTitle2 = null;
      target.mTvDesc2 = null;
      target.mTvTitle = null;
      target.mLlRightTopAction = null;
      target.mViewfinderView = null;
      target.mLlBottomContainer = null;
      target.mOcrLineView = null;
      target.mLlTopBar = null;
      target.mTvSkip = null;
      target.mIvPhotoSticker = null;
      // After this, every view field bound above is null, so code that touches these views after
      // unbind() will hit null references.
      target.mRlPhotoPressed = null;
    }
  }
}

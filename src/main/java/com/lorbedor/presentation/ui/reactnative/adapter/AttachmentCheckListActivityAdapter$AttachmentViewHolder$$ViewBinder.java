/*
 * Connects an AttachmentViewHolder from the check-list adapter to its eleven views through
 * ButterKnife. bind looks up each id in the source, casts the view to the declared field type and
 * assigns it. The returned InnerUnbinder keeps the target so that a later unbind can null those
 * same fields.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AttachmentCheckListActivityAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and only holds the target, so a failed lookup simply
    // propagates the exception.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a required view and then casts it. A missing id or a view of the wrong
    // class throws, naming the field in the quoted description.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = (TextView) finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = (TextView) finder.castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mLlFileContainer = (LinearLayout) finder.castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = (ImageView) finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = (TextView) finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = (LinearLayout) finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'mLlSelected'");
    target.mLlSelected = (LinearLayout) finder.castView(view, R.id.ll_selected, "field 'mLlSelected'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    // The layout's tv_video_duration must really be a DrawableBoundsTextView, or this cast throws.
    target.mTvVideoDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, so the unbinder clears a given holder at most once.
   */
  protected static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing twice is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The field is reset only after unbind(target) finishes, so an override still receives the
      // live target.
      this.target = null;
    }

    /**
     * Nulls the eleven fields that bind assigned, dropping the holder's references to its views; a
     * new bound field needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvFileName = null;
      target.mTvFileExt = null;
      target.mLlFileContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mLlSelected = null;
      target.mIvSelected = null;
      target.mTvVideoDuration = null;
      target.mIvDel = null;
    }
  }
}

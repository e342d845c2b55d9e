/*
 * Binds the eleven views of an attachment row for AttachmentUploadAdapter.AttachmentViewHolder.
 * bind fetches each required view by id from source through the Finder, casts it to the holder
 * field's declared type and assigns it, then returns an InnerUnbinder. That unbinder keeps the
 * target until unbind, which nulls the same eleven fields once and rejects any repeated call.
 * createUnbinder is the single place the unbinder is built, so a subclass can return a different
 * InnerUnbinder.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AttachmentUploadAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup names its field, so a layout that lacks one of these ids fails here with that
    // name rather than later with a null view.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    target.mTvVideoDuration = (DrawableBoundsTextView) finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileName = (TextView) finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = (ImageView) finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
    target.mLlFileContainer = (LinearLayout) finder.castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = (ImageView) finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = (TextView) finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = (LinearLayout) finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
    target.mIvDel = (ImageView) finder.castView(view, R.id.iv_del, "field 'mIvDel'");
    // rb_selected is cast to ImageView because that is the holder field's type; the id alone does
    // not fix the view class.
    view = finder.findRequiredView(source, R.id.rb_selected, "field 'mRbSelected'");
    target.mRbSelected = (ImageView) finder.castView(view, R.id.rb_selected, "field 'mRbSelected'");
    view = finder.findRequiredView(source, R.id.rl_select_container, "field 'mRlSelectContainer'");
    target.mRlSelectContainer = (RelativeLayout) finder.castView(view, R.id.rl_select_container, "field 'mRlSelectContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check turns a second unbind into an IllegalStateException instead of a silent
      // no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind so the holder no longer keeps the inflated views.
     */
    protected void unbind(T target) {
      target.mIvImage = null;
      target.mTvVideoDuration = null;
      target.mTvFileName = null;
      target.mImage = null;
      target.mLlFileContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mIvDel = null;
      target.mRbSelected = null;
      target.mRlSelectContainer = null;
    }
  }
}

/*
 * Fills the activity's fifteen view fields from the layout and later clears them. bind looks up
 * each required id through the Finder, casts the view to the field's declared type and stores it
 * on the target, then returns an InnerUnbinder holding that same target. Calling its unbind sets
 * all fifteen fields back to null and drops the target reference, so a second call fails instead
 * of repeating the work.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class ShareToLorbedorActivity$$ViewBinder<T extends ShareToLorbedorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvShareThumbnail = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share_thumbnail, "field 'mIvShareThumbnail'"), R.id.iv_share_thumbnail, "field 'mIvShareThumbnail'");
    target.mTvShareTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'"), R.id.tv_share_title, "field 'mTvShareTitle'");
    target.mTvShareLink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_link, "field 'mTvShareLink'"), R.id.tv_share_link, "field 'mTvShareLink'");
    target.mTvSendMessage = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_message, "field 'mTvSendMessage'"), R.id.tv_send_message, "field 'mTvSendMessage'");
    target.mTvSendPost = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_post, "field 'mTvSendPost'"), R.id.tv_send_post, "field 'mTvSendPost'");
    target.mTvAddToTask = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_to_task, "field 'mTvAddToTask'"), R.id.tv_add_to_task, "field 'mTvAddToTask'");
    target.mTvSaveLink = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save_link, "field 'mTvSaveLink'"), R.id.tv_save_link, "field 'mTvSaveLink'");
    target.mLlShareLink = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_link, "field 'mLlShareLink'"), R.id.ll_share_link, "field 'mLlShareLink'");
    // The cast uses the raw NineGridLayout type; the activity's File type parameter is erased at
    // runtime, so it plays no part in this assignment.
    target.mNglShareImage = (NineGridLayout) finder.castView((View) finder.findRequiredView(source, R.id.ngl_share_image, "field 'mNglShareImage'"), R.id.ngl_share_image, "field 'mNglShareImage'");
    target.mIvFileIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'"), R.id.iv_file_icon, "field 'mIvFileIcon'");
    target.mTvFileName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
    target.mTvFileCountTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_file_count_tips, "field 'mTvFileCountTips'"), R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
    target.mLlShareFile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share_file, "field 'mLlShareFile'"), R.id.ll_share_file, "field 'mLlShareFile'");
    target.mTvShareText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'"), R.id.tv_share_text, "field 'mTvShareText'");
    target.mTvShareToLorbedor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share_to_lorbedor, "field 'mTvShareToLorbedor'"), R.id.tv_share_to_lorbedor, "field 'mTvShareToLorbedor'");
    return unbinder;
  }

  /**
   * bind always gets its unbinder from this hook, so a subclass can return an InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShareToLorbedorActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of touching a target it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the activity stops referencing its views; a field
     * added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIvShareThumbnail = null;
      target.mTvShareTitle = null;
      target.mTvShareLink = null;
      target.mTvSendMessage = null;
      target.mTvSendPost = null;
      target.mTvAddToTask = null;
      target.mTvSaveLink = null;
      target.mLlShareLink = null;
      target.mNglShareImage = null;
      target.mIvFileIcon = null;
      target.mTvFileName = null;
      target.mTvFileCountTips = null;
      target.mLlShareFile = null;
      target.mTvShareText = null;
      target.mTvShareToLorbedor = null;
    }
  }
}

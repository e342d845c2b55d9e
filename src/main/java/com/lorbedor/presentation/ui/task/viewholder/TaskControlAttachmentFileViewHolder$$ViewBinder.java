/*
 * Fills the ten view fields of the file-attachment holder from its inflated item layout and hands
 * back an unbinder that clears them again. Each field takes the same two steps: a required lookup
 * by id, which throws naming the field if the layout lacks that id, then a cast to the field's
 * type. The lookups run in order, so a failure part way leaves the earlier fields set and the
 * later ones null. The unbinder keeps the holder until its first unbind call, clears all ten
 * fields then, and throws on any later call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentFileViewHolder$$ViewBinder<T extends TaskControlAttachmentFileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created up front but returned only when every lookup has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
    target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
    view = finder.findRequiredView(source, R.id.tv_file_ext, "field 'mTvFileExt'");
    target.mTvFileExt = finder.castView(view, R.id.tv_file_ext, "field 'mTvFileExt'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    // The card is the view whose size, corner radius and margins the holder changes per display
    // mode, so it must be an androidx CardView.
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    // The signature preview container and the reupload icon are bound here even though the
    // holder's bind method does not touch them.
    view = finder.findRequiredView(source, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    target.mLlSignaturePreview = finder.castView(view, R.id.ll_signature_preview, "field 'mLlSignaturePreview'");
    view = finder.findRequiredView(source, R.id.iv_table_image, "field 'mIvTableImage'");
    target.mIvTableImage = finder.castView(view, R.id.iv_table_image, "field 'mIvTableImage'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentFileViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, which would otherwise pass a null target to the
      // field-clearing method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling every bound field stops the holder from keeping the old views reachable after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvValue = null;
      target.mTvFileExt = null;
      target.mRlContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mLlUploadingContainer = null;
      target.mCard = null;
      target.mImage = null;
      target.mLlSignaturePreview = null;
      target.mIvTableImage = null;
    }
  }
}

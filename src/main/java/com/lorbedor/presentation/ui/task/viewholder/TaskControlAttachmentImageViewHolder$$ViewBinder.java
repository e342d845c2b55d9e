/*
 * Binds the six view fields of the image and audio attachment holder to their views in the item
 * layout, then returns an unbinder that clears them. Each field gets a required lookup by id and a
 * type-checked cast, and either step throws with the field's name when the layout does not match.
 * Fields are filled in order, so a failure leaves only the earlier ones set. The unbinder keeps
 * its holder until the first unbind call, nulls all six fields then, and throws if unbind is
 * called again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class TaskControlAttachmentImageViewHolder$$ViewBinder<T extends TaskControlAttachmentImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    // The duration label must be a DrawableBoundsTextView, because the holder field has that type
    // and the cast fails otherwise.
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'mTvDuration'");
    target.mTvDuration = finder.castView(view, R.id.tv_duration, "field 'mTvDuration'");
    view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
    // The reupload icon is bound here although the holder's bind method never uses it.
    view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
    target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
    view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
    view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears the subclass's
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlAttachmentImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind would reach the clearing method with a null target, so it is turned into
      // an explicit error here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields lets the views be collected once the holder is unbound.
     */
    protected void unbind(T target) {
      target.mImage = null;
      target.mTvDuration = null;
      target.mLlUploadingContainer = null;
      target.mIvReupload = null;
      target.mTvUploadingText = null;
      target.mCard = null;
    }
  }
}

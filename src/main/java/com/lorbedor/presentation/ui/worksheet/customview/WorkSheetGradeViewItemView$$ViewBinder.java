/*
 * Wires the child views of a WorkSheetGradeViewItemView to its view fields and undoes that wiring
 * later. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object sets every bound field back to null and drops the target, so it
 * can be used once per bind.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type bound lets subclasses of the item view reuse this binder, since every field it writes
 * is declared on WorkSheetGradeViewItemView.
 */
public class WorkSheetGradeViewItemView$$ViewBinder<T extends WorkSheetGradeViewItemView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every lookup below
    // succeeds. A missing or mistyped view aborts bind with an exception from the Finder, and
    // fields assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each description string names the target field, so a failed lookup or cast reports which
    // field could not be bound.
    target.mTvName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mRecyclerView = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    // mViewLine is declared as a plain View, so no cast is needed after the lookup.
    target.mViewLine = finder.<View>findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvCover = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mLlImage = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
    target.mLlItemRoot = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'"), R.id.ll_item_root, "field 'mLlItemRoot'");
    target.mCardContent = finder.<CardView>castView(finder.<View>findRequiredView(source, R.id.card_content, "field 'mCardContent'"), R.id.card_content, "field 'mCardContent'");
    target.mTvCount = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mLlCount = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_count, "field 'mLlCount'"), R.id.ll_count, "field 'mLlCount'");
    target.mIvTop = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
    target.mTvAttachmentCount = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mLlAttachmentCount = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'"), R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mLlImageTop = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'"), R.id.rl_image_top, "field 'mLlImageTop'");
    target.mTvAbstract = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'"), R.id.tv_abstract, "field 'mTvAbstract'");
    target.mTvAttachmentCountLeftRight = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'"), R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'"), R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mRlCover = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_cover, "field 'mRlCover'"), R.id.rl_cover, "field 'mRlCover'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind; the field is nulled afterward so this object no
   * longer references the view.
   */
  protected static class InnerUnbinder<T extends WorkSheetGradeViewItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails fast instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eighteen fields that bind assigns; a field added to bind must also be nulled
     * here, or the view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mRecyclerView = null;
      target.mLlContainer = null;
      target.mViewLine = null;
      target.mIvCover = null;
      target.mLlImage = null;
      target.mLlItemRoot = null;
      target.mCardContent = null;
      target.mTvCount = null;
      target.mLlCount = null;
      target.mIvTop = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mLlImageTop = null;
      target.mTvAbstract = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
    }
  }
}

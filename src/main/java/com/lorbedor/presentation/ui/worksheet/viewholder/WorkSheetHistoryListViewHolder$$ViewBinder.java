/*
 * Binds every view field of a WorkSheetHistoryListViewHolder to its view in the inflated item
 * layout, and later clears those fields again. bind looks up each id through the Finder, requires
 * it to exist and casts it to the field's type, then returns an InnerUnbinder that holds the same
 * target. Calling unbind on that object nulls the same set of fields in one pass and then forgets
 * the target, so a second call throws. The holder's constructor calls ButterKnife.bind on itself
 * before it touches any field set here.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Every field written here must be reachable from this package, so the holder cannot make these
 * fields private; the type parameter lets a subclass of the holder reuse the same bindings.
 */
public class WorkSheetHistoryListViewHolder$$ViewBinder<T extends WorkSheetHistoryListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so an override of createUnbinder receives the
    // target first; if a lookup throws, the unbinder is never returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // the widget type, so a layout that lacks this id or holds another widget type fails here
    // instead of leaving a null field.
    target.mCbChekbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_chekbox, "field 'mCbChekbox'"), R.id.cb_chekbox, "field 'mCbChekbox'");
    target.mLlCheckBoxControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check_box_control, "field 'mLlCheckBoxControl'"), R.id.ll_check_box_control, "field 'mLlCheckBoxControl'");
    // mViewLine is typed as a plain View, so the cast step is not needed.
    target.mViewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mIvTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
    // The field name and the id differ: mLlImageTop receives the view with id rl_image_top, which
    // must be a RelativeLayout.
    target.mLlImageTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'"), R.id.rl_image_top, "field 'mLlImageTop'");
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mRootView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'mRootView'"), R.id.root_view, "field 'mRootView'");
    target.mTvAttachmentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mLlAttachmentCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'"), R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mTvAttachmentCountLeftRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'"), R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'"), R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mRlCover = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'"), R.id.rl_cover, "field 'mRlCover'");
    target.mCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'mCard'"), R.id.card, "field 'mCard'");
    // The title must be a DrawableBoundsTextView in both item layouts, because the holder inflates
    // one of two layouts and uses the same bindings for either.
    target.mTvTitle = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
    // The sub, third and four value views must be RecordListItemView instances, because the holder
    // calls setValue on them.
    target.mTvSubValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvThirdTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvFourTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
    target.mIvCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mClRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlEditTag = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_edit_tag, "field 'mFlEditTag'"), R.id.fl_edit_tag, "field 'mFlEditTag'");
    target.mLlValue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'"), R.id.ll_value, "field 'mLlValue'");
    target.mLlSubControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'"), R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlThirdControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'"), R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlFourControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'"), R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
    // mRlShowControls is bound to the id recycler_view; the holder gives it a layout manager and
    // an adapter right after binding.
    target.mRlShowControls = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'"), R.id.recycler_view, "field 'mRlShowControls'");
    target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mTvAbstract = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'"), R.id.tv_abstract, "field 'mTvAbstract'");
    // Returned so that the caller can release the bindings later; this class keeps no reference to
    // it.
    return unbinder;
  }

  /**
   * Hook for subclasses that need their own unbinder; the default one only holds the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetHistoryListViewHolder> implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the bindings as released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing goes through the overridable method, so a subclass can clear extra fields
      // of its own in the same step.
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the 31 fields that bind set, in the same order, so the holder drops its
     * references to its views.
     */
    protected void unbind(T target) {
      target.mCbChekbox = null;
      target.mLlCheckBoxControl = null;
      target.mViewLine = null;
      target.mIvTop = null;
      target.mLlImageTop = null;
      target.mLlContainer = null;
      target.mRootView = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
      target.mCard = null;
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mFlEditTag = null;
      target.mLlValue = null;
      target.mLlSubControl = null;
      target.mLlThirdControl = null;
      target.mLlFourControl = null;
      target.mLlImage = null;
      target.mRlShowControls = null;
      target.mIvSelected = null;
      target.mTvAbstract = null;
    }
  }
}

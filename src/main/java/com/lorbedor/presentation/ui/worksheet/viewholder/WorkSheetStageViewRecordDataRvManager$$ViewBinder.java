/*
 * Implements the ButterKnife ViewBinder for the record card manager. bind looks up fifteen
 * required views by id in the source, assigns them to the manager's fields and returns an unbinder
 * that keeps the target. Each lookup passes a field description that ButterKnife uses in its error
 * when a required view is missing or has the wrong type. InnerUnbinder.unbind nulls all fifteen
 * fields and then drops its target, so calling it a second time throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

public class WorkSheetStageViewRecordDataRvManager$$ViewBinder<T extends WorkSheetStageViewRecordDataRvManager> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, so it already holds the target when the field assignments
    // below run.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    // mViewLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.mViewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvAttachmentCountLeftRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'"), R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
    target.mLlAttachmentCountLeftRight = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'"), R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
    target.mRlCover = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'"), R.id.rl_cover, "field 'mRlCover'");
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
    target.mLlItemRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'"), R.id.ll_item_root, "field 'mLlItemRoot'");
    target.mLlImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
    target.mIvTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
    // The field mLlImageTop is bound to the rl_image_top id and cast to RelativeLayout, which
    // matches its declared type rather than its name.
    target.mLlImageTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'"), R.id.rl_image_top, "field 'mLlImageTop'");
    target.mTvAttachmentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
    target.mLlAttachmentCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'"), R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
    target.mTvAbstract = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'"), R.id.tv_abstract, "field 'mTvAbstract'");
    return unbinder;
  }

  /**
   * Hook for subclasses to supply their own unbinder; bind calls it before assigning any field.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStageViewRecordDataRvManager> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so repeated calls fail instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields. The public unbind calls it exactly
     * once, before it drops its target reference.
     */
    protected void unbind(T target) {
      target.mLlContainer = null;
      target.mViewLine = null;
      target.mTvAttachmentCountLeftRight = null;
      target.mLlAttachmentCountLeftRight = null;
      target.mRlCover = null;
      target.mTvName = null;
      target.mRecyclerView = null;
      target.mIvCover = null;
      target.mLlItemRoot = null;
      target.mLlImage = null;
      target.mIvTop = null;
      target.mLlImageTop = null;
      target.mTvAttachmentCount = null;
      target.mLlAttachmentCount = null;
      target.mTvAbstract = null;
    }
  }
}

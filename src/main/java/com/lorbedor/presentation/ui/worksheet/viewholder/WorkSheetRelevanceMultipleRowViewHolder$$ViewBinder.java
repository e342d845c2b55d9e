/*
 * Binds the seventeen views of a WorkSheetRelevanceMultipleRowViewHolder row to that holder's
 * fields and clears them again later. bind looks up each id in source through the Finder, casts
 * the view to the field's declared type and stores it on the target. It then returns an
 * InnerUnbinder that holds the same target, and calling unbind on that object nulls those fields
 * once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetRelevanceMultipleRowViewHolder$$ViewBinder<T extends WorkSheetRelevanceMultipleRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every required view
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted text names the target field for the error raised
    // when the id is missing from source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'");
    target.mTvSubValue = finder.castView(view, R.id.tv_sub_value, "field 'mTvSubValue'");
    view = finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'");
    target.mLlSubControl = finder.castView(view, R.id.ll_sub_control, "field 'mLlSubControl'");
    view = finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'");
    target.mTvThirdTitle = finder.castView(view, R.id.tv_third_title, "field 'mTvThirdTitle'");
    view = finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'");
    target.mTvThirdValue = finder.castView(view, R.id.tv_third_value, "field 'mTvThirdValue'");
    view = finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'");
    target.mLlThirdControl = finder.castView(view, R.id.ll_third_control, "field 'mLlThirdControl'");
    view = finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'");
    target.mTvFourTitle = finder.castView(view, R.id.tv_four_title, "field 'mTvFourTitle'");
    view = finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'");
    target.mTvFourValue = finder.castView(view, R.id.tv_four_value, "field 'mTvFourValue'");
    view = finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'");
    target.mLlFourControl = finder.castView(view, R.id.ll_four_control, "field 'mLlFourControl'");
    view = finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'");
    target.mLlValue = finder.castView(view, R.id.ll_value, "field 'mLlValue'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'");
    target.mClRoot = finder.castView(view, R.id.cl_root, "field 'mClRoot'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'");
    target.mLlImage = finder.castView(view, R.id.ll_image, "field 'mLlImage'");
    // Here the id recycler_view feeds the field mRlShowControls, and the quoted text uses the
    // field name, so renaming the field means updating both strings as well as the unbind below.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'");
    target.mRlShowControls = finder.castView(view, R.id.recycler_view, "field 'mRlShowControls'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder, which clears additional
   * fields through the overridable unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the holder only until unbind runs, and the null or non-null state of target also records
   * whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends WorkSheetRelevanceMultipleRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing the fields releases the holder and makes any later
      // unbind fail at the check above.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so every field added to bind needs a matching
     * line here.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvSubTitle = null;
      target.mTvSubValue = null;
      target.mLlSubControl = null;
      target.mTvThirdTitle = null;
      target.mTvThirdValue = null;
      target.mLlThirdControl = null;
      target.mTvFourTitle = null;
      target.mTvFourValue = null;
      target.mLlFourControl = null;
      target.mLlValue = null;
      target.mIvCover = null;
      target.mClRoot = null;
      target.mIvSelected = null;
      target.mIvDelete = null;
      target.mLlImage = null;
      target.mRlShowControls = null;
    }
  }
}

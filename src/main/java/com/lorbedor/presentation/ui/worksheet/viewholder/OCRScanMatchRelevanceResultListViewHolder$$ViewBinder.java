/*
 * Attaches each view field of the OCR relevance-result row holder to the child view with the
 * matching id inside the given source. It returns an unbinder that later nulls those same seven
 * fields. bind must run before the holder reads any field, and each returned unbinder may be used
 * only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchRelevanceResultListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchRelevanceResultListViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails here
   * with the field name in the message instead of leaving a null field. castView then converts the
   * found view to the field's declared type.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"), R.id.progress_bar, "field 'mProgressBar'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mIvSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mLlSelectedRow = finder.castView((View) finder.findRequiredView(source, R.id.ll_selected_row, "field 'mLlSelectedRow'"), R.id.ll_selected_row, "field 'mLlSelectedRow'");
    target.mTvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mLlBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may override it to return its own InnerUnbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchRelevanceResultListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The stored target is nulled after the first call, so a second unbind throws instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mProgressBar = null;
      target.mRecyclerView = null;
      target.mIvSelected = null;
      target.mLlSelectedRow = null;
      target.mTvTips = null;
      target.mLlBg = null;
    }
  }
}

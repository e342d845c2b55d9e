/*
 * Attaches the four view fields of the OCR match result row holder to the children with matching
 * ids in the source. It returns an unbinder that nulls the same four fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OCRScanMatchResultListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated layout and names the field in
   * the message. castView turns the found view into the field's declared type.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvControlName = finder.castView((View) finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvScanResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_scan_result, "field 'mTvScanResult'"), R.id.tv_scan_result, "field 'mTvScanResult'");
    target.mIvSelected = finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
    target.mLlBg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may supply an InnerUnbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.OCRScanMatchResultListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first call the stored target is null, so calling unbind again throws rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mTvScanResult = null;
      target.mIvSelected = null;
      target.mLlBg = null;
    }
  }
}

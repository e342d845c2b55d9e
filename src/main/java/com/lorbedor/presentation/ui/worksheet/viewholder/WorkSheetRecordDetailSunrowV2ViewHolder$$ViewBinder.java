/*
 * ButterKnife view binding for WorkSheetRecordDetailSunrowV2ViewHolder. bind finds each required
 * view under source by its R.id and stores it in the holder's package-visible fields, casting
 * wherever a field is narrower than View. It returns an InnerUnbinder that keeps the target.
 * Calling unbind on that object nulls the same sixteen fields and drops the target, so a second
 * call throws.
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

public class WorkSheetRecordDetailSunrowV2ViewHolder$$ViewBinder<T extends WorkSheetRecordDetailSunrowV2ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a required id is missing from the inflated
    // layout, findRequiredView throws, and the field name in the description string appears in
    // that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mViewTitleEmpty = (View) finder.findRequiredView(source, R.id.view_title_empty, "field 'mViewTitleEmpty'");
    target.mLine1 = (View) finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    // castView checks the found view against the field's declared type. On a mismatch it fails
    // with the same description, which keeps layout and field types in step.
    target.mRecyclerViewSunRowIndexTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'"), R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'");
    target.mLlLeftContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_container, "field 'mLlLeftContainer'"), R.id.ll_left_container, "field 'mLlLeftContainer'");
    target.mRecyclerViewTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'"), R.id.recycler_view_title, "field 'mRecyclerViewTitle'");
    target.mLine2 = (View) finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mRecyclerViewRow = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'"), R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mTvLookAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll'"), R.id.tv_look_all, "field 'mTvLookAll'");
    target.mTvAddRecordBatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'"), R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mLlAddRecordBatch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'"), R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'");
    target.mViewAddRecordSplit = (View) finder.findRequiredView(source, R.id.view_add_record_split, "field 'mViewAddRecordSplit'");
    target.mIvAddRecordSingle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add_record_single, "field 'mIvAddRecordSingle'"), R.id.iv_add_record_single, "field 'mIvAddRecordSingle'");
    target.mTvAddRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mLlAddRecordSingle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_record_single, "field 'mLlAddRecordSingle'"), R.id.ll_add_record_single, "field 'mLlAddRecordSingle'");
    target.mLlAddRecord = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'"), R.id.ll_add_record, "field 'mLlAddRecord'");
    target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields of
   * their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target only until unbind. Afterwards the instance is spent.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailSunrowV2ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so this guard makes unbinding a one-time
      // operation.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, so the guard above trips on any
      // later call.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns. Any view field added to bind must be nulled
     * here as well, or the holder keeps a reference to it after unbind.
     */
    protected void unbind(T target) {
      target.mViewTitleEmpty = null;
      target.mLine1 = null;
      target.mRecyclerViewSunRowIndexTitle = null;
      target.mLlLeftContainer = null;
      target.mRecyclerViewTitle = null;
      target.mLine2 = null;
      target.mRecyclerViewRow = null;
      target.mTvLookAll = null;
      target.mTvAddRecordBatch = null;
      target.mLlAddRecordBatch = null;
      target.mViewAddRecordSplit = null;
      target.mIvAddRecordSingle = null;
      target.mTvAddRecord = null;
      target.mLlAddRecordSingle = null;
      target.mLlAddRecord = null;
      target.mLlContainer = null;
    }
  }
}

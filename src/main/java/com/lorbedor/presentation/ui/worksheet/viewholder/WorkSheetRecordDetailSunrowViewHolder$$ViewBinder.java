/*
 * Binds each view field of WorkSheetRecordDetailSunrowViewHolder to its view in the item layout by
 * resource id, and returns an Unbinder that clears those same fields again. bind looks each id up
 * with findRequiredView, which throws when the id is missing, then converts the view to the
 * field's type with castView; fields declared as plain View take the found view directly. The
 * returned InnerUnbinder keeps the target until unbind is called, nulls every bound field, then
 * drops the target so that a second unbind throws.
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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

/**
 * Generic over the holder type so subclasses of the holder can reuse this binder; bind writes the
 * holder's fields directly, so those fields must stay visible within this package.
 */
public class WorkSheetRecordDetailSunrowViewHolder$$ViewBinder<T extends WorkSheetRecordDetailSunrowViewHolder>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but handed back only after every lookup has
    // succeeded, so a failing id leaves the caller without an unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string only names the field in the exception raised when the id is absent or
    // the view cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.recycler_view_title, "field 'mRecyclerViewTitle'");
    target.mRecyclerViewTitle = finder.castView(view, R.id.recycler_view_title, "field 'mRecyclerViewTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mRecyclerViewRow = finder.castView(view, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'");
    target.mLlAddRecord = finder.castView(view, R.id.ll_add_record, "field 'mLlAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.tv_look_all, "field 'mTvLookAll'");
    target.mTvLookAll = finder.castView(view, R.id.tv_look_all, "field 'mTvLookAll'");
    view = finder.findRequiredView(source, R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'");
    target.mRecyclerViewSunRowIndexTitle = finder.castView(view, R.id.recycler_view_sun_row_index_title, "field 'mRecyclerViewSunRowIndexTitle'");
    // mViewTitleEmpty, mLine1, mLine2 and mViewAddRecordSplit are declared as View, so the found
    // view is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_title_empty, "field 'mViewTitleEmpty'");
    target.mViewTitleEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_left_container, "field 'mLlLeftContainer'");
    target.mLlLeftContainer = finder.castView(view, R.id.ll_left_container, "field 'mLlLeftContainer'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mTvAddRecordBatch = finder.castView(view, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    view = finder.findRequiredView(source, R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'");
    target.mLlAddRecordBatch = finder.castView(view, R.id.ll_add_record_batch, "field 'mLlAddRecordBatch'");
    view = finder.findRequiredView(source, R.id.view_add_record_split, "field 'mViewAddRecordSplit'");
    target.mViewAddRecordSplit = view;
    view = finder.findRequiredView(source, R.id.iv_add_record_single, "field 'mIvAddRecordSingle'");
    target.mIvAddRecordSingle = finder.castView(view, R.id.iv_add_record_single, "field 'mIvAddRecordSingle'");
    view = finder.findRequiredView(source, R.id.ll_add_record_single, "field 'mLlAddRecordSingle'");
    target.mLlAddRecordSingle = finder.castView(view, R.id.ll_add_record_single, "field 'mLlAddRecordSingle'");
    return unbinder;
  }

  /**
   * A protected hook so that a subclass binder can return its own unbinder that also clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static, so it keeps a reference only to the target and none to the binder.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordDetailSunrowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing it is what makes the first call the only one that
      // succeeds.
      target = null;
    }

    /**
     * Has to null exactly the fields that bind sets; a field added to bind but left out here keeps
     * its view reference after unbind.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvDesc = null;
      target.mIvFullScreen = null;
      target.mRecyclerViewTitle = null;
      target.mRecyclerViewRow = null;
      target.mTvAddRecord = null;
      target.mLlAddRecord = null;
      target.mLlContainer = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mTvLookAll = null;
      target.mRecyclerViewSunRowIndexTitle = null;
      target.mViewTitleEmpty = null;
      target.mLlLeftContainer = null;
      target.mLine1 = null;
      target.mLine2 = null;
      target.mTvAddRecordBatch = null;
      target.mLlAddRecordBatch = null;
      target.mViewAddRecordSplit = null;
      target.mIvAddRecordSingle = null;
      target.mLlAddRecordSingle = null;
    }
  }
}

/*
 * Binds thirteen views of WorkSheetSunRowFullActivity by resource id through ButterKnife's Finder
 * and returns an unbinder that nulls the same thirteen fields. The views are title and body
 * recycler views, their containers, a delete label, a divider and the add-record controls. Every
 * lookup uses findRequiredView, so a layout missing any of these ids fails binding. Each view
 * except mIvDivider goes through castView to match its field type.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetSunRowFullActivity$$ViewBinder<T extends WorkSheetSunRowFullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, findRequiredView
    // throws and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView checks the found view against the field's declared type, and the field name string
    // appears in the error when the view is missing or has the wrong type.
    target.mRecyclerViewTableTitleTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'"), R.id.recycler_view_table_title_title, "field 'mRecyclerViewTableTitleTitle'");
    target.mRecyclerViewAllTitleControls = finder.castView(finder.findRequiredView(source, R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'"), R.id.recycler_view_all_title_controls, "field 'mRecyclerViewAllTitleControls'");
    target.mLlContainerTitle = finder.castView(finder.findRequiredView(source, R.id.ll_container_title, "field 'mLlContainerTitle'"), R.id.ll_container_title, "field 'mLlContainerTitle'");
    target.mRecyclerViewTableTitle = finder.castView(finder.findRequiredView(source, R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'"), R.id.recycler_view_table_title, "field 'mRecyclerViewTableTitle'");
    target.mRecyclerViewAllControls = finder.castView(finder.findRequiredView(source, R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'"), R.id.recycler_view_all_controls, "field 'mRecyclerViewAllControls'");
    target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mViewContainer = finder.castView(finder.findRequiredView(source, R.id.view_container, "field 'mViewContainer'"), R.id.view_container, "field 'mViewContainer'");
    target.mLlAllContainer = finder.castView(finder.findRequiredView(source, R.id.ll_all_container, "field 'mLlAllContainer'"), R.id.ll_all_container, "field 'mLlAllContainer'");
    target.mTvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
    // No castView here, because the field takes a plain View and needs no type check.
    target.mIvDivider = finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
    target.mTvAddRecordBatch = finder.castView(finder.findRequiredView(source, R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'"), R.id.tv_add_record_batch, "field 'mTvAddRecordBatch'");
    target.mTvAddRecordSingle = finder.castView(finder.findRequiredView(source, R.id.tv_add_record_single, "field 'mTvAddRecordSingle'"), R.id.tv_add_record_single, "field 'mTvAddRecordSingle'");
    target.mLlAddRecord = finder.castView(finder.findRequiredView(source, R.id.ll_add_record, "field 'mLlAddRecord'"), R.id.ll_add_record, "field 'mLlAddRecord'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an InnerUnbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSunRowFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is cleared after the first successful
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception while nulling fields leaves the
      // target set.
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field bound above but left out here keeps its
     * view reference after unbind.
     */
    protected void unbind(T target) {
      target.mRecyclerViewTableTitleTitle = null;
      target.mRecyclerViewAllTitleControls = null;
      target.mLlContainerTitle = null;
      target.mRecyclerViewTableTitle = null;
      target.mRecyclerViewAllControls = null;
      target.mLlContainer = null;
      target.mViewContainer = null;
      target.mLlAllContainer = null;
      target.mTvDelete = null;
      target.mIvDivider = null;
      target.mTvAddRecordBatch = null;
      target.mTvAddRecordSingle = null;
      target.mLlAddRecord = null;
    }
  }
}

/*
 * Butter Knife binder that finds the four required views of a stage-page item by resource id,
 * casts each one and assigns it to the holder's package-private fields. The returned InnerUnbinder
 * later sets those same fields to null. bind has to run before the holder touches the fields, and
 * unbind can succeed only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkSheetRowStagePageViewHolder$$ViewBinder<T extends WorkSheetRowStagePageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from source, so a layout without any of these
    // four ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.ll_stage_name_container, "field 'mLlStageNameContainer'");
    target.mLlStageNameContainer = finder.castView(view, R.id.ll_stage_name_container, "field 'mLlStageNameContainer'");
    view = finder.findRequiredView(source, R.id.tv_row_count, "field 'mTvRowCount'");
    target.mTvRowCount = finder.castView(view, R.id.tv_row_count, "field 'mTvRowCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mRecyclerViewRow = finder.castView(view, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowStagePageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes a second call throw instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mLlStageNameContainer = null;
      target.mTvRowCount = null;
      target.mRecyclerViewRow = null;
      target.mRootLayout = null;
    }
  }
}

/*
 * Binds the views of WorkSheetReportListFragment's layout to its fields and clears them again.
 * bind() looks up each of the seven view ids in source, casts it to the field's type where needed,
 * and returns an InnerUnbinder that holds the target. That unbinder's unbind() nulls the same
 * seven fields and may run once per bind; a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetReportListFragment$$ViewBinder<T extends WorkSheetReportListFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, and castView fails if the view is of a different type, so layout mismatches show up
    // at bind time.
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mTvNewRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'"), R.id.tv_new_record, "field 'mTvNewRecord'");
    // The field is a plain View, so no castView is needed.
    target.mShadowView = (View) finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mLlRoot = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own unbinder, one that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetReportListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a repeated call ends here instead of touching
      // a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must null every field set in bind() so the views are released; a field added there needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
    }
  }
}

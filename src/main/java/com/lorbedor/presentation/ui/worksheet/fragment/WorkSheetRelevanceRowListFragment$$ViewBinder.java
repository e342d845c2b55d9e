/*
 * Binds the views of WorkSheetRelevanceRowListFragment's layout into its fields and clears them
 * again. bind looks up seven required views by resource id, casts each to its field's type and
 * assigns it to the target, then returns an InnerUnbinder holding that target. Calling unbind on
 * the returned object nulls the same seven fields and drops the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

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

public class WorkSheetRelevanceRowListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after all seven fields below have been
    // assigned; a subclass can supply its own by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view in source and casts it to the field's declared type; the quoted text
    // names the field for the finder's messages.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.rl_qrcode, "field 'mRlQrcode'");
    target.mRlQrcode = finder.castView(view, R.id.rl_qrcode, "field 'mRlQrcode'");
    view = finder.findRequiredView(source, R.id.tv_num_of_hided, "field 'mTvNumOfHided'");
    target.mTvNumOfHided = finder.castView(view, R.id.tv_num_of_hided, "field 'mTvNumOfHided'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check makes a repeated call throw instead
      // of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, and nothing else on the target.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mEmptyLayout = null;
      target.mTvAddRecord = null;
      target.mSwipeRefresh = null;
      target.mRlQrcode = null;
      target.mTvNumOfHided = null;
      target.mRlRoot = null;
    }
  }
}

/*
 * Binds the history list fragment's eleven view fields to views looked up by resource id in the
 * given source, and returns an unbinder that later clears those same fields. bind creates the
 * unbinder first and then fills each field through findRequiredView, casting to the field's
 * declared type wherever that type is not a plain View. The unbinder keeps a reference to the
 * fragment until unbind is called once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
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

public class WorkSheetRecordHistroyListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment>
    implements ViewBinder<T> {

  /**
   * Every lookup is required, so the inflated layout must contain each of these ids; a missing one
   * makes the lookup fail with a message that names the quoted field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEmptyLayout = finder.castView(finder.<View>findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mTvNewRecord = finder.castView(finder.<View>findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'"), R.id.tv_new_record, "field 'mTvNewRecord'");
    // mShadowView is declared as a plain View, so the found view is assigned without a cast.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mLlRoot = finder.castView(finder.<View>findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    target.mTvAddRecord = finder.castView(finder.<View>findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'"), R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvRecordSize = finder.castView(finder.<View>findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'"), R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mIvStatistics = finder.castView(finder.<View>findRequiredView(source, R.id.iv_statistics, "field 'mIvStatistics'"), R.id.iv_statistics, "field 'mIvStatistics'");
    target.mIvSort = finder.castView(finder.<View>findRequiredView(source, R.id.iv_sort, "field 'mIvSort'"), R.id.iv_sort, "field 'mIvSort'");
    target.mIvFilter = finder.castView(finder.<View>findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears fields it binds itself.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment> implements Unbinder {
    /**
     * Set by the constructor; it becomes null after the first unbind, which marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the eleven fields that bind set, so the fragment holds no view references
     * after its view is gone.
     */
    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
      target.mTvRecordSize = null;
      target.mIvStatistics = null;
      target.mIvSort = null;
      target.mIvFilter = null;
    }
  }
}

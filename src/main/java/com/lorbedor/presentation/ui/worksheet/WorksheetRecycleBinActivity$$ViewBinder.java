/*
 * Looks up eight required views on the recycle-bin screen by resource id, casts each one to its
 * field type and stores it on the activity. It then returns an unbinder that later sets those same
 * fields back to null. bind calls the overridable createUnbinder first, and the returned unbinder
 * holds the target until its single unbind call.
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

public class WorksheetRecycleBinActivity$$ViewBinder<T extends WorksheetRecycleBinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the view is missing or has a
    // different type, so a layout that lacks recycler_view fails here rather than later.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvRestore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_restore, "field 'mTvRestore'"), R.id.tv_restore, "field 'mTvRestore'");
    target.mTvClearAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_clear_all, "field 'mTvClearAll'"), R.id.tv_clear_all, "field 'mTvClearAll'");
    target.mTvRemoveCompletely = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remove_completely, "field 'mTvRemoveCompletely'"), R.id.tv_remove_completely, "field 'mTvRemoveCompletely'");
    target.mRlAction = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'"), R.id.rl_action, "field 'mRlAction'");
    target.mTvRecordSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'"), R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecycleBinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled after the first call, so a second call throws here
      // instead of touching a released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigned, leaving the activity with no view
     * references after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRestore = null;
      target.mTvClearAll = null;
      target.mTvRemoveCompletely = null;
      target.mRlAction = null;
      target.mTvRecordSize = null;
      target.mEmptyLayout = null;
      target.mSwipeRefresh = null;
    }
  }
}

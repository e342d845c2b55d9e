/*
 * Connects the views of the fragment's inflated layout to its fields through ButterKnife and
 * returns an Unbinder that later clears those same fields. bind looks each view up by resource id
 * in the given source and casts it to the field's type before assigning it. It hands back an
 * InnerUnbinder that holds the fragment until unbind runs. Calls must go bind first, then unbind
 * once; a second unbind throws because the held fragment has already been dropped.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class NewWorkSheetViewRecordListFragment$$ViewBinder<T extends NewWorkSheetViewRecordListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that a subclass overriding createUnbinder can
    // supply its own; it keeps a reference to target for the later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView raises an error when the id is absent from source, and the quoted field
    // description is what names the field in that error; castView then converts the view to the
    // field's declared type.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerViewSearchRow = finder.castView(finder.findRequiredView(source, R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'"), R.id.recycler_view_search_row, "field 'mRecyclerViewSearchRow'");
    target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
    target.mRlFullScreen = finder.castView(finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRecyclerViewMoreLevelTabs = finder.castView(finder.findRequiredView(source, R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'"), R.id.recycler_view_more_level_tabs, "field 'mRecyclerViewMoreLevelTabs'");
    target.mTvGroupTitle = finder.castView(finder.findRequiredView(source, R.id.tv_group_title, "field 'mTvGroupTitle'"), R.id.tv_group_title, "field 'mTvGroupTitle'");
    target.mTvRecordTitle = finder.castView(finder.findRequiredView(source, R.id.tv_record_title, "field 'mTvRecordTitle'"), R.id.tv_record_title, "field 'mTvRecordTitle'");
    target.mNestedScroll = finder.castView(finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'"), R.id.nested_scroll, "field 'mNestedScroll'");
    return unbinder;
  }

  /**
   * This is an overridable hook so that a subclass binder can return an InnerUnbinder subclass
   * that also clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NewWorkSheetViewRecordListFragment> implements Unbinder {
    /**
     * This holds the bound fragment until unbind; it becoming null is the only record that the
     * bindings were cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target here means unbind already ran, so repeated calls fail instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, so the unbinder itself no
      // longer keeps the fragment reachable.
      this.target = null;
    }

    /**
     * Every field assigned in bind is nulled here; a view field added to bind needs a matching
     * line here or it outlives unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRecyclerViewSearchRow = null;
      target.mSwipeRefresh = null;
      target.mEmptyLayout = null;
      target.mRlFullScreen = null;
      target.mRecyclerViewMoreLevelTabs = null;
      target.mTvGroupTitle = null;
      target.mTvRecordTitle = null;
      target.mNestedScroll = null;
    }
  }
}

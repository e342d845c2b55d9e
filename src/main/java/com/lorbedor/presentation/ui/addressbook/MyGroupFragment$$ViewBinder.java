/*
 * Binds MyGroupFragment's six view fields to views found by id in the inflated layout, and returns
 * an Unbinder that later clears them. bind looks up each required view and casts it to the field's
 * type. InnerUnbinder holds the fragment until unbind is called once, then drops it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class MyGroupFragment$$ViewBinder<T extends MyGroupFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, so every one of these ids
    // must exist in fragment_my_groups.
    target.mRvMyGroup = finder.castView(finder.<View>findRequiredView(source, R.id.rv_my_group, "field 'mRvMyGroup'"), R.id.rv_my_group, "field 'mRvMyGroup'");
    target.mRflMyGroup = finder.castView(finder.<View>findRequiredView(source, R.id.rfl_my_group, "field 'mRflMyGroup'"), R.id.rfl_my_group, "field 'mRflMyGroup'");
    target.mBtnCreateGroup = finder.castView(finder.<View>findRequiredView(source, R.id.btn_create_group, "field 'mBtnCreateGroup'"), R.id.btn_create_group, "field 'mBtnCreateGroup'");
    target.mViewEmptyGroup = finder.castView(finder.<View>findRequiredView(source, R.id.view_empty_group, "field 'mViewEmptyGroup'"), R.id.view_empty_group, "field 'mViewEmptyGroup'");
    target.mFastScroller = finder.castView(finder.<View>findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'"), R.id.fast_scroller, "field 'mFastScroller'");
    target.mTvEmptySearchResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'"), R.id.tv_empty_search_result, "field 'mTvEmptySearchResult'");
    return unbinder;
  }

  /**
   * Kept as a separate method so a subclass binder can return its own InnerUnbinder that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, because a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields lets the destroyed views be freed while the fragment itself lives on.
     */
    protected void unbind(T target) {
      target.mRvMyGroup = null;
      target.mRflMyGroup = null;
      target.mBtnCreateGroup = null;
      target.mViewEmptyGroup = null;
      target.mFastScroller = null;
      target.mTvEmptySearchResult = null;
    }
  }
}

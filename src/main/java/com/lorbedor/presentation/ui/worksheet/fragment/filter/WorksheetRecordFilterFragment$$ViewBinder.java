/*
 * Looks up each required view of the filter fragment's layout by id, casts it to its field's type
 * and stores it in the fragment's package-private fields, then returns an unbinder that later
 * nulls those same fields. bind can only succeed once the layout exists in source, because
 * findRequiredView fails when an id is absent and uses the quoted field description in its error.
 * The returned InnerUnbinder keeps the target until unbind runs, and that may happen only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterFragment$$ViewBinder<T extends WorksheetRecordFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return an unbinder
    // that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView casts the found view to the field's declared type, so a layout view of a different
    // class fails here rather than later.
    target.mTvReset = finder.castView(finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
    target.mTvConfirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mRbSearchTypeAll = finder.castView(finder.findRequiredView(source, R.id.rb_search_type_all, "field 'mRbSearchTypeAll'"), R.id.rb_search_type_all, "field 'mRbSearchTypeAll'");
    target.mRbSearchTypeCreate = finder.castView(finder.findRequiredView(source, R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'"), R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'");
    target.mRbUnread = finder.castView(finder.findRequiredView(source, R.id.rb_unread, "field 'mRbUnread'"), R.id.rb_unread, "field 'mRbUnread'");
    target.mTvSortTitle = finder.castView(finder.findRequiredView(source, R.id.tv_sort_title, "field 'mTvSortTitle'"), R.id.tv_sort_title, "field 'mTvSortTitle'");
    target.mTvSortSelected = finder.castView(finder.findRequiredView(source, R.id.tv_sort_selected, "field 'mTvSortSelected'"), R.id.tv_sort_selected, "field 'mTvSortSelected'");
    target.mLlSort = finder.castView(finder.findRequiredView(source, R.id.ll_sort, "field 'mLlSort'"), R.id.ll_sort, "field 'mLlSort'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mNestedScroll = finder.castView(finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'"), R.id.nested_scroll, "field 'mNestedScroll'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind nulls target right after clearing, so a second call ends here with an exception
      // instead of silently clearing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eleven fields that bind assigns, so the fragment holds no view references
     * once its views are gone.
     */
    protected void unbind(T target) {
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRbSearchTypeAll = null;
      target.mRbSearchTypeCreate = null;
      target.mRbUnread = null;
      target.mTvSortTitle = null;
      target.mTvSortSelected = null;
      target.mLlSort = null;
      target.mRecyclerView = null;
      target.mNestedScroll = null;
      target.mRadioGroup = null;
    }
  }
}

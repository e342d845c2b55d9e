/*
 * Binds the eight view fields of WorksheetRecordFilterFragment2 from a source by resource id and
 * returns an Unbinder that clears them again. Each lookup goes through findRequiredView, and
 * castView then casts the found view to the field's declared type. The returned InnerUnbinder
 * keeps the target until unbind, which nulls the same eight fields and then drops its reference.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterFragment2$$ViewBinder<T extends WorksheetRecordFilterFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and createUnbinder is protected so a subclass can
    // return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.tv_deleted, "field 'mTvDeleted'");
    target.mTvDeleted = finder.castView(view, R.id.tv_deleted, "field 'mTvDeleted'");
    view = finder.findRequiredView(source, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    target.mRecyclerViewDeleted = finder.castView(view, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nested_scroll, "field 'mNestedScroll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each Unbinder can be cleared only once;
      // nulling target afterwards also releases the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must cover the same fields that bind sets, because a field set in bind but not cleared
     * here would keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mFlTop = null;
      target.mRecyclerView = null;
      target.mTvFileNodeEmpty = null;
      target.mTvDeleted = null;
      target.mRecyclerViewDeleted = null;
      target.mNestedScroll = null;
    }
  }
}

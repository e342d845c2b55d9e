/*
 * Looks up the seven views a ChatHistoryPagerFragment uses in its inflated layout by resource id,
 * casts each to its field's type and stores it on the fragment. It then returns an unbinder that
 * nulls those same fields. bind and InnerUnbinder.unbind mirror each other field for field, so a
 * view added to one must be added to the other.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class ChatHistoryPagerFragment$$ViewBinder<T extends ChatHistoryPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has another type; the quoted field name appears in that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_first_page, "field 'mIvFirstPage'");
    target.mIvFirstPage = (ImageView) finder.castView(view, R.id.iv_first_page, "field 'mIvFirstPage'");
    view = finder.findRequiredView(source, R.id.iv_previous_page, "field 'mIvPreviousPage'");
    target.mIvPreviousPage = (ImageView) finder.castView(view, R.id.iv_previous_page, "field 'mIvPreviousPage'");
    view = finder.findRequiredView(source, R.id.iv_next_page, "field 'mIvNextPage'");
    target.mIvNextPage = (ImageView) finder.castView(view, R.id.iv_next_page, "field 'mIvNextPage'");
    view = finder.findRequiredView(source, R.id.iv_last_page, "field 'mIvLastPage'");
    target.mIvLastPage = (ImageView) finder.castView(view, R.id.iv_last_page, "field 'mIvLastPage'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = (CommonEmptyLayout) finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears any fields
   * it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatHistoryPagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled right after the first clearing, so a second call
      // fails here instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Holds the per-field clearing, while the final unbind() wraps it with the one-shot check; it
     * must clear every field that bind assigns.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvFirstPage = null;
      target.mIvPreviousPage = null;
      target.mIvNextPage = null;
      target.mIvLastPage = null;
      target.mCel = null;
    }
  }
}

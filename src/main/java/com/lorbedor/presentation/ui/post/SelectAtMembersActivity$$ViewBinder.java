/*
 * Binds the six views of SelectAtMembersActivity by resource id and clears them again. bind()
 * looks up each required view in source through the Finder, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder holding that target. Calling unbind()
 * nulls the same six fields and drops the target reference, so a second call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectAtMembersActivity$$ViewBinder<T extends SelectAtMembersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The string names the field so that a failed lookup or cast can report which binding it was.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
    target.mRlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
    target.mLlEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mLayoutEmptyTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_title, "field 'mLayoutEmptyTitle'"), R.id.layout_empty_title, "field 'mLayoutEmptyTitle'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectAtMembersActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so this guard turns a second unbind into an
      // IllegalStateException rather than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvConfirm = null;
      target.mRlContent = null;
      target.mLlEmpty = null;
      target.mSwipeRefresh = null;
      target.mLayoutEmptyTitle = null;
    }
  }
}

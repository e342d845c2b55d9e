/*
 * Connects the eight view fields of SelectWorkFlowNodeUserActivity to their layout views and
 * clears them again later. bind looks up each id in source and casts it to the field's declared
 * type, including the NestedRecyclerView and ConstraintLayout fields. It then assigns the view to
 * the target. The returned unbinder holds the target until unbind nulls every field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class SelectWorkFlowNodeUserActivity$$ViewBinder<T extends SelectWorkFlowNodeUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups, but handed back only if all eight succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field, so the
    // layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = (TextView) finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.tv_remove_user, "field 'mTvRemoveUser'");
    target.mTvRemoveUser = (TextView) finder.castView(view, R.id.tv_remove_user, "field 'mTvRemoveUser'");
    view = finder.findRequiredView(source, R.id.recycler_view_current, "field 'mRecyclerViewCurrent'");
    target.mRecyclerViewCurrent = (RecyclerView) finder.castView(view, R.id.recycler_view_current, "field 'mRecyclerViewCurrent'");
    view = finder.findRequiredView(source, R.id.layout_current, "field 'mLayoutCurrent'");
    target.mLayoutCurrent = (ConstraintLayout) finder.castView(view, R.id.layout_current, "field 'mLayoutCurrent'");
    view = finder.findRequiredView(source, R.id.tv_add_user, "field 'mTvAddUser'");
    target.mTvAddUser = (TextView) finder.castView(view, R.id.tv_add_user, "field 'mTvAddUser'");
    view = finder.findRequiredView(source, R.id.recycler_view_add, "field 'mRecyclerViewAdd'");
    target.mRecyclerViewAdd = (NestedRecyclerView) finder.castView(view, R.id.recycler_view_add, "field 'mRecyclerViewAdd'");
    view = finder.findRequiredView(source, R.id.layout_add_user, "field 'mLayoutAddUser'");
    target.mLayoutAddUser = (ConstraintLayout) finder.castView(view, R.id.layout_add_user, "field 'mLayoutAddUser'");
    view = finder.findRequiredView(source, R.id.tv_all_selected, "field 'mTvAllSelected'");
    target.mTvAllSelected = (TextView) finder.castView(view, R.id.tv_all_selected, "field 'mTvAllSelected'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowNodeUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field. A field added to bind must also be cleared here, or the
     * activity keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.mTvTips = null;
      target.mTvRemoveUser = null;
      target.mRecyclerViewCurrent = null;
      target.mLayoutCurrent = null;
      target.mTvAddUser = null;
      target.mRecyclerViewAdd = null;
      target.mLayoutAddUser = null;
      target.mTvAllSelected = null;
    }
  }
}

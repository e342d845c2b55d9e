/*
 * Binds the five views of WorkSheetControlMembersListActivity by resource id and clears them again
 * on unbind. bind looks up each required view in source, casts it to the field's type and assigns
 * it to the target. It then returns an InnerUnbinder that holds the target until unbind sets the
 * same five fields to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class WorkSheetControlMembersListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent, so the inflated layout must contain every one
    // of these ids.
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mIvEmptyIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'"), R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mNoPermission = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'"), R.id.no_permission, "field 'mNoPermission'");
    target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass return its own InnerUnbinder to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first call set target to null. Dropping the reference
      // also releases the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mIvEmptyIcon = null;
      target.mNoPermission = null;
      target.mTvNoPermission = null;
    }
  }
}

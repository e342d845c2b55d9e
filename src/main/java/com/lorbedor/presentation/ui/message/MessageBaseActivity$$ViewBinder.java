/*
 * Binds the five views that MessageBaseActivity needs from its layout into its package-private
 * fields, and clears them again on unbind. bind looks up each id with findRequiredView and casts
 * the view to the field's type. The returned Unbinder holds the target until unbind nulls those
 * fields. createUnbinder is the hook a subclass binder overrides so that its own unbinder can
 * clear extra fields after these.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class MessageBaseActivity$$ViewBinder<T extends MessageBaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder so a subclass override supplies its own type. Each
    // description string names the field in the error findRequiredView reports when the view is
    // absent.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'");
    target.mToolbarBase = finder.castView(view, R.id.toolbar_base, "field 'mToolbarBase'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.dl, "field 'mDl'");
    target.mDl = finder.castView(view, R.id.dl, "field 'mDl'");
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageBaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one nulls target at the end, so fields
      // are never cleared on a released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclass unbinders call this first and then clear their own fields.
     */
    protected void unbind(T target) {
      target.mToolbarBase = null;
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mDl = null;
      target.mCel = null;
    }
  }
}

package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Binds the views of CompanyAppsViewHolder by id. A required view that is missing fails at bind
 * time.
 */
public class ExtendAppsAdapter$CompanyAppsViewHolder$$ViewBinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.gl_apps, "field 'mGlApps'");
    target.mGlApps = finder.castView(view, R.id.gl_apps, "field 'mGlApps'");
    view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is a plain View, so it is assigned without a cast.
    target.mVDivider = view;
    return unbinder;
  }

  /**
   * Creates a unbinder instance for the target. Override this method for intersitial interfaces or
   * to use a different unbinder implementation.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple unbinding class. This at the very least nulls view fields and might do more depending on
   * the method bound to unbind.
   */
  protected static class InnerUnbinder<T extends ExtendAppsAdapter.CompanyAppsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of doing nothing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mGlApps = null;
      target.mVDivider = null;
    }
  }
}

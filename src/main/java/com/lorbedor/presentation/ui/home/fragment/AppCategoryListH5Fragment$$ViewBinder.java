/*
 * Binds the fragment's web view and refresh label to its fields by resource id through Butter
 * Knife's Finder. findRequiredView reports an error naming the field when a view is missing. bind
 * returns an InnerUnbinder that holds the fragment and nulls both fields again when unbind is
 * called.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.ProgressWebView;

public class AppCategoryListH5Fragment$$ViewBinder<T extends AppCategoryListH5Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AppCategoryListH5Fragment$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mTvRefresh = finder.castView(finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh'"), R.id.tv_refresh, "field 'mTvRefresh'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppCategoryListH5Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook that subclasses can extend to clear their own bound fields.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.mTvRefresh = null;
    }
  }
}

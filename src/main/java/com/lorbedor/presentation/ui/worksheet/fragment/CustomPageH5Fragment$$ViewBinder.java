/*
 * Binds the fragment's web view field from the layout and later clears it. bind finds the required
 * view with the webView id, casts it to ProgressWebView and stores it on the target, then returns
 * an unbinder holding that target; unbind nulls the field once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.ProgressWebView;

public class CustomPageH5Fragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mWebView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws instead of doing nothing
      // quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
    }
  }
}

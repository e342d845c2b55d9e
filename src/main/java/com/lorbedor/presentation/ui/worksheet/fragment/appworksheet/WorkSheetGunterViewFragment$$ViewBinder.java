/*
 * Wires the fragment's three view fields to views found by id in the inflated layout, and returns
 * an unbinder that clears them again. bind looks up each id as a required view and casts it to the
 * field's type. createUnbinder is the hook that supplies the InnerUnbinder, which holds the target
 * until its first unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetGunterViewFragment$$ViewBinder<T extends WorkSheetGunterViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is missing, so the layout
    // must contain webview, rl_full_screen and iv_full_screen.
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    target.mRlFullScreen = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'"), R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mIvFullScreen = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'"), R.id.iv_full_screen, "field 'mIvFullScreen'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGunterViewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is dropped after the first call, a second unbind throws here instead of
      // repeating silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebView = null;
      target.mRlFullScreen = null;
      target.mIvFullScreen = null;
    }
  }
}

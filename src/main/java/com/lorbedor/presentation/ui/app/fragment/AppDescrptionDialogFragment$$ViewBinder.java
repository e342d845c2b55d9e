/*
 * Binds the description dialog's edit link and web view onto the fragment's fields, and clears
 * them again. bind looks up each view by id in the source, casts it to the field's type and stores
 * it. It then returns an unbinder that holds the fragment until unbind nulls both fields.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AppDescrptionDialogFragment$$ViewBinder<T extends AppDescrptionDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return an InnerUnbinder that also clears
    // fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.mTvEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'"), R.id.tv_edit, "field 'mTvEdit'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AppDescrptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The held target is nulled after the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvEdit = null;
      target.mWebView = null;
    }
  }
}

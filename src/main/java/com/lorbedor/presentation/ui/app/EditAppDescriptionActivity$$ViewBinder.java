/*
 * Binds the activity's editor WebView and root layout by resource id, and returns an unbinder that
 * clears both fields. bind fails through findRequiredView if either view is missing.
 * createUnbinder is protected so a subclass can supply its own unbinder.
 */
package com.lorbedor.presentation.ui.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditAppDescriptionActivity$$ViewBinder<T extends EditAppDescriptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mReEditor = finder.castView((View) finder.findRequiredView(source, R.id.re_editor, "field 'mReEditor'"), R.id.re_editor, "field 'mReEditor'");
    target.mRlRoot = finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditAppDescriptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target reference is the only state here. A second unbind call therefore finds null and
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mReEditor = null;
      target.mRlRoot = null;
    }
  }
}

/*
 * Binds the one action text view of the empty APK layout into the mTvAction field of
 * ApkEmptyFragment, and clears it again. bind throws if the id is missing from the layout. It
 * returns an InnerUnbinder whose first unbind sets mTvAction to null and releases the fragment. A
 * second unbind throws.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ApkEmptyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvAction = finder.castView(finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'"), R.id.tv_action, "field 'mTvAction'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because the target is nulled after use, this check rejects a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // This must mirror the single field that bind assigns.
      target.mTvAction = null;
    }
  }
}

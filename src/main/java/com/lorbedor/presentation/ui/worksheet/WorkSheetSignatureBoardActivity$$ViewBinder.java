/*
 * Wires WorkSheetSignatureBoardActivity's two @BindView fields to their layout views and clears
 * them again. bind assigns both fields and returns an InnerUnbinder, whose unbind nulls those
 * fields and can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSignatureBoardActivity$$ViewBinder<T extends WorkSheetSignatureBoardActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when an id is missing from the layout, so both fields are non-null
    // once bind returns.
    target.mSignatureView = finder.castView(finder.<View>findRequiredView(source, R.id.signature_view, "field 'mSignatureView'"), R.id.signature_view, "field 'mSignatureView'");
    target.mTvReinput = finder.castView(finder.<View>findRequiredView(source, R.id.tv_reinput, "field 'mTvReinput'"), R.id.tv_reinput, "field 'mTvReinput'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetSignatureBoardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSignatureView = null;
      target.mTvReinput = null;
    }
  }
}

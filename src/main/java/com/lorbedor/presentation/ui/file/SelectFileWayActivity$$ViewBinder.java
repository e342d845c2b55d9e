/*
 * Finds the two option text views of a SelectFileWayActivity and assigns them to its fields. It
 * returns an unbinder that later sets both fields back to null. bind needs the layout already in
 * place, because findRequiredView fails on a missing id and names the field.
 */
package com.lorbedor.presentation.ui.file;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFileWayActivity$$ViewBinder<T extends SelectFileWayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mTvByLorbedor = finder.castView((View) finder.findRequiredView(source, R.id.tv_by_lorbedor, "field 'mTvByLorbedor'"), R.id.tv_by_lorbedor, "field 'mTvByLorbedor'");
    target.mTvBySystem = finder.castView((View) finder.findRequiredView(source, R.id.tv_by_system, "field 'mTvBySystem'"), R.id.tv_by_system, "field 'mTvBySystem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectFileWayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one drops the target reference after
      // clearing the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // This must list every field that bind assigns, so that no view reference stays on the
      // activity after unbinding.
      target.mTvByLorbedor = null;
      target.mTvBySystem = null;
    }
  }
}

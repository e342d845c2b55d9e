/*
 * Attaches and clears the view field mCommonContainer of ScheduleMemberActivity. bind() finds the
 * view with id common_container in source through finder, casts it to FrameLayout and returns an
 * InnerUnbinder that holds the target. unbind() nulls the field and then drops the target.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleMemberActivity$$ViewBinder<T extends ScheduleMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mCommonContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_container, "field 'mCommonContainer'"), R.id.common_container, "field 'mCommonContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mCommonContainer = null;
    }
  }
}

/*
 * Binds NotificationConfigActivity's two switch fields to views from the layout and clears them
 * again. bind() looks up each id as a required view, casts it, assigns the field and returns an
 * InnerUnbinder holding the activity. That unbinder's unbind() nulls both fields and drops the
 * reference.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class NotificationConfigActivity$$ViewBinder<T extends NotificationConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_sound, "field 'mSwSound'");
    target.mSwSound = finder.castView(view, R.id.sw_sound, "field 'mSwSound'");
    view = finder.findRequiredView(source, R.id.sw_shake, "field 'mSwShake'");
    target.mSwShake = finder.castView(view, R.id.sw_shake, "field 'mSwShake'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() finds target already null and throws, so bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mSwSound = null;
      target.mSwShake = null;
    }
  }
}

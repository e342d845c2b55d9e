/*
 * Looks up the required view with id common_container, casts it to FrameLayout and stores it in
 * the activity's mContainer field, then returns an unbinder that later clears that field. The
 * unbinder keeps the target only until unbind runs; a second unbind call throws
 * IllegalStateException because the target has already been set to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactAddActivity$$ViewBinder<T extends ContactAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails here if the inflated layout has no common_container view, so the
    // layout must provide one.
    target.mContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_container, "field 'mContainer'"), R.id.common_container, "field 'mContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each bound field so the unbinder no longer leaves the activity pointing at its views.
     */
    protected void unbind(T target) {
      target.mContainer = null;
    }
  }
}

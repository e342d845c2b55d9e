/*
 * Connects MyContactActivity's three view fields to the views with ids dl_addressbook, fl_filter
 * and toolbar_base, and clears them again. bind looks up each view through the ButterKnife Finder,
 * casts it to the field's type and stores it on the target. It then returns an InnerUnbinder
 * holding that target. Calling unbind on that object nulls the same three fields and drops the
 * target, so it can be used only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class MyContactActivity$$ViewBinder<T extends MyContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all three views are
    // found; a missing view makes findRequiredView stop bind with an error.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dl_addressbook, "field 'mDlAddressbook'");
    target.mDlAddressbook = finder.castView(view, R.id.dl_addressbook, "field 'mDlAddressbook'");
    view = finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mContactToolBar'");
    target.mContactToolBar = finder.castView(view, R.id.toolbar_base, "field 'mContactToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mDlAddressbook = null;
      target.mFlFilter = null;
      target.mContactToolBar = null;
    }
  }
}

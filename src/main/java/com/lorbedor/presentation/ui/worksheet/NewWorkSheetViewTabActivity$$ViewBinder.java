/*
 * Binds the activity's four layout views (the main frame, the drawer's content frame, the drawer
 * layout and the toolbar) into its fields by resource id, and returns an unbinder that later
 * clears them. bind and InnerUnbinder.unbind touch the same four fields, so adding a bound view
 * means changing both places.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * Uses ButterKnife's Finder to look up each required view, which fails the bind if an id is absent
 * from the source, then casts it into the matching target field.
 */
public class NewWorkSheetViewTabActivity$$ViewBinder<T extends NewWorkSheetViewTabActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder gets the
    // same target that bind fills.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    target.mFlDrawerContainer = finder.castView(view, R.id.fl_drawer_container, "field 'mFlDrawerContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind, which turns it into a one-shot object.
   */
  protected static class InnerUnbinder<T extends NewWorkSheetViewTabActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, so a second unbind throws
      // IllegalStateException instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mFlDrawerContainer = null;
      target.mDrawerLayout = null;
      target.toolbar = null;
    }
  }
}

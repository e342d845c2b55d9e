/*
 * Binds the four views of WorkSheetRecordDetailFragmentActivity by resource id through
 * ButterKnife's Finder, and returns an unbinder that sets the same four fields back to null.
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

public class WorkSheetRecordDetailFragmentActivity$$ViewBinder<T extends WorkSheetRecordDetailFragmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is first looked up as required and then cast to the field's type. The quoted field
    // name is the text ButterKnife puts in the error when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar2, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar2, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFrameContent'");
    target.mFrameContent = finder.castView(view, R.id.fl_drawer_container, "field 'mFrameContent'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRecordDetailFragmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds the target already set to null and throws, so each unbinder can unbind
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mDrawerLayout = null;
      target.toolBar = null;
      target.mFrameContent = null;
    }
  }
}

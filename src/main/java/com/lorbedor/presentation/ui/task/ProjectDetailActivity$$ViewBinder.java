/*
 * Looks up four required views in the source by resource id, casts each to its field's type and
 * stores it on the target activity. It returns an unbinder that later clears those same four
 * fields. Binding must run before the activity touches these views, and the unbinder may run only
 * once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class ProjectDetailActivity$$ViewBinder<T extends ProjectDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the target; a subclass can supply its
    // own by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is absent from the view
    // tree, and castView reports the same description if the view has the wrong type.
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.stl, "field 'mSlidingTabLayout'"), R.id.stl, "field 'mSlidingTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mViewPager'"), R.id.vp, "field 'mViewPager'");
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'");
    target.mToolbarBase = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarBase'"), R.id.toolbar_base, "field 'mToolbarBase'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can release its
      // bindings once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what makes the check above reject later calls.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so an override should call super to keep both
     * lists in step.
     */
    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
      target.mDrawerLayout = null;
      target.mToolbarBase = null;
    }
  }
}

/*
 * Binds the four views WorkFlowFinishedFragment needs from its inflated layout by resource id, and
 * returns an object that clears them again. bind looks up each id through the Finder, casts the
 * view to the field's type and assigns it to the fragment. The returned unbinder can run once; it
 * then drops its target, and a second call throws.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class WorkFlowFinishedFragment$$ViewBinder<T extends WorkFlowFinishedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target, so the same object can later
    // null the fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The description string names the field in the failure raised when the layout has no view
    // with this id.
    target.mTabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mFlFilter2 = finder.castView(finder.<View>findRequiredView(source, R.id.fl_filter2, "field 'mFlFilter2'"), R.id.fl_filter2, "field 'mFlFilter2'");
    target.mDrawer = finder.castView(finder.<View>findRequiredView(source, R.id.drawer, "field 'mDrawer'"), R.id.drawer, "field 'mDrawer'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return an InnerUnbinder subclass that also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowFinishedFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails at once instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the fragment keeps no view references once its views are gone; an
     * overriding subclass can call this and then clear more.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mFlFilter2 = null;
      target.mDrawer = null;
    }
  }
}

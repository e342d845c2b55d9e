/*
 * Assigns the activity's five view fields by looking up required views by id in the given source.
 * It returns an unbinder that sets them back to null. Unbinding a second time throws, because the
 * target reference is cleared after the first call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordHistoryListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is missing from the layout, and the field description names
    // the affected field in that failure.
    target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mClRoot = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
    target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_drawer_container, "field 'mFlContainer'"), R.id.fl_drawer_container, "field 'mFlContainer'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The cleared target signals that the bindings were already removed, so a repeated unbind is
      // reported instead of silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each bound view field so the activity no longer holds references to its views.
     */
    protected void unbind(T target) {
      target.mDrawerLayout = null;
      target.mClRoot = null;
      target.mFlContainer = null;
      target.mToolbar = null;
      target.mViewPager = null;
    }
  }
}

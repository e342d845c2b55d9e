/*
 * Binds the activity's view pager field to the view with id view_pager and returns an unbinder
 * that later sets the field back to null. bind finds the required view, casts it to
 * ControllableScrollViewPager and assigns it to the target. The unbinder holds the target only
 * until it is unbound.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;

public class CustomPageReportListViewPagerActivity$$ViewBinder<T extends CustomPageReportListViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ControllableScrollViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomPageReportListViewPagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding may happen only once: the first call clears target, so a second call finds it
      // null and throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; unbind() calls it while target is still
     * set.
     */
    protected void unbind(T target) {
      target.mViewPager = null;
    }
  }
}

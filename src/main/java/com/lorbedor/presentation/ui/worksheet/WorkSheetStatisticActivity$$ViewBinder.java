/*
 * Looks up the tab layout and view pager of WorkSheetStatisticActivity by resource id through
 * ButterKnife's Finder and stores them in the activity's fields. It returns an unbinder that later
 * nulls the same two fields. findRequiredView fails when an id is missing from the source, so the
 * layout must contain both views.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class WorkSheetStatisticActivity$$ViewBinder<T extends WorkSheetStatisticActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetStatisticActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because the target is dropped after the first call, a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only reached through unbind(), after the null check; a subclass overriding it to clear more
     * fields should also clear these two.
     */
    protected void unbind(T target) {
      target.mTablayout = null;
      target.mViewPager = null;
    }
  }
}

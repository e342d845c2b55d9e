/*
 * Binds the fragment's tab strip and view pager from the inflated layout into its fields, failing
 * through findRequiredView if either id is absent, and returns an unbinder that sets both fields
 * back to null. bind must run after the view exists, and unbind undoes it once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class CompanyColleagueFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mSlidingTab = finder.castView(finder.<View>findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'"), R.id.sliding_tab, "field 'mSlidingTab'");
    target.mViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so clearing happens once;
      // target is nulled only after the overridable unbind(T) has cleared the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSlidingTab = null;
      target.mViewPager = null;
    }
  }
}

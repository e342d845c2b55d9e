/*
 * Binds ExternalUserSelectTabFragment's tab strip, divider and ViewPager from the layout and
 * returns an unbinder that nulls all three. The tab strip and pager go through castView to match
 * their field types. The divider is kept as a plain View.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class ExternalUserSelectTabFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTab'");
    target.mSlidingTab = finder.<TabLayout>castView(view, R.id.sliding_tab, "field 'mSlidingTab'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No castView here: the field is typed View, so any view type can be assigned directly.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same three fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mSlidingTab = null;
      target.mVDivider = null;
      target.mViewPager = null;
    }
  }
}

/*
 * Connects a CompanyFragment's tab strip and view pager fields to views found by id, and clears
 * them again later. bind looks up each view as required, casts it to the field's type and returns
 * an InnerUnbinder that holds the target. Calling unbind on that object nulls both fields and
 * drops the target, so it can be used only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

@SuppressWarnings("ALL")
public class CompanyFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // missing from the view tree.
    view = finder.findRequiredView(source, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView(view, R.id.sliding_tab, "field 'mSlidingTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an unbinder that also clears its own fields.
   */
  protected CompanyFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.addressbook.CompanyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled just after unbinding, so a second call ends here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is the hook a subclass unbinder extends; it clears only the two views bound above.
     */
    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
    }
  }
}

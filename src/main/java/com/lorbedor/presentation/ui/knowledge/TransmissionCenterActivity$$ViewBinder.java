/*
 * Finds the sliding tab strip and the view pager in the given source through the Finder, casts
 * them to their field types, and assigns them to the activity. It returns an unbinder that later
 * sets both fields back to null. The unbinder keeps the activity only until its first unbind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;

public class TransmissionCenterActivity$$ViewBinder<T extends TransmissionCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so it holds the same target whose fields the following lines assign.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field-name string is the description used if the required view is missing.
    target.mSlidingTabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabLayout'"), R.id.sliding_tabs, "field 'mSlidingTabLayout'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TransmissionCenterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target;
      target = this.target;
      // After the first unbind the stored target is null, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the two fields set in bind. unbind() itself is final, so subclasses extend this
     * method instead.
     */
    protected void unbind(T target) {
      target.mSlidingTabLayout = null;
      target.mViewPager = null;
    }
  }
}

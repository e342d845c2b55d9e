/*
 * Binds the three views that WorkSheetRelevanceRowListActivity uses. bind() finds tab_layout,
 * view_pager and line_top in the source through the Finder as required views, casts the first two,
 * and assigns all three to the activity's fields. It returns an InnerUnbinder, which later sets
 * those same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;

public class WorkSheetRelevanceRowListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) { 
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the layout lacks the id, so the
    // layout must hold all three views.
    target.mTabLayout = ((TabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'"));
    target.mViewPager = ((ViewPager) finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'"));
    target.mLineTop = ((View) finder.findRequiredView(source, R.id.line_top, "field 'mLineTop'"));
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) { 
    return new InnerUnbinder<T>(target) ; 
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) { this.target = target; }
    @Override
    public final void unbind() {
      // Unbinding is allowed once; the first call clears target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mLineTop = null;
    }
  }
}

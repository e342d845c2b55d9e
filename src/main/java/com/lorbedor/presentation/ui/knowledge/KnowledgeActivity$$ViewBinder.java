/*
 * Binds the view_pager view into mViewPager on top of the base class's bindings and clears the
 * field again on unbind.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class KnowledgeActivity$$ViewBinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bindings run first, and their unbinder is reused so one unbind clears both levels.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the layout has no view_pager view.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends KnowledgeActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Runs after the base unbind. It clears the reference so the ViewPager is not held past
      // teardown.
      target.mViewPager = null;

    }
  }
}

/*
 * Butter Knife binder for TaskActivity. After the base binder runs, it binds mViewPager to the
 * view R.id.vp and loads mTitles from the R.array.task_title string array. loadCompanies later
 * hands mTitles to the pager adapter. The unbinder clears only the pager reference, after the base
 * unbind.
 */
package com.lorbedor.presentation.ui.task;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;
import com.lorbedor.presentation.util.view.TaskMainViewPager;

public class TaskActivity$$ViewBinder<T extends TaskActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when no R.id.vp view exists, and the message names the field that
    // could not be bound.
    view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
    target.mViewPager = (TaskMainViewPager) finder.castView(view, R.id.vp, "field 'mViewPager'");
    Resources res = finder.getContext(source).getResources();
    target.mTitles = res.getStringArray(R.array.task_title);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Only the view reference is cleared; mTitles keeps its strings.
      target.mViewPager = null;
    }
  }
}

/*
 * Binds the filter container fragment's only view, the FrameLayout with id fl_container that hosts
 * its child pages, and returns an unbinder that nulls it. Unbinding twice throws
 * IllegalStateException, because the unbinder drops its target after the first call.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowCompleteFilterContainerFragment$$ViewBinder<T extends WorkFlowCompleteFilterContainerFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WorkFlowCompleteFilterContainerFragment$$ViewBinder.InnerUnbinder<T> viewBinder = createUnbinder(target);
    // castView checks the found view against FrameLayout and names this field in the error if it
    // does not match.
    target.mFlContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'");
    return viewBinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkFlowCompleteFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}

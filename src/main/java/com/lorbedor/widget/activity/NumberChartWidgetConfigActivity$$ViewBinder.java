/*
 * Fills and clears the frame container field of the number-chart configuration activity. bind
 * finds R.id.frame_container in the source, casts it into the target's mFrameContainer, and
 * returns an InnerUnbinder that holds the target. That unbinder's unbind sets the field back to
 * null and drops its own reference to the target, so it can run only once.
 */
package com.lorbedor.widget.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NumberChartWidgetConfigActivity$$ViewBinder<T extends NumberChartWidgetConfigActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView requires the layout to hold this id; the text names the field in the error
    // if it is absent.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NumberChartWidgetConfigActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
    }
  }
}

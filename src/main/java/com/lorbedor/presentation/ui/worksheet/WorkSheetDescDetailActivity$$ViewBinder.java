/*
 * Binds the view with id tv_desc into the activity's mTvDesc field and clears it again later. bind
 * finds and casts the view through the Finder, stores it on the target and returns an
 * InnerUnbinder that holds the target; calling unbind on that object nulls the field, and it can
 * be called only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDescDetailActivity$$ViewBinder<T extends WorkSheetDescDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the finder's error message when no view with this
    // id exists in the source.
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetDescDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind the target is set to null, so a second call throws here before
      // touching any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Overridable hook that unbind() calls with a target already checked to be non-null.
     */
    protected void unbind(T target) {
      target.mTvDesc = null;
    }
  }
}

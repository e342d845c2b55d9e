/*
 * Looks up the common_container view in the given source and stores it in the activity's
 * mCommonContainer field, then returns an unbinder that nulls that field again. bind gets the
 * unbinder through createUnbinder, so a subclass can supply its own. The unbinder can be used only
 * once, and after that it drops its reference to the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApiDropDownActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView gets the field description so that a missing view reports which field
    // needed it; castView then casts the view to FrameLayout.
    target.mCommonContainer = (android.widget.FrameLayout) finder.castView(finder.findRequiredView(source, R.id.common_container, "field 'mCommonContainer'"), R.id.common_container, "field 'mCommonContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCommonContainer = null;
    }
  }
}

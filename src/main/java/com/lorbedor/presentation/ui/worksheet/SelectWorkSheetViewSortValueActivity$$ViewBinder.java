/*
 * Binds the six views of the sort-direction screen. Each of the two rows, ascending and
 * descending, has a text label, a check image and a clickable container. Every view is looked up
 * as required by its id and cast to its field's type. The returned unbinder sets all six fields
 * back to null in a single call and fails if it is called again.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortValueActivity$$ViewBinder<T extends SelectWorkSheetViewSortValueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // These three lookups bind the ascending row's label, check image and container.
    view = finder.findRequiredView(source, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    target.mTvAsncTrueValue = finder.castView(view, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    target.mIvAsncTrue = finder.castView(view, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    view = finder.findRequiredView(source, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    target.mRlAsncTrue = finder.castView(view, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    // These three lookups bind the descending row's label, check image and container, in the same
    // order.
    view = finder.findRequiredView(source, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    target.mTvAsncFalseValue = finder.castView(view, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    target.mIvAsncFalse = finder.castView(view, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    view = finder.findRequiredView(source, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    target.mRlAsncFalse = finder.castView(view, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewSortValueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Every field bound above is set to null here, so a view added to bind() also needs a line
      // here.
      target.mTvAsncTrueValue = null;
      target.mIvAsncTrue = null;
      target.mRlAsncTrue = null;
      target.mTvAsncFalseValue = null;
      target.mIvAsncFalse = null;
      target.mRlAsncFalse = null;
    }
  }
}

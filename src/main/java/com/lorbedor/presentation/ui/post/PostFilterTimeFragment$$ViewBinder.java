/*
 * Looks up each required view of the time-filter fragment in the given source and assigns it to
 * that fragment's package-visible fields. It returns an unbinder that later sets the same seven
 * fields back to null. The assignment list in bind and the clearing list in InnerUnbinder must
 * name the same fields. An unbinder can be used once: it drops its target reference after
 * clearing, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterTimeFragment$$ViewBinder<T extends PostFilterTimeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // view does not match the field's type; the quoted string names the field in either error.
    target.mFlHeader = finder.castView(finder.<View>findRequiredView(source, R.id.fl_header, "field 'mFlHeader'"), R.id.fl_header, "field 'mFlHeader'");
    target.mTvStartDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'"), R.id.tv_start_date, "field 'mTvStartDate'");
    target.mFlStartDate = finder.castView(finder.<View>findRequiredView(source, R.id.fl_start_date, "field 'mFlStartDate'"), R.id.fl_start_date, "field 'mFlStartDate'");
    target.mTvEndDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'"), R.id.tv_end_date, "field 'mTvEndDate'");
    target.mFlEndDate = finder.castView(finder.<View>findRequiredView(source, R.id.fl_end_date, "field 'mFlEndDate'"), R.id.fl_end_date, "field 'mFlEndDate'");
    target.mTvClearDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clear_date, "field 'mTvClearDate'"), R.id.tv_clear_date, "field 'mTvClearDate'");
    target.mIvBack = finder.castView(finder.<View>findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a subclass of InnerUnbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostFilterTimeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the "still bound" flag, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror the fields assigned in bind so that no view reference outlives unbinding.
     */
    protected void unbind(T target) {
      target.mFlHeader = null;
      target.mTvStartDate = null;
      target.mFlStartDate = null;
      target.mTvEndDate = null;
      target.mFlEndDate = null;
      target.mTvClearDate = null;
      target.mIvBack = null;
    }
  }
}

/*
 * Binds three views of WorkSheetGunterViewFullActivity with ButterKnife. bind() looks each id up
 * in the source, casts it and stores it in the matching field, then returns an InnerUnbinder that
 * later clears those same fields. A missing id or a view of the wrong type makes bind() throw,
 * with the field name in the message.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetGunterViewFullActivity$$ViewBinder<T extends WorkSheetGunterViewFullActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups throw if the layout lacks the id; the string names the field in the error.
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = (FrameLayout) finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = (DrawableBoundsTextView) finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.rl_add_record, "field 'mRlAddRecord'");
    target.mRlAddRecord = (RelativeLayout) finder.castView(view, R.id.rl_add_record, "field 'mRlAddRecord'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own unbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetGunterViewFullActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: target is nulled after the first call, so a second unbind() throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
      target.mTvAddRecord = null;
      target.mRlAddRecord = null;
    }
  }
}

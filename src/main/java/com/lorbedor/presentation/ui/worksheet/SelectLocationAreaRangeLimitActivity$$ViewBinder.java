/*
 * Links SelectLocationAreaRangeLimitActivity's two check icons and two clickable rows to their
 * views by id, and returns an Unbinder that nulls those four fields. Each view is fetched as
 * required from source and cast to the field's declared type, ImageView or LinearLayout, before
 * the Unbinder is handed back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectLocationAreaRangeLimitActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mIvNotLimit = finder.castView((View) finder.findRequiredView(source, R.id.iv_not_limit, "field 'mIvNotLimit'"), R.id.iv_not_limit, "field 'mIvNotLimit'");
    target.mIvCurrentLocation = finder.castView((View) finder.findRequiredView(source, R.id.iv_current_location, "field 'mIvCurrentLocation'"), R.id.iv_current_location, "field 'mIvCurrentLocation'");
    target.mLlNotLimit = finder.castView((View) finder.findRequiredView(source, R.id.ll_not_limit, "field 'mLlNotLimit'"), R.id.ll_not_limit, "field 'mLlNotLimit'");
    target.mLlCurrentLocation = finder.castView((View) finder.findRequiredView(source, R.id.ll_current_location, "field 'mLlCurrentLocation'"), R.id.ll_current_location, "field 'mLlCurrentLocation'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is cleared after its fields are
      // nulled, so the Unbinder no longer holds the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mIvNotLimit = null;
      target.mIvCurrentLocation = null;
      target.mLlNotLimit = null;
      target.mLlCurrentLocation = null;
    }
  }
}

/*
 * Connects the four view fields of EditWorkSheetPhoneControlActivity to the views with matching
 * ids, and clears them again afterwards. bind looks up each view as required, casts it to the
 * field's type, assigns it, and returns an InnerUnbinder that holds the activity. Calling unbind
 * sets the same four fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class EditWorkSheetPhoneControlActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text passed with each lookup names the field, so a missing view or a view of the wrong
    // type can be reported against it.
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.ll_country, "field 'mLlCountry'");
    target.mLlCountry = finder.castView(view, R.id.ll_country, "field 'mLlCountry'");
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode'");
    target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCountryName = null;
      target.mLlCountry = null;
      target.mTvCountryCode = null;
      target.mEtPhone = null;
    }
  }
}

/*
 * Finds the header row's prefix text and its two dividers in source by id and stores them on the
 * target's fields. It returns an Unbinder that later sets those fields back to null. Each lookup
 * is required, so a layout lacking one of these ids fails inside findRequiredView.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryHeaderAdapterItem$$ViewBinder<T extends CountryHeaderAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CountryHeaderAdapterItem$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    // The view is found by id and then cast to TextView; the field name string is used to describe
    // the failure.
    target.mTvCountryHeaderPrefix = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'"), R.id.tv_country_header_prefix, "field 'mTvCountryHeaderPrefix'");
    target.mTopDivider = (View) finder.findRequiredView(source, R.id.top_divider, "field 'mTopDivider'");
    target.mBottomDivider = (View) finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    return viewBinding;
  }

  /**
   * An overridable hook, so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryHeaderAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Unbinding is one-shot: a second call throws instead of clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what makes the next unbind() call throw.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTvCountryHeaderPrefix = null;
      target.mTopDivider = null;
      target.mBottomDivider = null;
    }
  }
}

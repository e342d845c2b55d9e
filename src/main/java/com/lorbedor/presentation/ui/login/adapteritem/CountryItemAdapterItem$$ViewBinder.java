/*
 * Finds the country row's initial, dialing code, name and divider views by id and stores them on
 * the target. It returns an Unbinder that later nulls all four fields. Every lookup is required,
 * so a layout missing any of these ids fails during bind.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryItemAdapterItem$$ViewBinder<T extends CountryItemAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CountryItemAdapterItem$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Each text field is found by id and then cast to TextView; the field name string is used to
    // report which view was missing or of the wrong type.
    target.mTvInitial = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'"), R.id.tv_initial, "field 'mTvInitial'");
    target.mTvCountryDistrictNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'"), R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    target.mTvCountryName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'"), R.id.tv_country_name, "field 'mTvCountryName'");
    // The divider is kept as a plain View, so any view type with that id is accepted.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    return viewBinding;
  }

  /**
   * An overridable hook, so a subclass can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() throws, because the target was already cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the four fields set in bind, so the holder no longer references the row's
     * views.
     */
    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvCountryDistrictNumber = null;
      target.mTvCountryName = null;
      target.mDivider = null;
    }
  }
}

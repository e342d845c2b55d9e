/*
 * Binds the five radio and layout view fields of WorksheetAreaFiledFragment by resource id, on top
 * of the fields its parent binder fills, and clears them again on unbind. The parent's bind runs
 * first and returns the unbinder that this class's createUnbinder builds. The unbinder likewise
 * lets the parent clear its own fields before nulling these five.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

public class WorksheetAreaFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment>  extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T>{
  @java.lang.Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The cast expects the parent to have produced its unbinder through createUnbinder below,
    // which returns this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    // findRequiredView fails with an error naming the field if the id is absent from the inflated
    // layout, so every id bound here must exist in it.
    target.mRbProvince = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.rb_province, "field 'mRbProvince'"), com.lorbedor.R.id.rb_province, "field 'mRbProvince'");
    target.mRbProvinceCity = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.rb_province_city, "field 'mRbProvinceCity'"), com.lorbedor.R.id.rb_province_city, "field 'mRbProvinceCity'");
    target.mRbProvinceCityCounty = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'"), com.lorbedor.R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'");
    target.mRadioGroup = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.radio_group, "field 'mRadioGroup'"), com.lorbedor.R.id.radio_group, "field 'mRadioGroup'");
    target.mLlNotAllowSame = finder.castView(finder.findRequiredView(source, com.lorbedor.R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), com.lorbedor.R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  /**
   * Overridden so the unbinder the parent returns also knows to clear this fragment's five fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Nulling the references after the view is destroyed keeps the fragment from holding onto
      // old views.
      target.mRbProvince = null;
      target.mRbProvinceCity = null;
      target.mRbProvinceCityCounty = null;
      target.mRadioGroup = null;
      target.mLlNotAllowSame = null;
    }
  }
}

/*
 * Copies four views from the activity's layout into its button and row fields, and returns an
 * unbinder that later nulls those same fields. Each view is looked up by id in source through the
 * Finder and then cast to the field's type. The quoted field name only appears in the Finder's
 * error text when a view is missing or has the wrong type. Keep the returned Unbinder so the
 * fields can be cleared once, when the screen is torn down.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToSelectUserKindActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBtnGuideToSelectUserKindNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'"), R.id.btn_guide_to_select_user_kind_next, "field 'mBtnGuideToSelectUserKindNext'");
    target.mLlGuideSelectUserTypePersonal = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'"), R.id.ll_guide_select_user_type_personal, "field 'mLlGuideSelectUserTypePersonal'");
    target.mLlGuideSelectUserTypeDepartment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'"), R.id.ll_guide_select_user_type_department, "field 'mLlGuideSelectUserTypeDepartment'");
    target.mLlGuideSelectUserTypeCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'"), R.id.ll_guide_select_user_type_company, "field 'mLlGuideSelectUserTypeCompany'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its fields
      // exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same four fields that bind assigns, so a newly bound view has to be added in
     * both places.
     */
    protected void unbind(T target) {
      target.mBtnGuideToSelectUserKindNext = null;
      target.mLlGuideSelectUserTypePersonal = null;
      target.mLlGuideSelectUserTypeDepartment = null;
      target.mLlGuideSelectUserTypeCompany = null;
    }
  }
}

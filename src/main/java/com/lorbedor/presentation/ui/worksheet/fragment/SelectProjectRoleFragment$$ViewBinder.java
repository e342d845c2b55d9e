/*
 * Binds five views of SelectProjectRoleFragment's layout, looked up by resource id, onto the
 * fragment's package-visible fields. The superclass binder runs first and binds the base load-more
 * views. The unbinder likewise lets the base class clear its fields before it nulls these five.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment$$ViewBinder;

public class SelectProjectRoleFragment$$ViewBinder<T extends SelectProjectRoleFragment> extends BaseLoadMoreFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binding runs first, and the cast holds because createUnbinder below returns an
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each view is required, and the quoted field description is used in the failure when the id
    // is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.tv_current_role_name, "field 'mTvCurrentRoleName'");
    target.mTvCurrentRoleName = finder.castView(view, R.id.tv_current_role_name, "field 'mTvCurrentRoleName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectProjectRoleFragment> extends BaseLoadMoreFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Clears the base fields first, then drops these five view references so the fragment holds no
     * views after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mEtSearch = null;
      target.mIvClearSearch = null;
      target.mLlSearch = null;
      target.mTvCurrentRoleName = null;
      target.mTvCompanyName = null;
    }
  }
}

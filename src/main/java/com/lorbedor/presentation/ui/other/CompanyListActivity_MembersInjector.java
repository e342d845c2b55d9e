/*
 * Fills the injectable fields of a CompanyListActivity. The BaseActivityV2 injector runs first for
 * the inherited fields, and then mPresenter is set from its provider; create is a static shortcut
 * for the constructor.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    // A null instance is rejected up front, before either injector step touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the presenter, so base-class state exists when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the presenter is shared depends on its
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

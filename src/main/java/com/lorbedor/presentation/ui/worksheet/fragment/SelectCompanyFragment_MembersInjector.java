/*
 * Injects SelectCompanyFragment by running the BaseFragmentV2 injector and then assigning
 * mPresenter from its provider, with one get() per injection. create() is the static factory that
 * pairs the two collaborators. A null fragment is rejected with NullPointerException before any
 * field is touched.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCompanyFragment_MembersInjector implements MembersInjector<SelectCompanyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ISelectCompanyPresenter> mPresenterProvider;

  public SelectCompanyFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectCompanyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, so the base fragment's dependencies are set before the
    // presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectCompanyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectCompanyPresenter> mPresenterProvider) {
    return new SelectCompanyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Dagger member injector for CompanyListFragment: it first runs the injector for BaseFragmentV2
 * and then sets the fragment's mPresenter field from the presenter provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyListFragment instance) {
    // Passing null fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The value comes from a new provider call on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

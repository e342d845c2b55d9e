/*
 * Fills the injected fields of a QuickSelectOptionRelevanceListFragment. It first runs the
 * injector for the BaseFragmentNoShdow members, then sets mPresenter from its Provider. create()
 * is the factory that pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickSelectOptionRelevanceListFragment_MembersInjector implements MembersInjector<QuickSelectOptionRelevanceListFragment> {
  private final MembersInjector<BaseFragmentNoShdow> supertypeInjector;
  private final Provider<IQucikSearchFiledPresenter> mPresenterProvider;

  public QuickSelectOptionRelevanceListFragment_MembersInjector(MembersInjector<BaseFragmentNoShdow> supertypeInjector, Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(QuickSelectOptionRelevanceListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass field. get() is called on every injection,
    // so whether fragments share a presenter depends on the Provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<QuickSelectOptionRelevanceListFragment> create(MembersInjector<BaseFragmentNoShdow> supertypeInjector, Provider<IQucikSearchFiledPresenter> mPresenterProvider) {
    return new QuickSelectOptionRelevanceListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

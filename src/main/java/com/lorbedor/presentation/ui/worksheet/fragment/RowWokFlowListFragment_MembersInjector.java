/*
 * Dagger member injector for RowWokFlowListFragment. It first lets the BaseFragmentV2 injector
 * fill the inherited fields, then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RowWokFlowListFragment_MembersInjector implements MembersInjector<RowWokFlowListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IRowWokFlowListPresenter> mPresenterProvider;

  public RowWokFlowListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRowWokFlowListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;

    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RowWokFlowListFragment instance) {
    // Stops on a null fragment with a clear message before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RowWokFlowListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRowWokFlowListPresenter> mPresenterProvider) {
    return new RowWokFlowListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

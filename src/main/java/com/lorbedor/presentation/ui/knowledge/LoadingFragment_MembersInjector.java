/*
 * Fills LoadingFragment's injected fields, first the base class's members through the supertype
 * injector and then mPresenter from its provider. Whether each injection receives a new presenter
 * depends on that provider.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ILoadingPresenter> mPresenterProvider;

  public LoadingFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any injection runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LoadingFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ILoadingPresenter> mPresenterProvider) {
    return new LoadingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

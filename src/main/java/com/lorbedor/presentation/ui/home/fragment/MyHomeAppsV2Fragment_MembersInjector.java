/*
 * Performs field injection for MyHomeAppsV2Fragment: it runs the base class's injector first, then
 * assigns mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeAppsV2Fragment_MembersInjector implements MembersInjector<MyHomeAppsV2Fragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IHomeAppsV2Presenter> mPresenterProvider;

  public MyHomeAppsV2Fragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHomeAppsV2Presenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyHomeAppsV2Fragment instance) {
    // Fails immediately with a null target rather than injecting partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before the presenter, so the whole instance is populated
    // before injectMembers returns.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether that gives a fresh presenter depends on the
    // binding's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyHomeAppsV2Fragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IHomeAppsV2Presenter> mPresenterProvider) {
    return new MyHomeAppsV2Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills the presenter field of a MyHomeAppsFragment after first running the injector for its
 * BaseFragmentV2 members, so inherited fields are set before this one.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeAppsFragment_MembersInjector implements MembersInjector<MyHomeAppsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IMyHomeAppsPresenter> mPresenterProvider;

  public MyHomeAppsFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyHomeAppsFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so each injected fragment receives whatever it returns
    // at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyHomeAppsFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    return new MyHomeAppsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Fills an AppCategoryListH5Fragment's injected fields. The BaseFragmentV2 injector runs first for
 * the base class's fields, then mPresenter is set from its provider with one get() per call.
 * create is the factory that pairs the supertype injector with the presenter provider.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppCategoryListH5Fragment_MembersInjector implements MembersInjector<AppCategoryListH5Fragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider;

  public AppCategoryListH5Fragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppCategoryListH5Fragment instance) {
    // A null fragment throws before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This assigns the package-private field directly, so the fragment and this injector must stay
    // in the same package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppCategoryListH5Fragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHomeAppCategoryListH5Presenter> mPresenterProvider) {
    return new AppCategoryListH5Fragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

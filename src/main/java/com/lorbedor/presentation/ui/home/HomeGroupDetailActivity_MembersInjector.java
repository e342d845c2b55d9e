/*
 * Injects a HomeGroupDetailActivity. BaseActivityV2 fields are filled through the supertype
 * injector, then mPresenter is assigned from its provider.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeGroupDetailActivity_MembersInjector implements MembersInjector<HomeGroupDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IHomeGroupDetailPresenter> mPresenterProvider;

  public HomeGroupDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeGroupDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeGroupDetailActivity instance) {
    // A null activity fails here with a NullPointerException before any injection happens.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again. Whether that yields a new presenter depends
    // on how the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeGroupDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector, Provider<IHomeGroupDetailPresenter> mPresenterProvider) {
    return new HomeGroupDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

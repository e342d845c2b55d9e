/*
 * Fills the injected fields of AppDetailActivity. injectMembers delegates the
 * BaseActivityNoShadowV2 members to the supertype injector, then assigns mPresenter from its
 * Provider. create() is the static factory that pairs the two collaborators.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDetailActivity_MembersInjector implements MembersInjector<AppDetailActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IAppDetailPresenter> mPresenterProvider;

  public AppDetailActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppDetailActivity instance) {
    // A null activity fails with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's members are injected before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppDetailActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppDetailPresenter> mPresenterProvider) {
    return new AppDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

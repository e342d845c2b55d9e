/*
 * Dagger member injector for AppRolesActivity. injectMembers rejects a null instance, lets the
 * supertype injector fill the BaseActivityNoShadowV2 fields first, and then sets mPresenter with
 * one get() from the provider per call. create is a static factory that takes the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AppRolesActivity_MembersInjector implements MembersInjector<AppRolesActivity> {
  private final MembersInjector<BaseActivityNoShadowV2> supertypeInjector;

  private final Provider<IAppRolesPresenter> mPresenterProvider;

  public AppRolesActivity_MembersInjector(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppRolesPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRolesActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, which works only because mPresenter is not private and this
    // class shares its package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRolesActivity> create(
      MembersInjector<BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppRolesPresenter> mPresenterProvider) {
    return new AppRolesActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Dagger members injector for the role members list screen. injectMembers rejects a null instance,
 * runs the base activity's injector first, then sets mPresenter from the provider. create wraps
 * both dependencies in a new injector.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AppRoleMembersListActivity_MembersInjector implements MembersInjector<AppRoleMembersListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAppRoleMembersListPresenter> mPresenterProvider;

  public AppRoleMembersListActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRoleMembersListActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so the instance gets whatever it supplies at that
    // time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRoleMembersListActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    return new AppRoleMembersListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Dagger members injector for the hide-setting screen. It first runs the base activity's injector
 * on the instance, then stores the presenter obtained from its provider in mPresenter. create
 * builds one from both dependencies.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AppRoleMemberHideSettingActivity_MembersInjector implements MembersInjector<AppRoleMemberHideSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider;

  public AppRoleMemberHideSettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRoleMemberHideSettingActivity instance) {
    // A null instance fails here with this message before either injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Base-class fields are injected before the subclass presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRoleMemberHideSettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    return new AppRoleMemberHideSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

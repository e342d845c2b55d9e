/*
 * Injects a SystemSettingActivity: the supertype injector fills the base-class members first, then
 * mPresenter is taken from its Provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemSettingActivity_MembersInjector implements MembersInjector<SystemSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISystemSettingPresenter> mPresenterProvider;

  public SystemSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISystemSettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SystemSettingActivity instance) {
    // Rejects a null instance with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SystemSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISystemSettingPresenter> mPresenterProvider) {
    return new SystemSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

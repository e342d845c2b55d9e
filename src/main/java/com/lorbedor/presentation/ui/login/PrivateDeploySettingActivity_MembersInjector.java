/*
 * Dagger member injector for the activity: it fills the superclass's injected members first, then
 * sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateDeploySettingActivity_MembersInjector implements MembersInjector<PrivateDeploySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPrivateDeploySettingPresenter> mPresenterProvider;

  public PrivateDeploySettingActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PrivateDeploySettingActivity instance) {
    // A null activity is rejected before any field is touched, rather than failing partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes a fresh get() from the provider, so the provider's scope decides
    // whether instances share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PrivateDeploySettingActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {
    return new PrivateDeploySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

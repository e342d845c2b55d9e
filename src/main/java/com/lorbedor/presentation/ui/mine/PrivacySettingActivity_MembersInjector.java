/*
 * Injects PrivacySettingActivity's dependencies: the base-class injector runs first for the fields
 * of BaseActivityV2, then mPresenter is taken from its provider. create() builds the injector from
 * the same two parts.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPrivacySettingPresenter> mPresenterProvider;

  public PrivacySettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivacySettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PrivacySettingActivity instance) {
    // A null instance throws NullPointerException with an explicit message, instead of failing
    // later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // mPresenter has package visibility, which lets this class in the same package assign it
    // directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PrivacySettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivacySettingPresenter> mPresenterProvider) {
    return new PrivacySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

/*
 * Injects SecuritySettingActivity for Dagger. It fills the BaseActivityV2 members through the
 * supertype injector and then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SecuritySettingActivity_MembersInjector implements MembersInjector<SecuritySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISecuritySettingPresenter> mPresenterProvider;

  public SecuritySettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISecuritySettingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SecuritySettingActivity instance) {
    // A null activity fails at once with this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base class members are set before the presenter, so they are already in place when
    // mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection. Whether it returns a shared presenter or a
    // new one depends on its binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SecuritySettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISecuritySettingPresenter> mPresenterProvider) {
    return new SecuritySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}

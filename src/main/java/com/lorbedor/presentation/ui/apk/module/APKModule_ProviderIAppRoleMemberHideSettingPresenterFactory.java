/*
 * Supplies an IAppRoleMemberHideSettingPresenter by passing an APKViewData, taken from its
 * provider at request time, to APKModule.providerIAppRoleMemberHideSettingPresenter. Creating the
 * factory resolves nothing.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory
    implements Factory<IAppRoleMemberHideSettingPresenter> {
  private final APKModule module;

  /**
   * Queried once per get call, never during construction.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRoleMemberHideSettingPresenter get() {
    // A null return from the module is turned into NullPointerException with this message, so get
    // never returns null.
    return Objects.requireNonNull(
        module.providerIAppRoleMemberHideSettingPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppRoleMemberHideSettingPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(
        module, apkViewDataProvider);
  }
}

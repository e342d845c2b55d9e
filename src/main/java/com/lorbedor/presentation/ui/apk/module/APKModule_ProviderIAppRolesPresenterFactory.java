/*
 * Supplies an IAppRolesPresenter built by APKModule.providerIAppRolesPresenter from an APKViewData
 * fetched from its provider on each get.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRolesPresenterFactory
    implements Factory<IAppRolesPresenter> {
  private final APKModule module;

  /**
   * Resolved lazily inside get rather than at construction.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRolesPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRolesPresenter get() {
    // A null presenter from the module triggers NullPointerException with this message instead of
    // being returned.
    return Objects.requireNonNull(
        module.providerIAppRolesPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppRolesPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRolesPresenterFactory(module, apkViewDataProvider);
  }
}

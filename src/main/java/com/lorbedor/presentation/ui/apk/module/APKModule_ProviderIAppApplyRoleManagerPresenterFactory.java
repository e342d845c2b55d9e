/*
 * Supplies an IAppApplyRoleManagerPresenter whose only input is an APKViewData. That value is
 * fetched from the provider when get runs and passed to
 * APKModule.providerIAppApplyRoleManagerPresenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppApplyRoleManagerPresenterFactory
    implements Factory<IAppApplyRoleManagerPresenter> {
  private final APKModule module;

  /**
   * Stored unresolved; its get is called on every request, not at construction.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppApplyRoleManagerPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppApplyRoleManagerPresenter get() {
    // Rejects a null result from the module with NullPointerException and this message, so the
    // factory never yields null.
    return Objects.requireNonNull(
        module.providerIAppApplyRoleManagerPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppApplyRoleManagerPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppApplyRoleManagerPresenterFactory(module, apkViewDataProvider);
  }
}

/*
 * Supplies an IEditAppDetailPresenter by asking APKModule.providerIEditAppDetailPresenter to build
 * one from an APKViewData fetched from the provider on each get.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIEditAppDetailPresenterFactory
    implements Factory<IEditAppDetailPresenter> {
  private final APKModule module;

  /**
   * Not resolved at construction; queried every time get runs.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIEditAppDetailPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IEditAppDetailPresenter get() {
    // A null result from the module is rejected with NullPointerException carrying this message.
    return Objects.requireNonNull(
        module.providerIEditAppDetailPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEditAppDetailPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIEditAppDetailPresenterFactory(module, apkViewDataProvider);
  }
}

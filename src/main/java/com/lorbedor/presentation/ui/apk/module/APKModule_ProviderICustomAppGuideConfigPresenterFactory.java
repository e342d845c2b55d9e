/*
 * Supplies an ICustomAppGuideConfigPresenter by passing an APKViewData, obtained from the provider
 * at request time, to APKModule.providerICustomAppGuideConfigPresenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderICustomAppGuideConfigPresenterFactory
    implements Factory<ICustomAppGuideConfigPresenter> {
  private final APKModule module;

  /**
   * Its get runs once per request, so the value passed reflects what the provider yields at that
   * moment.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderICustomAppGuideConfigPresenterFactory(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ICustomAppGuideConfigPresenter get() {
    // If the module returns null, NullPointerException is thrown with this message, so callers
    // never see null.
    return Objects.requireNonNull(
        module.providerICustomAppGuideConfigPresenter(apkViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICustomAppGuideConfigPresenter> create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderICustomAppGuideConfigPresenterFactory(module, apkViewDataProvider);
  }
}

/*
 * Dagger factory that builds the apk presenter by passing the current APKViewData from its
 * provider to APKModule.providerApkPresenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IApkPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderApkPresenterFactory implements Factory<IApkPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderApkPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IApkPresenter get() {
    // Each get calls the module again, so a fresh presenter results unless a caller caches it, and
    // a null one throws a NullPointerException.
    return Objects.requireNonNull(module.providerApkPresenter(apkViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApkPresenter> create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderApkPresenterFactory(module, apkViewDataProvider);
  }
}

/*
 * Supplies an IAppEntityWorkSheetListPresenter to Dagger by asking APKModule to build one from an
 * APKViewData. That APKViewData is taken from its provider at the moment of each request.
 * Construction only stores the module and the provider, so no dependency is resolved until get
 * runs.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderAppEntityWorkSheetListPresenterFactory implements Factory<IAppEntityWorkSheetListPresenter> {
  private final APKModule module;

  /**
   * Queried once per get call, so the APKViewData passed on is whatever this provider yields at
   * that time.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderAppEntityWorkSheetListPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppEntityWorkSheetListPresenter get() {
    // Throws NullPointerException with the given message if the module method returns null, so
    // callers never receive null.
    return Objects.requireNonNull(
      module.providerAppEntityWorkSheetListPresenter(apkViewDataProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppEntityWorkSheetListPresenter> create(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderAppEntityWorkSheetListPresenterFactory(module, apkViewDataProvider);
  }
}

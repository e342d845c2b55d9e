/*
 * Dagger factory that builds the library detail presenter by calling
 * APKModule.providerApkLibraryDetailPresenter with app and company view data taken from its two
 * providers on each get. The module and providers are fixed at construction.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderApkLibraryDetailPresenterFactory implements Factory<IApkLibraryDetailPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderApkLibraryDetailPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IApkLibraryDetailPresenter get() {
    // Both providers are queried on every call, app data first, and a null presenter throws a
    // NullPointerException carrying the message shown.
    return Objects.requireNonNull(module.providerApkLibraryDetailPresenter(apkViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory.
   */
  public static Factory<IApkLibraryDetailPresenter> create(APKModule module,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderApkLibraryDetailPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}

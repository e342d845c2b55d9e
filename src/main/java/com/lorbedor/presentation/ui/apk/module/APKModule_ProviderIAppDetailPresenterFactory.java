/*
 * Supplies an IAppDetailPresenter built by APKModule from an APKViewData and a CompanyViewData.
 * Both providers are queried inside get, APK first and then company. The module result is checked
 * for null before it is returned.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppDetailPresenterFactory
    implements Factory<IAppDetailPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Held as a provider so the CompanyViewData is looked up only when a presenter is requested.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppDetailPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppDetailPresenter get() {
    // Each call repeats both lookups and the module call; a null presenter raises
    // NullPointerException with this message.
    return Objects.requireNonNull(
        module.providerIAppDetailPresenter(apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience static constructor returning the Factory interface.
   */
  public static Factory<IAppDetailPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppDetailPresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}

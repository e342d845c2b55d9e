/*
 * Builds an IHrPresenter on demand: get fetches an APKViewData and a CompanyViewData from the
 * stored providers and hands both to APKModule.providerHrPresenter. Each get repeats both provider
 * lookups and the module call.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderHrPresenterFactory implements Factory<IHrPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderHrPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IHrPresenter get() {
    // Arguments are evaluated left to right, so the APKViewData provider is queried before the
    // CompanyViewData one. A null presenter raises NullPointerException with this message.
    return Objects.requireNonNull(
        module.providerHrPresenter(apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed as a static method returning the Factory interface type.
   */
  public static Factory<IHrPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderHrPresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}

/*
 * Provides an IAppGuidePresenter on request by giving APKModule.providerIAppGuidePresenter the
 * current APKViewData and CompanyViewData from their providers. Nothing is resolved when the
 * factory is built. Both lookups happen during get, in argument order.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppGuidePresenterFactory
    implements Factory<IAppGuidePresenter> {
  /**
   * Module instance whose provider method does the actual construction; the factory adds only the
   * dependency lookup and the null check.
   */
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppGuidePresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppGuidePresenter get() {
    // A null from the module becomes a NullPointerException with this message.
    return Objects.requireNonNull(
        module.providerIAppGuidePresenter(apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppGuidePresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppGuidePresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}

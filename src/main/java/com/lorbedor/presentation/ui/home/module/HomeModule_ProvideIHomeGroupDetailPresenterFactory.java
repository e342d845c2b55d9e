/*
 * Wraps HomeModule.provideIHomeGroupDetailPresenter as a Dagger Factory holding the module and
 * providers for APK and company view data. Each get() fetches both values, calls the module and
 * returns the presenter, keeping nothing between calls. A null return from the module becomes a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeGroupDetailPresenterFactory implements Factory<IHomeGroupDetailPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Stores references only; the providers are first asked in get().
   */
  public HomeModule_ProvideIHomeGroupDetailPresenterFactory(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * APK view data comes first, company view data second; an exception from the first provider
   * stops the call before the module runs.
   */
  @Override
  public IHomeGroupDetailPresenter get() {
    IHomeGroupDetailPresenter provided = module.provideIHomeGroupDetailPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // Null is rejected because the module method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point matching the constructor.
   */
  public static Factory<IHomeGroupDetailPresenter> create(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideIHomeGroupDetailPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}

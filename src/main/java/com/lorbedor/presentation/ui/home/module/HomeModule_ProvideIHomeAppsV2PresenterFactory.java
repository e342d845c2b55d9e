/*
 * Wraps HomeModule.provideIHomeAppsV2Presenter as a Dagger Factory holding the module and
 * providers for APK and company view data. Each get() fetches both values in order, calls the
 * module and returns the presenter, storing nothing between calls. A null return becomes a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeAppsV2PresenterFactory implements Factory<IHomeAppsV2Presenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Stores the module and both providers without querying them.
   */
  public HomeModule_ProvideIHomeAppsV2PresenterFactory(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * APK view data is obtained first, company view data second, then the module builds a new
   * presenter from them.
   */
  @Override
  public IHomeAppsV2Presenter get() {
    IHomeAppsV2Presenter provided = module.provideIHomeAppsV2Presenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // The module method is not @Nullable, so null ends in an exception here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point with the constructor's argument order.
   */
  public static Factory<IHomeAppsV2Presenter> create(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideIHomeAppsV2PresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}

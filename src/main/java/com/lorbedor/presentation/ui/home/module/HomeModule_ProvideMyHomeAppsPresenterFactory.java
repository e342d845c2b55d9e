/*
 * Wraps HomeModule.provideMyHomeAppsPresenter as a Dagger Factory holding the module and providers
 * for APK and company view data. Each get() fetches both values in order, calls the module and
 * returns the presenter, storing nothing between calls. A null return becomes a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideMyHomeAppsPresenterFactory implements Factory<IMyHomeAppsPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Stores references only; nothing is resolved until get().
   */
  public HomeModule_ProvideMyHomeAppsPresenterFactory(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * APK view data is fetched before company view data, matching the module method's parameter
   * order.
   */
  @Override
  public IMyHomeAppsPresenter get() {
    IMyHomeAppsPresenter provided = module.provideMyHomeAppsPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // The module method is not @Nullable, so null is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point with the constructor's argument order.
   */
  public static Factory<IMyHomeAppsPresenter> create(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideMyHomeAppsPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}

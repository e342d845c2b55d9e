/*
 * Wraps HomeModule.provideIHomeAppGroupListPresenter as a Dagger Factory holding the module and
 * providers for APK and company view data. Each get() fetches both values, passes them to the
 * module and returns the result, storing nothing between calls. A null return becomes a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeAppGroupListPresenterFactory implements Factory<IHomeAppGroupListPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Only stores the references; nothing is resolved until get().
   */
  public HomeModule_ProvideIHomeAppGroupListPresenterFactory(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  /**
   * APK view data is fetched before company view data; if the first provider throws, the second is
   * never asked.
   */
  @Override
  public IHomeAppGroupListPresenter get() {
    IHomeAppGroupListPresenter provided = module.provideIHomeAppGroupListPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // Rejects null because the module method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point matching the constructor's arguments.
   */
  public static Factory<IHomeAppGroupListPresenter> create(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideIHomeAppGroupListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}

/*
 * Supplies an IAppWorksheetListPresenter by passing an APKViewData and a CompanyViewData to
 * APKModule.providerAppWorksheetListPresenter. Both values are fetched from their providers on
 * each get call. The constructor and the static create method only capture their arguments, so
 * nothing is resolved before get.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderAppWorksheetListPresenterFactory implements Factory<IAppWorksheetListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Resolved after apkViewDataProvider inside get, because Java evaluates method arguments left to
   * right.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderAppWorksheetListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppWorksheetListPresenter get() {
    // A null result from the module stops with NullPointerException carrying the message below,
    // instead of passing null on to injection.
    return Objects.requireNonNull(
        module.providerAppWorksheetListPresenter(
            apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry equivalent to calling the constructor directly; it returns the factory typed as
   * its Factory interface.
   */
  public static Factory<IAppWorksheetListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderAppWorksheetListPresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}

/*
 * Supplies an IAppLibraryListPresenter by resolving an APKViewData and a CompanyViewData from
 * providers on each get and passing them to APKModule.providerIAppLibraryListPresenter. The
 * factory keeps no state besides the module and the two providers, all set once in the
 * constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppLibraryListPresenterFactory
    implements Factory<IAppLibraryListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppLibraryListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppLibraryListPresenter get() {
    // The APKViewData provider is called first, then the CompanyViewData one. If the module
    // returns null, NullPointerException with the message below is thrown.
    return Objects.requireNonNull(
        module.providerIAppLibraryListPresenter(
            apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, returning the Factory interface type.
   */
  public static Factory<IAppLibraryListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppLibraryListPresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}

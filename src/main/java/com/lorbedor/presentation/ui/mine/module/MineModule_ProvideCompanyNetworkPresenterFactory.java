/*
 * Produces the company network presenter for the Dagger graph. get fetches CompanyViewData from
 * its provider, hands it to MineModule.provideCompanyNetworkPresenter, and throws if the module
 * returns null. Nothing is cached here.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyNetworkPresenterFactory implements Factory<ICompanyNetworkPresenter> {
  private final MineModule module;

  /**
   * Resolved lazily: the provider is read only inside get, once per call.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCompanyNetworkPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyNetworkPresenter get() {
    // Each call returns a newly constructed presenter; a null result raises NullPointerException
    // with the shown text.
    return Objects.requireNonNull(
        module.provideCompanyNetworkPresenter(companyViewDataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only wraps the constructor.
   */
  public static Factory<ICompanyNetworkPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideCompanyNetworkPresenterFactory(module, companyViewDataProvider);
  }
}

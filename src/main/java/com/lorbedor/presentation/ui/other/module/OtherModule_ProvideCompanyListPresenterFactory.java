/*
 * Factory for the company-list presenter: each get() first pulls a CompanyViewData from its
 * provider, then hands it to the module method and returns the result.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class OtherModule_ProvideCompanyListPresenterFactory implements Factory<ICompanyListPresenter> {
  private final OtherModule module;

  /**
   * Held as a Provider rather than a value so the dependency is resolved on each get(), not when
   * the factory is built.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public OtherModule_ProvideCompanyListPresenterFactory(OtherModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyListPresenter get() {
    // A null presenter from the module raises NullPointerException here instead of reaching the
    // caller.
    return Objects.requireNonNull(
            module.provideCompanyListPresenter(companyViewDataProvider
                .get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompanyListPresenter> create(OtherModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new OtherModule_ProvideCompanyListPresenterFactory(module, companyViewDataProvider);
  }
}

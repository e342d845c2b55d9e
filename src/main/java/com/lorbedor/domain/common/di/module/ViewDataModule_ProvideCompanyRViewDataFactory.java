/*
 * Produces CompanyViewData through ViewDataModule.provideCompanyRViewData. It fetches the company
 * data source and the company repository from their providers on each get() call and caches
 * nothing itself.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideCompanyRViewDataFactory
    implements Factory<CompanyViewData> {
  private final ViewDataModule module;

  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ViewDataModule_ProvideCompanyRViewDataFactory(
      ViewDataModule module,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    this.module = module;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public CompanyViewData get() {
    // The data source is passed first to match the module method, which then swaps the pair and
    // constructs CompanyViewData with the repository first.
    CompanyViewData provided =
        module.provideCompanyRViewData(
            companyDataSourceProvider.get(), companyRepositoryProvider.get());
    // Throws a NullPointerException when the module method returns null, so get() yields only
    // non-null results.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor; it forwards the arguments unchanged and in the same
   * order.
   */
  public static Factory<CompanyViewData> create(
      ViewDataModule module,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {
    return new ViewDataModule_ProvideCompanyRViewDataFactory(
        module, companyDataSourceProvider, companyRepositoryProvider);
  }
}

/*
 * Produces ContactVmViewData by asking three providers for a contact data source, a company data
 * source and a contact repository, then passing them to ViewDataModule.provideContactVmViewData.
 * The providers and the module are set once in the constructor. Each get() resolves the
 * dependencies afresh and calls the module method again, keeping no instance of its own.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideContactVmViewDataFactory
    implements Factory<ContactVmViewData> {
  private final ViewDataModule module;

  private final Provider<IContactDataSource> contactDataSourceProvider;

  /**
   * Contact view data also depends on the company data source. Because Dagger matches by type, it
   * draws on the same ICompanyDataSource binding that the company view data factory asks for.
   */
  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  private final Provider<IContactRepository> contactRepositoryProvider;

  public ViewDataModule_ProvideContactVmViewDataFactory(
      ViewDataModule module,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    this.module = module;
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactVmViewData get() {
    // Arguments are fetched in the order contact source, company source, repository, matching
    // provideContactVmViewData's parameters position by position.
    ContactVmViewData provided =
        module.provideContactVmViewData(
            contactDataSourceProvider.get(),
            companyDataSourceProvider.get(),
            contactRepositoryProvider.get());
    // A null result is turned into a NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContactVmViewData> create(
      ViewDataModule module,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider) {
    return new ViewDataModule_ProvideContactVmViewDataFactory(
        module, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider);
  }
}

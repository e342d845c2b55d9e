/*
 * Dagger Factory that builds a new CompanyViewData on each get(). It pulls the repository and data
 * source from their Providers, passes them to the @Inject constructor, and then runs the
 * MembersInjector on the instance. create() is the static entry point that wires the injector and
 * both providers into a factory.
 */
package com.lorbedor.domain.viewdata.company;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyViewData_Factory implements Factory<CompanyViewData> {
  private final MembersInjector<CompanyViewData> membersInjector;
  private final Provider<ICompanyRepository> companyRepositoryProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  public CompanyViewData_Factory(
      MembersInjector<CompanyViewData> membersInjector,
      Provider<ICompanyRepository> companyRepositoryProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    this.membersInjector = membersInjector;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
  }

  @Override
  public CompanyViewData get() {
    CompanyViewData instance =
        new CompanyViewData(companyRepositoryProvider.get(), companyDataSourceProvider.get());
    // Member injection has to follow construction because it works on the built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CompanyViewData> create(
      MembersInjector<CompanyViewData> membersInjector,
      Provider<ICompanyRepository> companyRepositoryProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    return new CompanyViewData_Factory(
        membersInjector, companyRepositoryProvider, companyDataSourceProvider);
  }
}

/*
 * Builds a ContactPatch for Dagger by taking the contact and company data sources and repositories
 * from four providers and passing them to its @Inject constructor. The providers are kept as given
 * and asked again on each get, so every call builds a new ContactPatch.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPatch_Factory implements Factory<ContactPatch> {
    private final Provider<IContactDataSource> contactDataSourceProvider;
    private final Provider<ICompanyDataSource> companyDataSourceProvider;
    private final Provider<IContactRepository> contactRepositoryProvider;
    private final Provider<ICompanyRepository> companyRepositoryProvider;

    public ContactPatch_Factory(Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider, Provider<ICompanyRepository> companyRepositoryProvider) {
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.companyDataSourceProvider = companyDataSourceProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
    }

    @Override
    public ContactPatch get() {
        // Argument order follows the ContactPatch constructor: contact data source, company data
        // source, contact repository, company repository.
        return new ContactPatch(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get(), companyRepositoryProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as Factory.
     */
    public static Factory<ContactPatch> create(Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider, Provider<ICompanyRepository> companyRepositoryProvider) {
        return new ContactPatch_Factory(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
    }
}

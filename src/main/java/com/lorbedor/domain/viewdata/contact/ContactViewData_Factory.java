/*
 * Builds ContactViewData instances through Dagger's Factory interface. get() takes one value from
 * each of the four providers, passes them to the constructor in its parameter order, and runs the
 * members injector on the new object before returning it. Every get() call makes a fresh instance.
 * create() is a static shortcut for the constructor.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewData_Factory implements Factory<ContactViewData> {
  /**
   * Providers are stored instead of their values, so each get() asks them again for the current
   * dependency.
   */
  private final MembersInjector<ContactViewData> membersInjector;
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;

  public ContactViewData_Factory(
      MembersInjector<ContactViewData> membersInjector,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    this.membersInjector = membersInjector;
    this.contactDataSourceProvider = contactDataSourceProvider;
    this.companyDataSourceProvider = companyDataSourceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ContactViewData get() {
    ContactViewData instance =
        new ContactViewData(
            contactDataSourceProvider.get(),
            companyDataSourceProvider.get(),
            contactRepositoryProvider.get(),
            chatDataSourceProvider.get());
    // Member injection runs only after the constructor has finished, so injected fields are set
    // after the four constructor arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactViewData> create(
      MembersInjector<ContactViewData> membersInjector,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new ContactViewData_Factory(
        membersInjector,
        contactDataSourceProvider,
        companyDataSourceProvider,
        contactRepositoryProvider,
        chatDataSourceProvider);
  }
}

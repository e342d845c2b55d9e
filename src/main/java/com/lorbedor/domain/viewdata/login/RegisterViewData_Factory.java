/*
 * Builds RegisterViewData instances for Dagger. get() takes a repository and a data source from
 * their providers, calls the constructor, and then runs the members injector on the new object.
 * Each get() call asks the providers again and returns a new instance. create is a static
 * shorthand for the constructor.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewData_Factory  implements Factory<RegisterViewData> {
  private final MembersInjector<RegisterViewData> membersInjector;
  private final Provider<IRegisterRepository> registerRepositoryProvider;
  private final Provider<IRegisterDataSource> registerDataSourceProvider;

  public RegisterViewData_Factory(
      MembersInjector<RegisterViewData> membersInjector,
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    this.membersInjector = membersInjector;
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.registerDataSourceProvider = registerDataSourceProvider;
  }

  @Override
  public RegisterViewData get() {
    RegisterViewData instance = new RegisterViewData(registerRepositoryProvider.get(), registerDataSourceProvider.get());
    // Member injection comes second, once the constructor has already stored both dependencies.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterViewData> create(
      MembersInjector<RegisterViewData> membersInjector,
      Provider<IRegisterRepository> registerRepositoryProvider,
      Provider<IRegisterDataSource> registerDataSourceProvider) {
    return new RegisterViewData_Factory(membersInjector, registerRepositoryProvider, registerDataSourceProvider);
  }
}

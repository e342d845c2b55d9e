/*
 * Supplies CurUserViewData by calling ViewDataModule.provideLoginViewData with a user repository
 * and a user data source taken from two providers. get() reads both providers on every call and
 * rejects a null result with a NullPointerException, and create is a static shortcut for the
 * constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.login.CurUserViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideLoginViewDataFactory implements Factory<CurUserViewData> {
  private final ViewDataModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IUserDataSource> userDataSourceProvider;

  public ViewDataModule_ProvideLoginViewDataFactory(ViewDataModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    // The arguments are not checked for null, so a null module or provider only shows up as a
    // NullPointerException on the first get().
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CurUserViewData get() {
    // Nothing here caches the result, so each get() makes a fresh call into the module.
    CurUserViewData provided = module.provideLoginViewData(userRepositoryProvider.get(), userDataSourceProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurUserViewData> create(ViewDataModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserDataSource> userDataSourceProvider) {
    return new ViewDataModule_ProvideLoginViewDataFactory(module, userRepositoryProvider, userDataSourceProvider);
  }
}

/*
 * Supplies RegisterViewData from a register data source and a register repository. Each get()
 * reads both from their providers and passes them to ViewDataModule.provideRegisterViewData. A
 * null result stops with a NullPointerException carrying the message given here, and create does
 * the same wiring as the constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideRegisterViewDataFactory implements Factory<RegisterViewData> {
  private final ViewDataModule module;

  private final Provider<IRegisterDataSource> registerDataSourceProvider;

  private final Provider<IRegisterRepository> registerRepositoryProvider;

  public ViewDataModule_ProvideRegisterViewDataFactory(ViewDataModule module,
      Provider<IRegisterDataSource> registerDataSourceProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    this.module = module;
    this.registerDataSourceProvider = registerDataSourceProvider;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public RegisterViewData get() {
    // The data source is fetched before the repository, matching the module method's parameter
    // order, and both providers are evaluated before the module is called.
    RegisterViewData provided = module.provideRegisterViewData(registerDataSourceProvider.get(), registerRepositoryProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterViewData> create(ViewDataModule module,
      Provider<IRegisterDataSource> registerDataSourceProvider,
      Provider<IRegisterRepository> registerRepositoryProvider) {
    // Arguments follow the constructor's order: the data source, then the repository.
    return new ViewDataModule_ProvideRegisterViewDataFactory(module, registerDataSourceProvider, registerRepositoryProvider);
  }
}

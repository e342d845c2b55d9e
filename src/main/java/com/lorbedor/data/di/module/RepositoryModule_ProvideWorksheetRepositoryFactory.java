/*
 * Supplies IWorksheetRepository instances by handing RepositoryModule.provideWorksheetRepository
 * an ApiServiceProxy and a GlobalEntity, each obtained from its stored provider. Setup only
 * records the references, and get does all of the resolving.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWorksheetRepositoryFactory implements Factory<IWorksheetRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideWorksheetRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IWorksheetRepository get() {
    // Each call resolves the proxy and then the global entity, invokes the module method and
    // returns its value without keeping it. Whether instances are shared is therefore decided
    // elsewhere.
    IWorksheetRepository provided = module.provideWorksheetRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null result becomes a NullPointerException with this message instead of reaching the
    // caller.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorksheetRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Equivalent to invoking the constructor directly.
    return new RepositoryModule_ProvideWorksheetRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

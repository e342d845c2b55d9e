/*
 * Supplies IApplicationRepository for RepositoryModule. Each get() reads the ApiServiceProxy and
 * GlobalEntity providers, passes both to provideApplicationRepository and returns what it builds.
 * The class holds the module and the two providers from construction on but never stores a
 * repository, so any singleton sharing does not happen inside this class.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.app.IApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideApplicationRepositoryFactory implements Factory<IApplicationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideApplicationRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IApplicationRepository get() {
    // Both providers are queried on every call, and the module constructs a new
    // ApplicationRepositoryImpl each time, so callers that want one instance must keep the result.
    IApplicationRepository result = module.provideApplicationRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException with a fixed message.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IApplicationRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideApplicationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

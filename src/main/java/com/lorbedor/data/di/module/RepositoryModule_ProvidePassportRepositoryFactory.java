/*
 * Supplies an IPassportRepository to Dagger by reading an ApiServiceProxy and a GlobalEntity from
 * their providers on each get() call and passing them to
 * RepositoryModule.providePassportRepository. Every request runs the module method again, since
 * this factory holds no result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePassportRepositoryFactory implements Factory<IPassportRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  /**
   * Read after the proxy provider on each request, supplying the module's second argument.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvidePassportRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IPassportRepository get() {
    // Fetching both dependencies inside get() means values are resolved per request, not once at
    // construction.
    IPassportRepository provided = module.providePassportRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Guards the non-null contract by throwing a NullPointerException if the module returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the constructor and returns a Factory.
   */
  public static Factory<IPassportRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvidePassportRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

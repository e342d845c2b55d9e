/*
 * Builds an IContactRepository for Dagger by pulling an ApiServiceProxy and a GlobalEntity from
 * their providers and handing both to RepositoryModule.provideContactRepository. Nothing is cached
 * here, so every get() call reaches the module method again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContactRepositoryFactory implements Factory<IContactRepository> {
  /**
   * The same module object serves every get() call, so any state it keeps is shared across them.
   */
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideContactRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IContactRepository get() {
    // Java evaluates arguments left to right, so the proxy is fetched before the GlobalEntity, and
    // a throwing first provider means the second is never asked.
    IContactRepository provided = module.provideContactRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null from the module becomes an immediate NullPointerException, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor that hands back the Factory interface type.
   */
  public static Factory<IContactRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideContactRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

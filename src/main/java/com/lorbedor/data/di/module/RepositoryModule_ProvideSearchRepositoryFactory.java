/*
 * Supplies ISearchRepository instances through RepositoryModule.provideSearchRepository, feeding
 * it an ApiServiceProxy and a GlobalEntity taken from the stored providers. The constructor does
 * no work beyond keeping references, and get performs all resolution.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.search.ISearchRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<ISearchRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ISearchRepository get() {
    // Each invocation pulls a fresh value from each provider, proxy first, and hands both to the
    // module method. Nothing is memoised here, so whether instances are shared depends on the
    // module method.
    ISearchRepository provided = module.provideSearchRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Convenience factory that forwards its arguments unchanged to the constructor.
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

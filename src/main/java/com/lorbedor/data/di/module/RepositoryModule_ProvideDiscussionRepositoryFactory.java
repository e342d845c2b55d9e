/*
 * Supplies an IDiscussionRepository to Dagger by fetching an ApiServiceProxy and a GlobalEntity
 * from their providers on each request and passing them to
 * RepositoryModule.provideDiscussionRepository. The factory keeps no result between calls, so
 * repeated get() calls each run the module method.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDiscussionRepositoryFactory implements Factory<IDiscussionRepository> {
  private final RepositoryModule module;

  /**
   * Read on every get() call rather than once here, so the provider decides whether the proxy is
   * reused or rebuilt.
   */
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideDiscussionRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IDiscussionRepository get() {
    // The proxy provider is queried first and the GlobalEntity provider second, matching the
    // module method's parameter order.
    IDiscussionRepository provided = module.provideDiscussionRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Turns a null module result into a NullPointerException at once instead of letting it reach
    // an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the constructor and returns the object typed as Factory.
   */
  public static Factory<IDiscussionRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideDiscussionRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

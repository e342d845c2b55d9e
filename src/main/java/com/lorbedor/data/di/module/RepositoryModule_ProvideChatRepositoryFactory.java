/*
 * Supplies IChatRepository for RepositoryModule. get() pulls an ApiServiceProxy and a GlobalEntity
 * from the providers held since construction and passes them to provideChatRepository. The static
 * create method and the constructor both just build the factory; neither calls get(), so no
 * repository exists until the first get().
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.chat.IChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<IChatRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IChatRepository get() {
    // Each call makes the module create a new ChatRepositoryImpl, so this factory alone does not
    // make the repository a singleton.
    IChatRepository result = module.provideChatRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null repository is rejected here because the provides method does not allow null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IChatRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

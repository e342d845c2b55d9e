/*
 * Supplies IAPKRepository instances by calling RepositoryModule.providerAPKRepository with an
 * ApiServiceProxy and a GlobalEntity, both fetched from the stored providers. Construction just
 * keeps these three references, and get defers all lookups.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.apk.IAPKRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProviderAPKRepositoryFactory implements Factory<IAPKRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderAPKRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAPKRepository get() {
    // The proxy is fetched first and the global entity second on every call. The returned
    // repository is not cached, so repeated calls rely on the module method for any reuse.
    IAPKRepository provided = module.providerAPKRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null return is rejected with a NullPointerException carrying this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAPKRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Static shortcut that forwards straight to the constructor.
    return new RepositoryModule_ProviderAPKRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

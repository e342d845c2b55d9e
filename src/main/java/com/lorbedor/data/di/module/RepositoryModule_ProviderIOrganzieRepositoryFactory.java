/*
 * Supplies IOrganzieRepository instances through RepositoryModule.providerIOrganzieRepository,
 * passing it an ApiServiceProxy and a GlobalEntity resolved from the stored providers. The
 * constructor only records references, so nothing is looked up until get is called.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProviderIOrganzieRepositoryFactory implements Factory<IOrganzieRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderIOrganzieRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IOrganzieRepository get() {
    // Every call queries the proxy provider and then the global entity provider, hands both to the
    // module method, and returns the result without storing it.
    IOrganzieRepository provided = module.providerIOrganzieRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // If the module method gives back null, this throws NullPointerException with this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrganzieRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Does nothing beyond calling the constructor with the same arguments.
    return new RepositoryModule_ProviderIOrganzieRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

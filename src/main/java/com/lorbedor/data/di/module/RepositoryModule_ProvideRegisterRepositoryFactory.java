/*
 * Provides an IRegisterRepository to Dagger by reading an ApiServiceProxy and a GlobalEntity from
 * their providers at call time and handing them to RepositoryModule.provideRegisterRepository. The
 * factory keeps no built instance, so each get() call goes through the module.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.register.IRegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRegisterRepositoryFactory implements Factory<IRegisterRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  /**
   * Provides the GlobalEntity given as the module's second argument, fetched after the proxy on
   * each call.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideRegisterRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRegisterRepository get() {
    // An exception from either provider or the module propagates out of get() unchanged.
    IRegisterRepository provided = module.provideRegisterRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // If the module yields null, get() throws a NullPointerException, so callers can rely on a
    // non-null repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type.
   */
  public static Factory<IRegisterRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideRegisterRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}

/*
 * Supplies IUserRepository instances by passing three provided values (an ApiServiceProxy, a
 * GlobalEntity and an IAppParam) to RepositoryModule.provideUserRepository. It differs from the
 * other repository factories only in this extra IAppParam dependency. All providers are stored
 * untouched until get runs.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Extra dependency used only by this factory; it is passed as the third argument of the module
   * method.
   */
  private final Provider<IAppParam> appParamProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUserRepository get() {
    // The three providers are queried in argument order: proxy, then global entity, then app
    // parameters. This happens anew on every call, and no result is retained.
    IUserRepository provided = module.provideUserRepository(serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
    // A null from the module method throws NullPointerException with this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    // Passes all four arguments to the constructor in the same order.
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, appParamProvider);
  }
}

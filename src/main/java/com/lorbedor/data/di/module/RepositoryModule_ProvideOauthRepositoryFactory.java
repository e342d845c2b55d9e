/*
 * Produces an IOauthRepository for Dagger from four dependencies: an ApiServiceProxy, a
 * GlobalEntity, an IAppParam and an IAppUrl. All four are read from their providers inside get()
 * and passed, in that order, to RepositoryModule.provideOauthRepository. The factory stores only
 * the module and the providers, never a built repository.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOauthRepositoryFactory implements Factory<IOauthRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Provides the IAppParam passed as the module method's third argument.
   */
  private final Provider<IAppParam> appParamProvider;

  /**
   * Provides the IAppUrl passed as the module method's fourth argument.
   */
  private final Provider<IAppUrl> appUrlProvider;

  public RepositoryModule_ProvideOauthRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public IOauthRepository get() {
    // Four provider calls run left to right before the module is invoked; an exception in any one
    // stops the rest and leaves the module method uncalled for that request.
    IOauthRepository provided = module.provideOauthRepository(serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get(), appUrlProvider.get());
    // The module must not return null; if it does, get() throws a NullPointerException instead of
    // passing null on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the five-argument constructor that returns the Factory interface type.
   */
  public static Factory<IOauthRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    return new RepositoryModule_ProvideOauthRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, appParamProvider, appUrlProvider);
  }
}

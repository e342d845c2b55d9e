/*
 * Supplies an ITokenRepository to the dependency graph. It asks three providers for a Retrofit
 * instance, a GlobalEntity and an IAppParam, then passes them to
 * ApiServiceModule.provideTokenRepository. The constructor and the static create method only store
 * the module and providers, and no work happens until get is called.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.token.ITokenRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideTokenRepositoryFactory implements Factory<ITokenRepository> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  public ApiServiceModule_ProvideTokenRepositoryFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public ITokenRepository get() {
    // Java evaluates the arguments left to right, so Retrofit is fetched before GlobalEntity and
    // IAppParam. Nothing is cached, so each get builds through the module again. A null result
    // raises NullPointerException with this message instead of reaching the caller.
    return Objects.requireNonNull(
        module.provideTokenRepository(retrofitProvider.get(), globalEntityProvider.get(), appParamProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITokenRepository> create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    return new ApiServiceModule_ProvideTokenRepositoryFactory(module, retrofitProvider, globalEntityProvider, appParamProvider);
  }
}

/*
 * Creates the IPushManager by passing five dependencies to UtilModule.providePushManager: the
 * GlobalEntity, an IOauthRepository, the Application, an INetworkManager and an IResUtil.
 * Construction only records the module and the five Providers. Each get call resolves them in that
 * order, calls the module once and refuses a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.push.IPushManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvidePushManagerFactory implements Factory<IPushManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  /**
   * The parameter order here, in create and in the get call must stay aligned; each Provider has a
   * different type, so a swap fails to compile instead of passing a value to the wrong slot.
   */
  public UtilModule_ProvidePushManagerFactory(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IResUtil> resUtilProvider) {
    this.module = module;
    this.globalEntityProvider = globalEntityProvider;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resUtilProvider = resUtilProvider;
  }

  /**
   * Nothing is cached, so two get calls make two provideUtilModule calls and get back whatever the
   * module returns each time, whether a new object or a shared one.
   */
  @Override
  public IPushManager get() {
    return Objects.requireNonNull(
        module.providePushManager(globalEntityProvider.get(), oauthRepositoryProvider.get(), applicationProvider.get(), networkManagerProvider.get(), resUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPushManager> create(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvidePushManagerFactory(module, globalEntityProvider, oauthRepositoryProvider, applicationProvider, networkManagerProvider, resUtilProvider);
  }
}

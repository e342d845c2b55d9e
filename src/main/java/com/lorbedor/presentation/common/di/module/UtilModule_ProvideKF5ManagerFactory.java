/*
 * Supplies an IKF5Manager to Dagger by passing six injected dependencies to
 * UtilModule.provideKF5Manager. The constructor and the static create method only store the module
 * and one Provider per argument, so nothing is resolved until get is called. Each get call asks
 * every Provider for a value in declaration order, application first and toastor last. It then
 * calls the module method once and rejects a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideKF5ManagerFactory implements Factory<IKF5Manager> {
  /**
   * Module instance whose provideKF5Manager builds the result; the same instance serves every get
   * call.
   */
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPushManager> pushManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IToastor> toastorProvider;

  public UtilModule_ProvideKF5ManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.resUtilProvider = resUtilProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.toastorProvider = toastorProvider;
  }

  /**
   * Java evaluates the six Provider.get calls left to right, so a failure in an earlier dependency
   * stops the later ones from being requested. Nothing is cached here, so two get calls run
   * provideKF5Manager twice.
   */
  @Override
  public IKF5Manager get() {
    return Objects.requireNonNull(
        module.provideKF5Manager(applicationProvider.get(), globalEntityProvider.get(), resUtilProvider.get(), pushManagerProvider.get(), preferenceManagerProvider.get(), toastorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory<IKF5Manager>, so callers depend only on the interface;
   * the arguments pass straight through in the same order.
   */
  public static Factory<IKF5Manager> create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    return new UtilModule_ProvideKF5ManagerFactory(module, applicationProvider, globalEntityProvider, resUtilProvider, pushManagerProvider, preferenceManagerProvider, toastorProvider);
  }
}

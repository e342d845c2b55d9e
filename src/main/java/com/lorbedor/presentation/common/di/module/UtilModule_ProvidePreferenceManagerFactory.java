/*
 * Produces the IPreferenceManager through UtilModule.providePreferenceManager, which takes a
 * GlobalEntity and the Application. The two Providers are stored at construction and read only
 * inside get.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePreferenceManagerFactory(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.globalEntityProvider = globalEntityProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The GlobalEntity is fetched before the Application, in the order the module method takes them,
   * and both are fetched anew on each call. A null return throws NullPointerException.
   */
  @Override
  public IPreferenceManager get() {
    return Objects.requireNonNull(
        module.providePreferenceManager(globalEntityProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreferenceManager> create(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePreferenceManagerFactory(module, globalEntityProvider, applicationProvider);
  }
}

/*
 * Adapts UtilModule.providePollingManager to Dagger's Factory interface and feeds it the
 * Application from the stored Provider each time get runs.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.polling.IPollingManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvidePollingManagerFactory
    implements Factory<IPollingManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePollingManagerFactory(
      UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The Application is fetched on every call and the module result is then checked for null; a
   * null raises NullPointerException instead of reaching the injection site.
   */
  @Override
  public IPollingManager get() {
    return Objects.requireNonNull(
        module.providePollingManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPollingManager> create(
      UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePollingManagerFactory(module, applicationProvider);
  }
}

/*
 * Provides IResUtil by handing the Application from its Provider to UtilModule.provideResUtil. The
 * KF5, notification, push and socket manager factories in this package each take a
 * Provider<IResUtil>, so this value can feed into all of them.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideResUtilFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null module result is rejected with a NullPointerException.
   */
  @Override
  public IResUtil get() {
    return Objects.requireNonNull(
        module.provideResUtil(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResUtil> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideResUtilFactory(module, applicationProvider);
  }
}

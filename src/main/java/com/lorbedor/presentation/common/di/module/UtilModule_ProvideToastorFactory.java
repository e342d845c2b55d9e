/*
 * Gives Dagger an IToastor by passing the Application from its Provider to
 * UtilModule.provideToastor on each get call. IToastor is also one of the six inputs that the KF5
 * manager factory in this package asks for.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideToastorFactory implements Factory<IToastor> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideToastorFactory(UtilModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null toastor from the module raises NullPointerException here.
   */
  @Override
  public IToastor get() {
    return Objects.requireNonNull(
        module.provideToastor(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IToastor> create(UtilModule module, Provider<Application> applicationProvider) {
    return new UtilModule_ProvideToastorFactory(module, applicationProvider);
  }
}

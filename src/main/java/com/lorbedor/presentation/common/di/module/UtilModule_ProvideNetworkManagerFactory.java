/*
 * Wraps UtilModule.provideNetworkManager as a Dagger Factory for INetworkManager; the stored
 * Context Provider is queried on each get call and its value handed to the module, so each call
 * yields whatever that method builds.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideNetworkManagerFactory(UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null from the module becomes a NullPointerException here rather than being injected.
   */
  @Override
  public INetworkManager get() {
    return Objects.requireNonNull(
        module.provideNetworkManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INetworkManager> create(UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}

/*
 * Supplies an IMDGlobalManager to Dagger: get fetches a Context from the stored Provider, passes
 * it to UtilModule.provideMDGlobalManager and returns the result, calling the module again on
 * every call because nothing is cached here.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideMDGlobalManagerFactory(UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Objects.requireNonNull throws a NullPointerException carrying the given message when the
   * module method returns null.
   */
  @Override
  public IMDGlobalManager get() {
    return Objects.requireNonNull(
        module.provideMDGlobalManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMDGlobalManager> create(UtilModule module, Provider<Context> contextProvider) {
    return new UtilModule_ProvideMDGlobalManagerFactory(module, contextProvider);
  }
}

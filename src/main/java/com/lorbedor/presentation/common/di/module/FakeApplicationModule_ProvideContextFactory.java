/*
 * Dagger factory for the Context binding that delegates each get() to
 * FakeApplicationModule.provideContext. A null return raises NullPointerException instead of
 * reaching NetworkManager, MDGlobalManager or NotificationManagerImpl.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class FakeApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideContextFactory(FakeApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideContextFactory(module);
  }
}

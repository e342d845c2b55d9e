/*
 * Supplies INetworkManager from FakeUtilModule.provideNetworkManager; each get() calls the module
 * again and so returns a new always-available stub rather than a cached one.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideNetworkManagerFactory(FakeUtilModule module) {
    this.module = module;
  }

  @Override
  public INetworkManager get() {
    INetworkManager result = module.provideNetworkManager();
    // Null is rejected because the provides method is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<INetworkManager> create(FakeUtilModule module) {
    return new FakeUtilModule_ProvideNetworkManagerFactory(module);
  }
}

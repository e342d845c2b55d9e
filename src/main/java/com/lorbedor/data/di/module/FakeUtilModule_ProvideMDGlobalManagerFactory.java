/*
 * Supplies IMDGlobalManager by calling FakeUtilModule.provideMDGlobalManager on every get(); that
 * method builds a new anonymous stub per call, so nothing is shared unless the caller keeps the
 * result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideMDGlobalManagerFactory(FakeUtilModule module) {
    this.module = module;
  }

  @Override
  public IMDGlobalManager get() {
    IMDGlobalManager result = module.provideMDGlobalManager();
    // A null stub would break the non-@Nullable contract, so it throws.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IMDGlobalManager> create(FakeUtilModule module) {
    return new FakeUtilModule_ProvideMDGlobalManagerFactory(module);
  }
}

/*
 * Supplies IResUtil by calling FakeUtilModule.provideResUtil on each get(), yielding a new stub
 * every time, and throws NullPointerException if the module returned null.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

public final class FakeUtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final FakeUtilModule module;

  public FakeUtilModule_ProvideResUtilFactory(FakeUtilModule module) {
    this.module = module;
  }

  @Override
  public IResUtil get() {
    IResUtil result = module.provideResUtil();
    // This is the same non-@Nullable guard used by the other factories.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<IResUtil> create(FakeUtilModule module) {
    return new FakeUtilModule_ProvideResUtilFactory(module);
  }
}

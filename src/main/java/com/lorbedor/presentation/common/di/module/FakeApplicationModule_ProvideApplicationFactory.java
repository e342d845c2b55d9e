/*
 * Dagger factory for the Application binding. Each get() calls
 * FakeApplicationModule.provideApplication and throws NullPointerException if it yields null,
 * because the method lacks @Nullable. Singleton caching is applied by the component around this
 * factory, not here.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import dagger.internal.Factory;

public final class FakeApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideApplicationFactory(FakeApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideApplicationFactory(module);
  }
}

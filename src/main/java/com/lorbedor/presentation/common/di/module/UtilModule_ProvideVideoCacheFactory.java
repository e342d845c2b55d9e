/*
 * Supplies VideoCacheServer instances by calling UtilModule.provideVideoCache on each get(). It
 * passes in the Application that its provider returns at that moment, and it rejects a null result
 * with a NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideVideoCacheFactory implements Factory<VideoCacheServer> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideVideoCacheFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoCacheServer get() {
    // Nothing is cached here, so every get() reaches the module method and the Application
    // provider again.
    VideoCacheServer provided = module.provideVideoCache(applicationProvider.get());
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<VideoCacheServer> create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideVideoCacheFactory(module, applicationProvider);
  }
}

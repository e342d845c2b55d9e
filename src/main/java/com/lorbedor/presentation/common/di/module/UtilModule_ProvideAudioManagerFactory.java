/*
 * Dagger factory for IAudioManager. Each get() takes the Application from its provider and hands
 * it to UtilModule.provideAudioManager, which constructs a new AudioManagerImpl; a null result
 * throws NullPointerException. The component's @Singleton scoping wraps this factory, so that
 * construction happens only once per component.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.audio.IAudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideAudioManagerFactory implements Factory<IAudioManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAudioManagerFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAudioManager get() {
    IAudioManager provided = module.provideAudioManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAudioManager> create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAudioManagerFactory(module, applicationProvider);
  }
}

/*
 * Exposes a DownloadRepositoryImpl under the IDownloadRepository interface for Dagger. Each get()
 * fetches the implementation from its provider and passes it through
 * RepositoryModule.provideDownloadRepository, which decides what is returned.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<IDownloadRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the concrete implementation; the module method receives it and returns it typed as
   * the interface.
   */
  private final Provider<DownloadRepositoryImpl> downloadRepositoryProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(
      RepositoryModule module,
      Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {
    this.module = module;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public IDownloadRepository get() {
    // One provider call and one module call per get(); no result is stored in this factory.
    IDownloadRepository provided = module.provideDownloadRepository(downloadRepositoryProvider.get());
    // If the module returns null, get() throws instead, so injected IDownloadRepository fields are
    // never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<IDownloadRepository> create(
      RepositoryModule module,
      Provider<DownloadRepositoryImpl> downloadRepositoryProvider) {
    return new RepositoryModule_ProvideDownloadRepositoryFactory(module, downloadRepositoryProvider);
  }
}

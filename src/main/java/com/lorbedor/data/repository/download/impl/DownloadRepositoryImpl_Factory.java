/*
 * Dagger factory for DownloadRepositoryImpl. Each get() takes the current OkHttpClient and
 * IResUtil from its providers and constructs a new repository, whose constructor then builds its
 * own client.
 */
package com.lorbedor.data.repository.download.impl;

import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IResUtil> resUtilProvider;

  public DownloadRepositoryImpl_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<IResUtil> resUtilProvider) {  
    this.okHttpClientProvider = okHttpClientProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {    
    // Argument order follows the constructor, with the client first and the resource helper
    // second.
    return new DownloadRepositoryImpl(okHttpClientProvider.get(), resUtilProvider.get());
  }

  public static Factory<DownloadRepositoryImpl> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<IResUtil> resUtilProvider) {  
    return new DownloadRepositoryImpl_Factory(okHttpClientProvider, resUtilProvider);
  }
}

/*
 * Dagger factory that builds ChatViewData from four Providers, one per constructor dependency. get
 * asks every provider for an instance on each call and returns a new ChatViewData, so instances
 * are shared only if the providers themselves return shared objects.
 */
package com.lorbedor.domain.viewdata.chat;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewData_Factory implements Factory<ChatViewData> {
  private final Provider<IChatRepository> repositoryProvider;
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IChatDataSource> sourceProvider;
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  public ChatViewData_Factory(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.sourceProvider = sourceProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {
    // Argument order must match the ChatViewData constructor: chat repository, group repository,
    // chat data source, download interactor.
    return new ChatViewData(
        repositoryProvider.get(),
        groupRepositoryProvider.get(),
        sourceProvider.get(),
        downloadInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as Factory.
   */
  public static Factory<ChatViewData> create(
      Provider<IChatRepository> repositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> sourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    return new ChatViewData_Factory(
        repositoryProvider, groupRepositoryProvider, sourceProvider, downloadInteractorProvider);
  }
}

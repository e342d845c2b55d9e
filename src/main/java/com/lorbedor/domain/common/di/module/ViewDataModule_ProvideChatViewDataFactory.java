/*
 * Builds ChatViewData by fetching a chat repository, a group repository, a chat data source and a
 * download interactor from four providers, then handing them to
 * ViewDataModule.provideChatViewData. The providers are stored at construction and queried only
 * inside get(). Each call therefore resolves its dependencies afresh, and the class keeps no
 * ChatViewData between calls.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideChatViewDataFactory implements Factory<ChatViewData> {
  private final ViewDataModule module;

  private final Provider<IChatRepository> chatRepositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  public ViewDataModule_ProvideChatViewDataFactory(
      ViewDataModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {
    // The four providers are queried left to right, in the order provideChatViewData declares its
    // parameters. Each argument's type must match the parameter at that position, so any
    // reordering of the module method's parameters needs the same change here.
    ChatViewData provided =
        module.provideChatViewData(
            chatRepositoryProvider.get(),
            groupRepositoryProvider.get(),
            chatDataSourceProvider.get(),
            downloadInteractorProvider.get());
    // A null from the module method triggers a NullPointerException here rather than being
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create takes the same five arguments as the constructor and forwards them in the same order.
   */
  public static Factory<ChatViewData> create(
      ViewDataModule module,
      Provider<IChatRepository> chatRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider) {
    return new ViewDataModule_ProvideChatViewDataFactory(
        module,
        chatRepositoryProvider,
        groupRepositoryProvider,
        chatDataSourceProvider,
        downloadInteractorProvider);
  }
}

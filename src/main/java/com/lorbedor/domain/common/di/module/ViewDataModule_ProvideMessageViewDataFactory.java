/*
 * Supplies MessageViewData by passing the message repository from its single provider to
 * ViewDataModule.provideMessageViewData on each get(), and throws a NullPointerException if that
 * method returns null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideMessageViewDataFactory implements Factory<MessageViewData> {
  private final ViewDataModule module;

  private final Provider<IMessageRepository> messageRepositoryProvider;

  public ViewDataModule_ProvideMessageViewDataFactory(ViewDataModule module,
      Provider<IMessageRepository> messageRepositoryProvider) {
    this.module = module;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageViewData get() {
    // The repository provider is queried on every call, so whether view data instances share one
    // repository depends on that provider's scope.
    MessageViewData provided = module.provideMessageViewData(messageRepositoryProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageViewData> create(ViewDataModule module,
      Provider<IMessageRepository> messageRepositoryProvider) {
    // Static equivalent of the constructor, for callers that want a Factory rather than the
    // concrete class.
    return new ViewDataModule_ProvideMessageViewDataFactory(module, messageRepositoryProvider);
  }
}

/*
 * Builds an INotificationManager for Dagger from four dependencies: a Context, an IResUtil, an
 * ISocketManager and an IChatDataSource. The constructor and create both only store the module and
 * the four Providers. On each get the Providers are read left to right in that order, and their
 * values go to UtilModule.provideNotificationManager, whose result must not be null.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideNotificationManagerFactory
    implements Factory<INotificationManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<ISocketManager> socketManagerProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public UtilModule_ProvideNotificationManagerFactory(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resUtilProvider = resUtilProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  /**
   * Every call resolves all four dependencies again and calls the module again, so the socket
   * manager and chat source it receives depend on how their own Providers are bound. A null result
   * throws NullPointerException with the message below.
   */
  @Override
  public INotificationManager get() {
    return Objects.requireNonNull(
        module.provideNotificationManager(
            contextProvider.get(), resUtilProvider.get(), socketManagerProvider.get(), chatDataSourceProvider.get()
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationManager> create(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new UtilModule_ProvideNotificationManagerFactory(
        module, contextProvider, resUtilProvider, socketManagerProvider, chatDataSourceProvider);
  }
}

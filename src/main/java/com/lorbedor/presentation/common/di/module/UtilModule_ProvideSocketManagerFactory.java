/*
 * Assembles the ISocketManager from eleven dependencies by forwarding them to
 * UtilModule.provideSocketManager. The inputs are the Application, an IChatDataSource, the
 * GlobalEntity, an IDownloadInteractor, an IQiNiuUploadManager, an INetworkManager, an
 * ApiServiceProxy, an IPreferenceManager, an IResUtil, an IAppParam and an IAppUrl. All eleven
 * Providers are stored at construction and read only in get, in that order. The result is then
 * checked for null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideSocketManagerFactory implements Factory<ISocketManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * This is the value type the QiNiu upload-manager factory produces, so resolving it may also
   * build that object and its IQiNiuUploader input, depending on how this Provider is bound.
   */
  private final Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  /**
   * ApiServiceProxy is a concrete class, unlike the interface types of most other dependencies
   * here.
   */
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IAppParam> appParamProvider;

  private final Provider<IAppUrl> appUrlProvider;

  /**
   * Every parameter type is distinct, so if this parameter list and the call in create fall out of
   * order, the code fails to compile rather than swapping values.
   */
  public UtilModule_ProvideSocketManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.qiNiuUploadManagerProvider = qiNiuUploadManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.resUtilProvider = resUtilProvider;
    this.appParamProvider = appParamProvider;
    this.appUrlProvider = appUrlProvider;
  }

  /**
   * Java evaluates the eleven Provider.get calls left to right, so if one throws, the later
   * Providers are never asked. Nothing is stored between calls: each call resolves every
   * dependency again and invokes the module method again, and a null return becomes a
   * NullPointerException.
   */
  @Override
  public ISocketManager get() {
    return Objects.requireNonNull(
        module.provideSocketManager(
            applicationProvider.get(),
            chatDataSourceProvider.get(),
            globalEntityProvider.get(),
            downloadInteractorProvider.get(), qiNiuUploadManagerProvider.get(), networkManagerProvider.get(),
            apiServiceProxyProvider.get(), preferenceManagerProvider.get(), resUtilProvider.get(),
            appParamProvider.get(), appUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards to the constructor with the same argument order.
   */
  public static Factory<ISocketManager> create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    return new UtilModule_ProvideSocketManagerFactory(
        module,
        applicationProvider,
        chatDataSourceProvider,
        globalEntityProvider,
        downloadInteractorProvider,
        qiNiuUploadManagerProvider,
        networkManagerProvider,
        apiServiceProxyProvider,
        preferenceManagerProvider,
        resUtilProvider,
        appParamProvider,
        appUrlProvider);
  }
}

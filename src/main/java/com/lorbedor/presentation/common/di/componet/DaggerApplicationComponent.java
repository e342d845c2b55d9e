/*
 * Builds and holds the app-wide object graph. Builder collects six modules, five of which have
 * defaults, and the private constructor calls initialize. initialize chains provider objects from
 * module factories in dependency order but creates no instance. Every getter calls get() on a
 * ScopedProvider, so the first call builds the object and its inputs, and later calls return that
 * same object. Network objects run from the URL config to OkHttpClient, then Retrofit, the token
 * repository, ProxyHandler and ApiServiceProxy, which feeds most repositories; all data sources
 * share one DbHelper.
 */
package com.lorbedor.presentation.common.di.componet;

import android.app.Application;
import android.content.Context;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppParamFactory;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppUrlFactory;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideApiServiceProxyFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpManagerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideProxyHandlerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideRetrofitApiFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideTokenRepositoryFactory;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.di.module.RepositoryModule_ProvideApplicationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideChatRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideCompanyRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideContactRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDiscussionRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideGroupRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideIAmbassadorRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideInvitationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideKnowledgeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideMessageRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideOauthRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePassportRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePostRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideQiNiuRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRegisterRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRoleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideScheduleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideTaskRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUpgradeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideWorksheetRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderAPKRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderIOrganzieRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProviderWorkflowRepositoryFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl_Factory;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl_Factory;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl_Factory;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideContextFactory;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAppUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAudioManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideCardLoaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadDialogUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadInteractorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideKF5ManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNotificationManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePollingManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePreferenceManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePushManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploadManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideResUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideSocketManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideToastorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideUpgradeManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideVideoCacheFactory;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl_Factory;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.video.VideoCacheServer;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger component for the whole application graph. Each module binding is wrapped in
 * ScopedProvider where its provider method is @Singleton, so every getter returns one shared instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field is assigned once in initialize and never reassigned; fields with no
   * getter below are reached only as inputs of other providers.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One GlobalEntity per component, passed to the DbHelper, most repositories, several data
   * sources and several managers.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * No getter exposes the URL config; it reaches only the OkHttpClient, Retrofit, the oauth
   * repository and the socket manager.
   */
  private Provider<IAppUrl> provideAppUrlProvider;

  /**
   * One client instance is shared by Retrofit, the download repository, the OkHttp manager and the
   * knowledge repository.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitApiProvider;

  private Provider<IAppParam> provideAppParamProvider;

  /**
   * No getter; the ProxyHandler is its only consumer in this graph.
   */
  private Provider<ITokenRepository> provideTokenRepositoryProvider;

  /**
   * No getter; read by the ProxyHandler, the socket manager and the push manager.
   */
  private Provider<INetworkManager> provideNetworkManagerProvider;

  private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;

  /**
   * No getter; its only consumer is ApiServiceProxy.
   */
  private Provider<ProxyHandler> provideProxyHandlerProvider;

  /**
   * Input of every repository except the token and download ones, and of the socket manager; each
   * of them receives this same proxy instance.
   */
  private Provider<ApiServiceProxy> provideApiServiceProxyProvider;

  private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;

  /**
   * No getter; all twelve data source providers take this one DbHelper, which itself takes
   * GlobalEntity.
   */
  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

  private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;

  /**
   * A separate binding from the Context one, though both come from the ApplicationModule the
   * caller must supply; most util providers take this Application rather than the Context.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;

  private Provider<IResUtil> provideResUtilProvider;

  private Provider<IChatDataSource> provideChatDataSourceProvider;

  /**
   * The concrete class, built through its own constructor factory;
   * provideDownloadRepositoryProvider takes it and exposes it as IDownloadRepository.
   */
  private Provider<DownloadRepositoryImpl> downloadRepositoryImplProvider;

  private Provider<IDownloadRepository> provideDownloadRepositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so each get() builds a new instance;
   * provideDownloadInteractorProvider is its one reader and, being scoped, asks only once.
   */
  private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;

  private Provider<IDownloadInteractor> provideDownloadInteractorProvider;

  private Provider<IPreferenceManager> providePreferenceManagerProvider;

  /**
   * Has the widest input list in the graph: eleven providers, covering the network stack, chat
   * storage, uploads, downloads and preferences.
   */
  private Provider<ISocketManager> provideSocketManagerProvider;

  private Provider<IOkHttpManager> provideOkHttpManagerProvider;

  private Provider<IPollingManager> providePollingManagerProvider;

  private Provider<IOauthRepository> provideOauthRepositoryProvider;

  private Provider<IPushManager> providePushManagerProvider;

  /**
   * Unscoped like downloadInteractorImplProvider; provideTaskRepositoryProvider is its only
   * reader, so one instance exists per component.
   */
  private Provider<TaskRepositoryImpl> taskRepositoryImplProvider;

  private Provider<ITaskRepository> provideTaskRepositoryProvider;

  private Provider<IPostRepository> providePostRepositoryProvider;

  private Provider<IScheduleRepository> provideScheduleRepositoryProvider;

  private Provider<IWorksheetRepository> provideWorksheetRepositoryProvider;

  private Provider<ICardLoader> provideCardLoaderProvider;

  private Provider<IToastor> provideToastorProvider;

  private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;

  private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;

  /**
   * Unscoped; provideUpgradeRepositoryProvider is its only reader, so it is built once per
   * component.
   */
  private Provider<UpgradeRepositoryImpl> upgradeRepositoryImplProvider;

  private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;

  private Provider<IUpgradeManager> provideUpgradeManagerProvider;

  private Provider<IAppUtil> provideAppUtilProvider;

  private Provider<IKF5Manager> provideKF5ManagerProvider;

  private Provider<IAudioManager> provideAudioManagerProvider;

  private Provider<INotificationManager> provideNotificationManagerProvider;

  private Provider<VideoCacheServer> provideVideoCacheProvider;

  private Provider<IAPKRepository> providerAPKRepositoryProvider;

  private Provider<IChatRepository> provideChatRepositoryProvider;

  private Provider<IPassportRepository> providePassportRepositoryProvider;

  private Provider<IUserRepository> provideUserRepositoryProvider;

  private Provider<ICompanyRepository> provideCompanyRepositoryProvider;

  private Provider<IDiscussionRepository> provideDiscussionRepositoryProvider;

  private Provider<IInvitationRepository> provideInvitationRepositoryProvider;

  private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;

  private Provider<IMessageRepository> provideMessageRepositoryProvider;

  private Provider<ISearchRepository> provideSearchRepositoryProvider;

  private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

  private Provider<IWorkflowRepository> providerWorkflowRepositoryProvider;

  private Provider<IContactRepository> provideContactRepositoryProvider;

  private Provider<IGroupRepository> provideGroupRepositoryProvider;

  private Provider<IOrganzieRepository> providerIOrganzieRepositoryProvider;

  private Provider<IRegisterRepository> provideRegisterRepositoryProvider;

  private Provider<IAmbassadorRepository> provideIAmbassadorRepositoryProvider;

  private Provider<IRoleRepository> provideRoleRepositoryProvider;

  /**
   * Distinct from provideTokenRepositoryProvider; no provider in this graph passes one to the
   * other.
   */
  private Provider<ITokenDataSource> provideTokenDataSourceProvider;

  private Provider<IUserDataSource> provideUserDataSourceProvider;

  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

  private Provider<IContactDataSource> provideContactDataSourceProvider;

  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

  private Provider<IGroupDataSource> provideGroupDataSourceProvider;

  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

  private Provider<IAppDataSource> provideIAppDataSourceProvider;

  /**
   * Private, so Builder.build is the only caller and builder is never null; the assert runs only
   * when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no module set.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers its factory takes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Factory.create only stores the module and input providers, so nothing is built here;
    // ScopedProvider builds on the first get() and keeps that instance, guarding concurrent first
    // calls.
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // GlobalEntity comes from its own constructor factory and needs no module or input provider.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
    this.provideAppUrlProvider = ScopedProvider.create(ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));
    // Reads provideAppUrlProvider, assigned just above; moving this line earlier would pass a null
    // provider to the factory.
    this.provideOkHttpClientProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule, provideAppUrlProvider));
    // Since both inputs are scoped, Retrofit gets the same client and URL config instances as
    // every other consumer.
    this.provideRetrofitApiProvider = ScopedProvider.create(ApiServiceModule_ProvideRetrofitApiFactory.create(builder.apiServiceModule, provideOkHttpClientProvider, provideAppUrlProvider));
    this.provideAppParamProvider = ScopedProvider.create(ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));
    // Takes Retrofit directly rather than ApiServiceProxy: the proxy's handler takes this
    // repository, so the reverse would form a cycle.
    this.provideTokenRepositoryProvider = ScopedProvider.create(ApiServiceModule_ProvideTokenRepositoryFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, globalEntityProvider, provideAppParamProvider));
    this.provideNetworkManagerProvider = ScopedProvider.create(UtilModule_ProvideNetworkManagerFactory.create(builder.utilModule, provideContextProvider));
    this.provideMDGlobalManagerProvider = ScopedProvider.create(UtilModule_ProvideMDGlobalManagerFactory.create(builder.utilModule, provideContextProvider));
    // Created only after all four of its inputs: the token repository, GlobalEntity, the network
    // manager and the global manager.
    this.provideProxyHandlerProvider = ScopedProvider.create(ApiServiceModule_ProvideProxyHandlerFactory.create(builder.apiServiceModule, provideTokenRepositoryProvider, globalEntityProvider, provideNetworkManagerProvider, provideMDGlobalManagerProvider));
    // Joins the shared Retrofit with the handler above; every repository built from here on
    // receives this proxy.
    this.provideApiServiceProxyProvider = ScopedProvider.create(ApiServiceModule_ProvideApiServiceProxyFactory.create(builder.apiServiceModule, provideRetrofitApiProvider, provideProxyHandlerProvider));
    // Like most repositories below, it needs only the proxy and GlobalEntity.
    this.provideQiNiuRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideQiNiuRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // Must come before every data source, since each of them takes this provider.
    this.provideDbHelperProvider = ScopedProvider.create(DataSourceModule_ProvideDbHelperFactory.create(builder.dataSourceModule, globalEntityProvider));
    this.provideQiNiuDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    // Joins the QiNiu repository and data source built just above; the upload manager wraps this
    // uploader together with the Application.
    this.provideQiNiuUploaderProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploaderFactory.create(builder.utilModule, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));
    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.provideQiNiuUploadManagerProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploadManagerFactory.create(builder.utilModule, provideQiNiuUploaderProvider, provideApplicationProvider));
    // Created before the chat data source and the many later providers that read it.
    this.provideResUtilProvider = ScopedProvider.create(UtilModule_ProvideResUtilFactory.create(builder.utilModule, provideApplicationProvider));
    // The only data source with an input besides DbHelper and GlobalEntity: it also takes ResUtil.
    this.provideChatDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
    // Takes the shared OkHttpClient directly, which is why the download repository does not go
    // through ApiServiceProxy.
    this.downloadRepositoryImplProvider = ScopedProvider.create(DownloadRepositoryImpl_Factory.create(provideOkHttpClientProvider, provideResUtilProvider));
    this.provideDownloadRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadRepositoryImplProvider));
    // A new DownloadInteractorImpl on each get(); only the scoped wrapper on the next line reads
    // it, so the socket manager, the download dialog util and the upgrade manager all share one.
    this.downloadInteractorImplProvider = DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider);
    this.provideDownloadInteractorProvider = ScopedProvider.create(UtilModule_ProvideDownloadInteractorFactory.create(builder.utilModule, downloadInteractorImplProvider));
    // Read by the socket manager, card loader, upgrade manager and KF5 manager, so it must be
    // assigned before them.
    this.providePreferenceManagerProvider = ScopedProvider.create(UtilModule_ProvidePreferenceManagerFactory.create(builder.utilModule, globalEntityProvider, provideApplicationProvider));
    // All eleven inputs are assigned above; the first socketManager() or notificationManager()
    // call builds any of them not yet built.
    this.provideSocketManagerProvider = ScopedProvider.create(UtilModule_ProvideSocketManagerFactory.create(builder.utilModule, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, provideApiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));
    // Wraps the same OkHttpClient that Retrofit uses.
    this.provideOkHttpManagerProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpManagerFactory.create(builder.apiServiceModule, provideOkHttpClientProvider));
    this.providePollingManagerProvider = ScopedProvider.create(UtilModule_ProvidePollingManagerFactory.create(builder.utilModule, provideApplicationProvider));
    // Besides the proxy and GlobalEntity, it also reads the app parameters and the URL config.
    this.provideOauthRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideOauthRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
    // Takes the oauth repository, so building the push manager also builds the oauth repository
    // and the network stack behind it.
    this.providePushManagerProvider = ScopedProvider.create(UtilModule_ProvidePushManagerFactory.create(builder.utilModule, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));
    // Unscoped; the scoped task repository binding reads it once, so the card loader and
    // taskRepository() share one TaskRepositoryImpl.
    this.taskRepositoryImplProvider = TaskRepositoryImpl_Factory.create(provideApiServiceProxyProvider, globalEntityProvider);
    this.provideTaskRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideTaskRepositoryFactory.create(builder.repositoryModule, taskRepositoryImplProvider));
    this.providePostRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePostRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideScheduleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideWorksheetRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideWorksheetRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // Reads the task, post, schedule and worksheet repositories, so all four must already be
    // assigned.
    this.provideCardLoaderProvider = ScopedProvider.create(UtilModule_ProvideCardLoaderFactory.create(builder.utilModule, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideWorksheetRepositoryProvider, provideResUtilProvider));
    this.provideToastorProvider = ScopedProvider.create(UtilModule_ProvideToastorFactory.create(builder.utilModule, provideApplicationProvider));
    // Scoped itself, and the interface binding on the next line is scoped too, so
    // downloadDialogUtil() and the upgrade manager share one impl.
    this.downloadDialogUtilImplProvider = ScopedProvider.create(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideToastorProvider));
    this.provideDownloadDialogUtilProvider = ScopedProvider.create(UtilModule_ProvideDownloadDialogUtilFactory.create(builder.utilModule, downloadDialogUtilImplProvider));
    // Takes only the proxy, not GlobalEntity, unlike most repositories here.
    this.upgradeRepositoryImplProvider = UpgradeRepositoryImpl_Factory.create(provideApiServiceProxyProvider);
    this.provideUpgradeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUpgradeRepositoryFactory.create(builder.repositoryModule, upgradeRepositoryImplProvider));
    // Seven inputs, including the download dialog util and the download interactor, so upgrade
    // flows share the download state used elsewhere.
    this.provideUpgradeManagerProvider = ScopedProvider.create(UtilModule_ProvideUpgradeManagerFactory.create(builder.utilModule, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));
    this.provideAppUtilProvider = ScopedProvider.create(UtilModule_ProvideAppUtilFactory.create(builder.utilModule, provideApplicationProvider));
    // Reads the push manager, so the first kF5Manager() call can also build the push manager, the
    // oauth repository and the network stack.
    this.provideKF5ManagerProvider = ScopedProvider.create(UtilModule_ProvideKF5ManagerFactory.create(builder.utilModule, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));
    this.provideAudioManagerProvider = ScopedProvider.create(UtilModule_ProvideAudioManagerFactory.create(builder.utilModule, provideApplicationProvider));
    // Reads the socket manager, so building it can trigger the socket manager's whole eleven-input
    // chain.
    this.provideNotificationManagerProvider = ScopedProvider.create(UtilModule_ProvideNotificationManagerFactory.create(builder.utilModule, provideContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));
    this.provideVideoCacheProvider = ScopedProvider.create(UtilModule_ProvideVideoCacheFactory.create(builder.utilModule, provideApplicationProvider));
    // From here to the role repository, each repository takes the proxy and GlobalEntity; the
    // user, company and knowledge repositories add one more input each.
    this.providerAPKRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderAPKRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideChatRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providePassportRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePassportRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // Adds the app parameters as a third input.
    this.provideUserRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
    // Adds the global manager, the same instance the ProxyHandler holds.
    this.provideCompanyRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideCompanyRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
    this.provideDiscussionRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDiscussionRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideInvitationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideInvitationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // Adds the shared OkHttpClient as a third input.
    this.provideKnowledgeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
    this.provideMessageRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideMessageRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideSearchRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideApplicationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideApplicationRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providerWorkflowRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderWorkflowRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideContactRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideContactRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideGroupRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideGroupRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.providerIOrganzieRepositoryProvider = ScopedProvider.create(RepositoryModule_ProviderIOrganzieRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideRegisterRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRegisterRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideIAmbassadorRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideIAmbassadorRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    this.provideRoleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRoleRepositoryFactory.create(builder.repositoryModule, provideApiServiceProxyProvider, globalEntityProvider));
    // The data sources below take only the DbHelper, except the user, contact and group ones,
    // which also take GlobalEntity.
    this.provideTokenDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideTokenDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideUserDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideRegisterDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideContactDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideCompanyDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideGroupDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideGroupDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideApplicationDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.providePreviewDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideIAppDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideIAppDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
  }

  /**
   * Returns the ScopedProvider's cached instance; the first call builds it and any inputs not yet
   * built.
   */
  @Override
  public Context context() {  
    return provideContextProvider.get();
  }

  @Override
  public GlobalEntity globalEntity() {  
    // The same GlobalEntity that was handed to the repositories, data sources and managers.
    return globalEntityProvider.get();
  }

  @Override
  public Retrofit retrofit() {  
    // The same Retrofit instance the token repository and ApiServiceProxy were built with.
    return provideRetrofitApiProvider.get();
  }

  @Override
  public IAppParam appParam() {  
    return provideAppParamProvider.get();
  }

  /**
   * Declared by UtilComponent, like every getter here that ApplicationComponent does not list
   * itself; the name stands as declared there.
   */
  @Override
  public IQiNiuUploadManager qiNiuUploadManage() {  
    return provideQiNiuUploadManagerProvider.get();
  }

  @Override
  public ISocketManager socketManager() {  
    // On a first call this can build a large part of the graph, since the socket manager has
    // eleven inputs.
    return provideSocketManagerProvider.get();
  }

  @Override
  public IOkHttpManager okHttpManager() {  
    // Its manager wraps the same OkHttpClient that Retrofit and the download repository use.
    return provideOkHttpManagerProvider.get();
  }

  @Override
  public IPollingManager pollingManager() {  
    return providePollingManagerProvider.get();
  }

  @Override
  public IPushManager pushManager() {  
    return providePushManagerProvider.get();
  }

  @Override
  public IResUtil res() {  
    // One ResUtil, shared with the chat data source, the download repository and several managers.
    return provideResUtilProvider.get();
  }

  @Override
  public ICardLoader cardLoader() {  
    return provideCardLoaderProvider.get();
  }

  @Override
  public IPreferenceManager preferenceManager() {  
    // The same preference manager the socket manager, card loader, upgrade manager and KF5 manager
    // received.
    return providePreferenceManagerProvider.get();
  }

  @Override
  public IUpgradeManager upgradeManager() {  
    // The first call builds the upgrade repository and download chain if they are not yet built.
    return provideUpgradeManagerProvider.get();
  }

  @Override
  public IToastor toastor() {  
    return provideToastorProvider.get();
  }

  @Override
  public IAppUtil app() {  
    return provideAppUtilProvider.get();
  }

  @Override
  public IKF5Manager kF5Manager() {  
    // The first call also builds the push manager it depends on, if not yet built.
    return provideKF5ManagerProvider.get();
  }

  @Override
  public IAudioManager audioManager() {  
    return provideAudioManagerProvider.get();
  }

  @Override
  public IMDGlobalManager globalManager() {  
    // The same instance the ProxyHandler and the company repository hold.
    return provideMDGlobalManagerProvider.get();
  }

  @Override
  public INotificationManager notificationManager() {  
    // The first call may build the socket manager and its eleven inputs.
    return provideNotificationManagerProvider.get();
  }

  @Override
  public IDownloadInteractor downloadInteractor() {  
    // Returns the scoped wrapper, shared with the socket manager, download dialog util and upgrade
    // manager.
    return provideDownloadInteractorProvider.get();
  }

  @Override
  public VideoCacheServer videoCache() {  
    return provideVideoCacheProvider.get();
  }

  @Override
  public IDownloadDialogUtil downloadDialogUtil() {  
    return provideDownloadDialogUtilProvider.get();
  }

  @Override
  public IAPKRepository apkRepository() {  
    // The field name differs from the getter name, but the getter reads the APK repository
    // binding.
    return providerAPKRepositoryProvider.get();
  }

  @Override
  public IChatRepository chatRepository() {  
    return provideChatRepositoryProvider.get();
  }

  @Override
  public IPassportRepository passportRepository() {  
    return providePassportRepositoryProvider.get();
  }

  /**
   * The name stands as declared; it returns the user repository, which also holds the app
   * parameters.
   */
  @Override
  public IUserRepository useRepository() {  
    return provideUserRepositoryProvider.get();
  }

  @Override
  public ICompanyRepository companyRepository() {  
    return provideCompanyRepositoryProvider.get();
  }

  @Override
  public IOauthRepository oauthRepository() {  
    return provideOauthRepositoryProvider.get();
  }

  @Override
  public IDiscussionRepository discussionRepository() {  
    return provideDiscussionRepositoryProvider.get();
  }

  @Override
  public IScheduleRepository scheduleRepository() {  
    return provideScheduleRepositoryProvider.get();
  }

  @Override
  public IInvitationRepository invitationRepository() {  
    return provideInvitationRepositoryProvider.get();
  }

  @Override
  public ITaskRepository taskRepository() {  
    // The same task repository instance the card loader was built with.
    return provideTaskRepositoryProvider.get();
  }

  @Override
  public IKnowledgeRepository knowledgeRepository() {  
    return provideKnowledgeRepositoryProvider.get();
  }

  @Override
  public IMessageRepository messageRepository() {  
    return provideMessageRepositoryProvider.get();
  }

  @Override
  public ISearchRepository searchRepository() {  
    return provideSearchRepositoryProvider.get();
  }

  @Override
  public IApplicationRepository applicationRepository() {  
    return provideApplicationRepositoryProvider.get();
  }

  @Override
  public IWorkflowRepository workflowRepository() {  
    return providerWorkflowRepositoryProvider.get();
  }

  @Override
  public IContactRepository contactRepository() {  
    return provideContactRepositoryProvider.get();
  }

  @Override
  public IGroupRepository groupRepository() {  
    return provideGroupRepositoryProvider.get();
  }

  @Override
  public IUpgradeRepository upgradeRepository() {  
    return provideUpgradeRepositoryProvider.get();
  }

  @Override
  public IQiNiuRepository qiNiuRepository() {  
    // The same instance the QiNiu uploader holds.
    return provideQiNiuRepositoryProvider.get();
  }

  @Override
  public IPostRepository postRepository() {  
    return providePostRepositoryProvider.get();
  }

  @Override
  public IOrganzieRepository organizedRepository() {  
    return providerIOrganzieRepositoryProvider.get();
  }

  @Override
  public IWorksheetRepository worksheetRepository() {  
    return provideWorksheetRepositoryProvider.get();
  }

  @Override
  public IRegisterRepository registerRepository() {  
    return provideRegisterRepositoryProvider.get();
  }

  @Override
  public IAmbassadorRepository ambassadorRepository() {  
    return provideIAmbassadorRepositoryProvider.get();
  }

  @Override
  public IDownloadRepository downloadRepository() {  
    // Backed by the scoped DownloadRepositoryImpl, the same one the download interactor reads.
    return provideDownloadRepositoryProvider.get();
  }

  @Override
  public IRoleRepository roleRepository() {  
    return provideRoleRepositoryProvider.get();
  }

  @Override
  public ITokenDataSource tokenDataSource() {  
    // Reads the token data source binding, not the token repository, which has no getter here.
    return provideTokenDataSourceProvider.get();
  }

  @Override
  public IUserDataSource userDataSource() {  
    return provideUserDataSourceProvider.get();
  }

  @Override
  public IRegisterDataSource registerDataSource() {  
    return provideRegisterDataSourceProvider.get();
  }

  @Override
  public IContactDataSource contactDataSource() {  
    return provideContactDataSourceProvider.get();
  }

  @Override
  public ICompanyDataSource companyDataSource() {  
    return provideCompanyDataSourceProvider.get();
  }

  @Override
  public IGroupDataSource groupDataSource() {  
    return provideGroupDataSourceProvider.get();
  }

  @Override
  public IChatDataSource chatDataSource() {  
    // The same chat data source the socket manager and notification manager hold.
    return provideChatDataSourceProvider.get();
  }

  @Override
  public IApplicationDataSource applicationDataSource() {  
    return provideApplicationDataSourceProvider.get();
  }

  @Override
  public IDownloadUploadDataSource downloadUploadDataSource() {  
    return provideDownloadUploadDataSourceProvider.get();
  }

  @Override
  public IPreviewDataSource previewDataSource() {  
    return providePreviewDataSourceProvider.get();
  }

  @Override
  public IAppDataSource previewAppDataSource() {  
    // Despite the name, it returns the IAppDataSource binding, not the preview data source.
    return provideIAppDataSourceProvider.get();
  }

  @Override
  public IQiNiuDataSource qiNiuDataSource() {  
    return provideQiNiuDataSourceProvider.get();
  }

  @Override
  public void inject(BaseActivityV2 baseActivityV2) {  
    // The injector used here is a no-op, so no field of the activity is set by this call.
    MembersInjectors.<BaseActivityV2>noOp().injectMembers(baseActivityV2);
  }

  @Override
  public void inject(BaseActivity3V2 baseActivity3V2) {  
    MembersInjectors.<BaseActivity3V2>noOp().injectMembers(baseActivity3V2);
  }

  @Override
  public void inject(BaseActivityNoShadowV2 baseActivityNoShadowV2) {  
    MembersInjectors.<BaseActivityNoShadowV2>noOp().injectMembers(baseActivityNoShadowV2);
  }

  @Override
  public void inject(BaseEditImageActivityV2 baseEditImageActivityV2) {  
    MembersInjectors.<BaseEditImageActivityV2>noOp().injectMembers(baseEditImageActivityV2);
  }

  /**
   * Holds the six modules until build; each setter rejects null, and a later call replaces an
   * earlier module.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiServiceModule apiServiceModule;

    private ApiConfigModule apiConfigModule;

    private DataSourceModule dataSourceModule;

    private UtilModule utilModule;

    private ApplicationModule applicationModule;

    private Builder() {  
    }

    /**
     * Can be called again; each call makes a new component with its own providers, so the two
     * components share no instances.
     */
    public ApplicationComponent build() {  
      // These five modules fall back to their no-argument constructors when not set.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (apiConfigModule == null) {
        this.apiConfigModule = new ApiConfigModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      // ApplicationModule has no default, since the Context and Application bindings come from it.
      if (applicationModule == null) {
        throw new IllegalStateException("ApplicationModule must be set");
      }
      // The constructor calls initialize, which reads the modules held here.
      return new DaggerApplicationComponent(this);
    }

    /**
     * A null module is rejected at once with NullPointerException rather than replaced by a
     * default in build.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {  
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {  
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    public Builder apiConfigModule(ApiConfigModule apiConfigModule) {  
      if (apiConfigModule == null) {
        throw new NullPointerException("apiConfigModule");
      }
      this.apiConfigModule = apiConfigModule;
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {  
      if (dataSourceModule == null) {
        throw new NullPointerException("dataSourceModule");
      }
      this.dataSourceModule = dataSourceModule;
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {  
      if (utilModule == null) {
        throw new NullPointerException("utilModule");
      }
      this.utilModule = utilModule;
      return this;
    }

    /**
     * Must be called before build, or build throws IllegalStateException.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

  }
}

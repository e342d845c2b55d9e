/*
 * Dagger module that builds the app-wide utility objects, each as a @Singleton, by combining
 * Application or Context with repositories, data sources and other utilities. The providers depend
 * on one another: IQiNiuUploader feeds IQiNiuUploadManager, which feeds ISocketManager, which in
 * turn feeds INotificationManager. IPushManager feeds IKF5Manager, and the download dialog util
 * and download interactor feed IUpgradeManager. Dagger resolves this graph by type, so the
 * providers may be declared in any order but must not form a cycle.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.app.AppUtilImpl;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.AudioManagerImpl;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.CardLoader;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.manager.MDGlobalManager;
import com.lorbedor.presentation.util.manager.NetworkManager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.polling.PollingManagerImpl;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.qiniu.QiNiuUploadManager;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.toast.ToastorImpl;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.video.VideoCacheServer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilModule {

    /**
     * Needs only Application. The singleton scope means every caller shares one ToastorImpl.
     */
    @Provides
    @Singleton
    IToastor provideToastor(Application application) {
        return new ToastorImpl(application);
    }

    /**
     * Combines the QiNiu repository with its local data source. Within this module, the resulting
     * uploader is consumed only by provideQiNiuUploadManager.
     */
    @Provides
    @Singleton
    IQiNiuUploader provideQiNiuUploader(IQiNiuRepository qiNiuRepository, IQiNiuDataSource qiNiuDataSource) {
        return new QiNiuUploader(qiNiuRepository, qiNiuDataSource);
    }

    /**
     * QiNiuUploadManager takes Application first and the uploader second, the reverse of the
     * parameter list. Dagger matches the method's parameters by type, but the constructor
     * arguments are positional.
     */
    @Provides
    @Singleton
    IQiNiuUploadManager provideQiNiuUploadManager(IQiNiuUploader qiNiuUploader, Application application) {
        return new QiNiuUploadManager(application, qiNiuUploader);
    }

    @Provides
    @Singleton
    IAudioManager provideAudioManager(Application application) {
        return new AudioManagerImpl(application);
    }

    @Provides
    @Singleton
    ISocketManager provideSocketManager(Application application, IChatDataSource chatDataSource,
                                        GlobalEntity globalEntity, IDownloadInteractor downloadInteractor,
                                        IQiNiuUploadManager qiNiuUploadManager, INetworkManager networkManager,
                                        ApiServiceProxy apiServiceProxy, IPreferenceManager preferenceManager,
                                        IResUtil resUtil, IAppParam appParam, IAppUrl appUrl) {
        return SocketManagerImpl.getInstance(application, chatDataSource, globalEntity, downloadInteractor, qiNiuUploadManager, networkManager, apiServiceProxy, preferenceManager, resUtil, appParam, appUrl);
    }

    /**
     * Shared by the socket, push, upgrade, KF5, notification and card-loader providers, so one
     * ResUtilImpl serves all six.
     */
    @Provides
    @Singleton
    IResUtil provideResUtil(Application application) {
        return new ResUtilImpl(application);
    }

    @Provides
    @Singleton
    IPollingManager providePollingManager(Application application) {
        return new PollingManagerImpl(application);
    }

    /**
     * The method takes Application third, but PushManagerImpl expects it first. The signature can
     * be reordered freely, because Dagger matches by type; the constructor call cannot.
     */
    @Provides
    @Singleton
    IPushManager providePushManager(GlobalEntity globalEntity, IOauthRepository oauthRepository, Application application, INetworkManager networkManager,
                                    IResUtil resUtil) {
        return new PushManagerImpl(application, globalEntity, oauthRepository, networkManager, resUtil);
    }

    /**
     * Also obtained through getInstance. The socket, upgrade, KF5 and card-loader providers all
     * receive this instance.
     */
    @Provides
    @Singleton
    IPreferenceManager providePreferenceManager(GlobalEntity globalEntity, Application application) {
        return PreferenceManagerImpl.getInstance(application, globalEntity);
    }

    /**
     * IDownloadDialogUtil and IDownloadInteractor resolve through the pass-through providers at
     * the end of this module; the upgrade repository and app parameters come from other modules.
     */
    @Provides
    @Singleton
    IUpgradeManager provideUpgradeManager(IResUtil resUtil, IPreferenceManager preferenceManager, IDownloadDialogUtil downloadDialogUtil, IDownloadInteractor downloadInteractor, Application application, IUpgradeRepository upgradeRepository, IAppParam appParam) {
        return new UpgradeManagerImpl(application, resUtil, preferenceManager, downloadDialogUtil, downloadInteractor, upgradeRepository, appParam);
    }

    @Provides
    @Singleton
    IAppUtil provideAppUtil(Application application) {
        return new AppUtilImpl(application);
    }

    /**
     * Takes Context instead of Application, so it relies on the component's Context binding. The
     * socket and push managers both receive this instance.
     */
    @Provides
    @Singleton
    INetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    /**
     * Returned under IMDGlobalManager, the type that UtilComponent exposes as globalManager().
     */
    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager(Context context) {
        return new MDGlobalManager(context);
    }

    /**
     * Requires IPushManager, so the first request for this manager also builds PushManagerImpl and
     * its OAuth repository if they don't exist yet.
     */
    @Provides
    @Singleton
    IKF5Manager provideKF5Manager(Application application, GlobalEntity globalEntity, IResUtil resUtil, IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        return new KF5ManagerImpl(application, globalEntity, resUtil, pushManager, preferenceManager, toastor);
    }

    /**
     * Depends on ISocketManager, so the first request here also builds the socket manager and
     * everything that the socket manager needs.
     */
    @Provides
    @Singleton
    INotificationManager provideNotificationManager(Context context, IResUtil resUtil, ISocketManager socketManager, IChatDataSource chatDataSource) {
        return new NotificationManagerImpl(context, resUtil, socketManager, chatDataSource);
    }

    /**
     * Combines the task, post, schedule and worksheet repositories with the preference and
     * resource utilities. The repositories are bound by the data-layer modules.
     */
    @Provides
    @Singleton
    ICardLoader provideCardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository,
                                  IPostRepository postRepository, IScheduleRepository scheduleRepository, IWorksheetRepository worksheetRepository, IResUtil resUtil) {
        return new CardLoader(preferenceManager, taskRepository, postRepository, scheduleRepository, worksheetRepository, resUtil);
    }

    /**
     * Built through getInstance, with the Application as its only input.
     */
    @Provides
    @Singleton
    VideoCacheServer provideVideoCache(Application application) {
        return VideoCacheServer.getInstance(application);
    }

    /**
     * Pass-through binding: Dagger supplies the DownloadDialogUtilImpl, and this method exposes it
     * under the interface, scoped so that the interface type yields one shared object.
     */
    @Provides
    @Singleton
    IDownloadDialogUtil provideDownloadDialogUtil(DownloadDialogUtilImpl downloadDialogUtil) {
        return downloadDialogUtil;
    }

    /**
     * Same pass-through pattern. The interactor is used by the socket and upgrade managers and is
     * exposed through UtilComponent.downloadInteractor().
     */
    @Provides
    @Singleton
    IDownloadInteractor provideDownloadInteractor(DownloadInteractorImpl downloadUploadInteractor) {
        return downloadUploadInteractor;
    }
}

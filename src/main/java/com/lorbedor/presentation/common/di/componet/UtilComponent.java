/*
 * Singleton Dagger component that assembles repository, API, data-source and utility bindings. It
 * exposes eighteen utility objects through provision methods, on top of those inherited from
 * RepositoryComponent. Within it, the Application and Context bindings come from
 * FakeApplicationModule, which every UtilModule provider needing them draws on.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.di.component.RepositoryComponent;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.FakeApplicationModule;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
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

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, UtilModule.class, FakeApplicationModule.class})
public interface UtilComponent extends RepositoryComponent {

    IQiNiuUploadManager qiNiuUploadManage();

    ISocketManager socketManager();

    // UtilModule has no provider for IOkHttpManager, so one of the data-layer modules listed above
    // must bind it.
    IOkHttpManager okHttpManager();

    IPollingManager pollingManager();

    IPushManager pushManager();

    IResUtil res();

    ICardLoader cardLoader();

    IPreferenceManager preferenceManager();

    IUpgradeManager upgradeManager();

    IToastor toastor();

    IAppUtil app();

    IKF5Manager kF5Manager();

    IAudioManager audioManager();

    IMDGlobalManager globalManager();

    INotificationManager notificationManager();

    // Resolves to the DownloadInteractorImpl that UtilModule returns unchanged from
    // provideDownloadInteractor, held once under the singleton scope.
    IDownloadInteractor downloadInteractor();

    VideoCacheServer videoCache();

    // Follows the same pass-through path as downloadInteractor(), through
    // provideDownloadDialogUtil.
    IDownloadDialogUtil downloadDialogUtil();

}

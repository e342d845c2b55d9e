package com.lorbedor.app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.dalteza.assist.Toastor;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.cache.db.LorbedorDB;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.presentation.biz.OemDataBiz;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.DaggerApplicationComponent;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.messageJob.SendMessageJobService;
import com.lorbedor.presentation.service.messageJob.UploadFileJobService;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.socket.FileUploadJob;
import com.lorbedor.presentation.util.socket.SendMessageJob;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * The application: opens the database and the event bus, points the server addresses at the
 * build's defaults or at the private-deployment setting, builds the application graph and the
 * message queues, and tells when the app goes to the background.
 */
public class LorbedorApp extends Application {

    /** Package of the HR companion app that approvals and attendance open. */
    public static String mMDHRPackageName = "com.lorbedor.hr";

    public static boolean isRunningBackground;

    private static LorbedorApp sInstance;

    /** The preference file of PreferenceManagerImpl, where the private-deployment setting lives. */
    private static final String PREFERENCES = "key";
    private static final String HR_APP_KNOWN = "hr_app_known";

    private ApplicationComponent mApplicationComponent;
    private JobManager mSendMessageManager;
    private JobManager mUploadFileManager;
    private boolean mInitiativeCancelJobManager;
    private IWXAPI mWxApi;
    private int mStartedActivities;

    public static LorbedorApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        OemTypeEnumBiz.mCurrentAppName = getString(R.string.app_name);
        FlowManager.init(this, LorbedorDB.class);
        LorbedorDB.addMigrations(FlowManager.getDatabase(LorbedorDB.class));
        MDEventBus.init();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        NetConstant.restore(getSharedPreferences(PREFERENCES, MODE_PRIVATE));
        handleOemTypeData();
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        NotificationUtil.createDefaultChannel(this);
        mApplicationComponent.globalManager().registerEngine(new SessionEngine());
    }

    /**
     * Ends the session when the app is logged out (logout, a changed password, a deleted account,
     * a refused token): the stored and the kept sign-in go, the reason is shown, and the login
     * page starts a fresh task.
     */
    private class SessionEngine implements IMDGlobalManagerElement {
        @Override
        public void onLogin() {
        }

        @Override
        public void onLogout(String msg) {
            mApplicationComponent.userDataSource().logout().subscribe();
            mApplicationComponent.globalEntity().reset();
            if (!TextUtils.isEmpty(msg)) {
                Toastor.showToast(LorbedorApp.this, msg);
            }
            LoginActivity.restart(LorbedorApp.this);
        }

        @Override
        public void onCompanyListUpdate(List<Company> companies) {
        }
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * The build's fixed server (outer or inner network, as the login screen's switch stored it),
     * unless the private-deployment setting has pointed the app at a server of its own.
     */
    public void handleOemTypeData() {
        if (!OemTypeEnumBiz.isWalMart()
                || mApplicationComponent.preferenceManager().get("PRIVATE_DEPLOY_INFO_CONFIRGED", false)) {
            return;
        }
        boolean inner = mApplicationComponent.preferenceManager().get("is_inner_net_login", false);
        NetConstant.HOST = inner ? OemDataBiz.HOST_WALMART_INNER_DEFAULT : OemDataBiz.HOST_WALMART_DEFAULT;
        NetConstant.refreshPages();
        NetConstant.API = inner ? OemDataBiz.API_WALMART_INNER_DEFAULT : OemDataBiz.API_WALMART_DEFAULT;
        NetConstant.API_SOCKET = NetConstant.HOST;
        NetConstant.PrivateQiniuUp = inner ? OemDataBiz.UPLOAD_WALMART_INNER_DEFAULT : OemDataBiz.UPLOAD_WALMART_DEFAULT;
        NetConstant.isPrivate = true;
        RetrofitUtil.setBaseUrl(mApplicationComponent.retrofit(), NetConstant.API);
    }

    public synchronized JobManager getSendMessageManager() {
        if (mSendMessageManager == null) {
            mSendMessageManager = createJobManager(SendMessageJob.TAG, SendMessageJobService.class);
        }
        return mSendMessageManager;
    }

    public synchronized JobManager getUploadFileManager() {
        if (mUploadFileManager == null) {
            mUploadFileManager = createJobManager(FileUploadJob.TAG, UploadFileJobService.class);
        }
        return mUploadFileManager;
    }

    private JobManager createJobManager(String id, Class<? extends FrameworkJobSchedulerService> service) {
        return new JobManager(new Configuration.Builder(this)
                .id(id)
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, service))
                .build());
    }

    /** True while the app itself cancels the queued jobs, so their messages turn failed. */
    public boolean isInitiativeCancelJobManager() {
        return mInitiativeCancelJobManager;
    }

    /**
     * Drops the queued sends and uploads (their messages turn failed), then runs the queues again.
     * The queue cancels off the main thread, so the flag stays set until both have answered.
     */
    public void restartMessageQueue() {
        mInitiativeCancelJobManager = true;
        getSendMessageManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
            @Override
            public void onCancelled(CancelResult cancelResult) {
                getUploadFileManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                    @Override
                    public void onCancelled(CancelResult cancelResult) {
                        mInitiativeCancelJobManager = false;
                        getSendMessageManager().start();
                        getUploadFileManager().start();
                    }
                }, TagConstraint.ANY, FileUploadJob.TAG);
            }
        }, TagConstraint.ANY, SendMessageJob.TAG);
    }

    public IWXAPI getWxApi() {
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(this, ThirdPartyConstant.WECHAT_APP_ID, true);
        }
        return mWxApi;
    }

    public boolean isRunForegroundRunning() {
        return !isRunningBackground;
    }

    public boolean isHRAppKnown() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE).getBoolean(HR_APP_KNOWN, false);
    }

    public void setHRAppKnown(boolean known) {
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean(HR_APP_KNOWN, known).apply();
    }

    /** Polling runs while a screen shows and winds down once the last one leaves. */
    private class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (mStartedActivities++ == 0) {
                isRunningBackground = false;
                mApplicationComponent.pollingManager().start();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--mStartedActivities == 0) {
                isRunningBackground = true;
                mApplicationComponent.pollingManager().runningBackground();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

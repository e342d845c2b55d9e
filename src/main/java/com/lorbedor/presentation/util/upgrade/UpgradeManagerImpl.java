/*
 * Checks a remote service for newer app builds, turns its UpgradeInfo replies into VersionInfo
 * values and acts on them. checkUpgrade and upgradeSilent pick the dev or release query from the
 * "app_is_dev" preference. The release query may add a private-deployment version gate, and both
 * queries record when a forced update was first seen. upgradeSilent downloads the APK on Wi-Fi and
 * posts a tap-to-install notification, sharing the target path with its subscriber through
 * mFilePath. The dialog methods let the user start a download through IDownloadDialogUtil or
 * postpone it, which records the same force-update time.
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @description APP 升级管理类
 */
public class UpgradeManagerImpl implements IUpgradeManager {

    /**
     * These prefixes and the suffix build the silent-download file name; for example a release
     * build with versionName 2.1.0 and versionCode 210 is saved as
     * lorbedor_release_2.1.0_build_210.apk in the system download directory.
     */
    public static final String FILE_NAME_DEV_PREFIX = "lorbedor_dev_";
    public static final String FILE_NAME_RELEASE_PREFIX = "lorbedor_release_";
    public static final String FILE_NAME_SUFFIX = ".apk";
    /**
     * Fixed id, so posting a new ready-to-install notification replaces any earlier one still
     * shown.
     */
    private static final int ID_NOTIFICATION_NEW_VERSION = 101;

    private final Context mContext;
    private final IResUtil mResUtil;
    private final IPreferenceManager mPreferenceManager;
    private final IDownloadDialogUtil mDownloadDialogUtil;
    private final IDownloadInteractor mDownloadInteractor;
    private final IUpgradeRepository mUpgradeRepository;
    private final IAppParam mAppParam;
    /**
     * Written inside the download flatMap and read in onNext to build the install intent; it only
     * holds a meaningful path after a new version has been found.
     */
    private String mFilePath;


    public UpgradeManagerImpl(Context context, IResUtil resUtil, IPreferenceManager preferenceManager,
                              IDownloadDialogUtil downloadDialogUtil, IDownloadInteractor downloadInteractor,
                              IUpgradeRepository upgradeRepository, IAppParam appParam) {
        mContext = context;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
        mDownloadDialogUtil = downloadDialogUtil;
        mDownloadInteractor = downloadInteractor;
        mUpgradeRepository = upgradeRepository;
        mAppParam = appParam;
    }


    @Override
    public Observable<VersionInfo> checkUpgrade() {
        // Reads the "app_is_dev" preference, defaulting to false, so builds without that setting
        // take the release channel path.
        if (mPreferenceManager.get("app_is_dev", false)) {
            return checkUpgrade4Dev();
        }
        return checkUpgrade4Release();
    }

    @Override
    public Observable<VersionInfo> getVersionDetail(int versionCode, String version) {
        // Queries for a caller-supplied version name and code rather than the installed one.
        // Unlike the check paths, it neither records force-update time nor applies the
        // private-deployment gate.
        Observable<UpgradeInfo> versionInfoObservable = mUpgradeRepository.checkUpgrade(version, versionCode, mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            // LCP builds query the LCP endpoint instead.
            versionInfoObservable = mUpgradeRepository.checkLCPUpgrade(version, versionCode, mAppParam.getAppKey());
        }
        return versionInfoObservable.flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
            @Override
            public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                // Only a reply with update set becomes a VersionInfo with hasNewVersion true; any
                // other reply maps to noUpdate().
                if (upgradeInfo.update) {
                    return Observable.just(
                            new VersionInfo(true, false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update,upgradeInfo.organization_ids));
                }
                return Observable.just(VersionInfo.noUpdate());
            }
        }).compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    @Override
    public void upgradeSilent() {
        // Silent downloads run only on an active Wi-Fi connection; otherwise the method returns
        // without checking for a version.
        if (!NetworkUtil.isActiveWifiConnected(mContext)) {
            return;
        }
        // Kept final because the flatMap callback also uses it to choose the file name prefix.
        final boolean isDev = mPreferenceManager.get("app_is_dev", false);
        Observable<VersionInfo> versionInfoObservable;
        if (isDev) {
            versionInfoObservable = checkUpgrade4Dev();
        } else {
            versionInfoObservable = checkUpgrade4Release();
        }
        versionInfoObservable
                .flatMap(new Func1<VersionInfo, Observable<DownloadTaskModel>>() {
                    @Override
                    public Observable<DownloadTaskModel> call(final VersionInfo versionInfo) {
                        if (versionInfo.hasNewVersion) {
                            try {
                                String downloadDir = String.valueOf(FileUtil.getSystemDownload());
                                mFilePath = downloadDir
                                        + File.separator + (isDev ? FILE_NAME_DEV_PREFIX : FILE_NAME_RELEASE_PREFIX)
                                        + versionInfo.versionName
                                        + "_build_"
                                        + versionInfo.versionCode
                                        + FILE_NAME_SUFFIX;
                                Log.d("fileName", mFilePath);
                                // Canonicalising resolves separators and '..' in the
                                // server-supplied versionName. If the file would not sit directly
                                // in the download directory, the stream completes empty and
                                // nothing is downloaded; a versionName of a/b, for instance, puts
                                // the parent in a subdirectory.
                                File targetParent = new File(mFilePath).getCanonicalFile().getParentFile();
                                if (targetParent == null || !targetParent.equals(new File(downloadDir).getCanonicalFile())) {
                                    return Observable.empty();
                                }
                                DownloadTaskModel model = new DownloadTaskModel.Builder()
                                        .filePath(mFilePath).url(versionInfo.fileUrl).fileSize(versionInfo.fileSize).build();
                                // The download emits progress models on the io scheduler; the
                                // filter below keeps only finished ones.
                                return mDownloadInteractor.download(model).subscribeOn(Schedulers.io());
                            } catch (IOException e) {
                                // A failure to canonicalise is rethrown unchecked, which ends the
                                // stream with an error instead of downloading.
                                throw new RuntimeException(e);
                            }
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .filter(new Func1<DownloadTaskModel, Boolean>() {
                    // Combined with the following take(1), only the first finished emission
                    // reaches onNext, after which the subscription ends.
                    @Override
                    public Boolean call(DownloadTaskModel downloadTaskModel) {
                        // status 0: download finished
                        return downloadTaskModel.getTaskStatus().status == 0;
                    }
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {

                        // Hands the downloaded file's path, taken from mFilePath, to the service
                        // the notification starts.
                        Intent intent = Bundler.executorIntentService(8)
                                .mApkFilePath(mFilePath)
                                .intent(mContext);

                        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but
                        // replaces its extras, so the latest download's path wins.
                        PendingIntent pendingIntent = PendingIntent.getService(
                                mContext, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        Notification notification = NotificationUtil.generateNotifyBuilder(mContext,
                                mResUtil.getString(R.string.new_version_ready),
                                mResUtil.getString(R.string.click_to_install), pendingIntent, false,
                                false, true, "channel_other", "其他").build();

                        // Assignment replaces any flags the builder set, leaving only auto-cancel
                        // so the notification disappears once tapped.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        NotificationManager notificationManager = (NotificationManager) mContext
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(ID_NOTIFICATION_NEW_VERSION, notification);
                    }
                });
    }

    @Override
    public void showUpgradeDialog(final Activity activity, final VersionInfo versionInfo) {
        // The dev title is used only when the VersionInfo is marked isDev.
        new MaterialDialog.Builder(activity)
                .title(versionInfo.isDev ? R.string.find_new_version_dev : R.string.find_new_version)
                .titleGravity(GravityEnum.CENTER)
                .content(versionInfo.changeLog)
                .positiveText(R.string.immediately_update)
                .positiveColor(mResUtil.getColor(R.color.blue_lorbedor_sky))
                .negativeText(R.string.withhold_update)
                .negativeColor(mResUtil.getColor(R.color.text_gray_3))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The download dialog receives a file name from getDownloadApkName and the
                        // negation of forceUpdate as its last argument.
                        mDownloadDialogUtil.showDownloadDialog(activity, versionInfo.fileUrl, UpgradeManagerImpl.getDownloadApkName(versionInfo), versionInfo.fileSize, !versionInfo.forceUpdate);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Postponing stores the offered versionCode under update_version_code before any
                // force-update bookkeeping.
                new PreferenceManagerImpl(activity, new GlobalEntity()).uPut("update_version_code", versionInfo.versionCode);
                // For a forced update this applies handleForceUpdate's rule to the activity's
                // preferences. The time is stored only when none is stored yet or the stored code
                // is lower than the offered one.
                if (versionInfo.forceUpdate) {
                    String versionCode = new PreferenceManagerImpl(activity, new GlobalEntity()).get("FORCE_UPDATE_VERSION_CODE_TIME", "");
                    if (TextUtils.isEmpty(versionCode)) {
                        L.d("记录上次更新时间:" + new Date().getTime());
                        new PreferenceManagerImpl(activity, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME", versionInfo.versionCode + "|" + new Date().getTime());
                    } else {
                        try {
                            int preVersionCode = Integer.parseInt(versionCode.split("\\|")[0]);
                            if (preVersionCode < versionInfo.versionCode) {
                                L.d("记录上次更新时间:" + new Date().getTime());
                                new PreferenceManagerImpl(activity, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME", versionInfo.versionCode + "|" + new Date().getTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The hint toast appears whether or not the update is forced.
                Toastor.showToast(activity, R.string.you_can_check_update_in_settings);
            }
        }).show();
    }

    @Override
    public void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo) {
        // Skips the prompt and opens the download dialog directly, with the same arguments as the
        // prompt's positive button.
        mDownloadDialogUtil.showDownloadDialog(activity, versionInfo.fileUrl, UpgradeManagerImpl.getDownloadApkName(versionInfo), versionInfo.fileSize, !versionInfo.forceUpdate);
    }


    private Observable<VersionInfo> checkUpgrade4Dev() {
        // Dev checks send the literal "dev", or "lcp" on LCP builds, together with the installed
        // versionCode.
        Observable<UpgradeInfo> versionInfoObservable = mUpgradeRepository.checkUpgrade("dev", AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            versionInfoObservable = mUpgradeRepository.checkLCPUpgrade("lcp", AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        }
        return versionInfoObservable.flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
            @Override
            public Observable<VersionInfo> call(UpgradeInfo upgradeInfo) {
                // Runs for every reply before the update flag is checked, so a forced reply is
                // recorded even when update is false.
                handleForceUpdate(upgradeInfo);
                if (upgradeInfo.update) {
                    return Observable.just(
                            new VersionInfo(true,  false, upgradeInfo.versionName,
                                    upgradeInfo.log, upgradeInfo.fileUrl, upgradeInfo.fileSize,
                                    upgradeInfo.versionCode, upgradeInfo.force_update,upgradeInfo.organization_ids));
                }
                return Observable.just(VersionInfo.noUpdate());
            }
        }).compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * @param upgradeInfo 设置上次强制更新时间
     */
    private void handleForceUpdate(UpgradeInfo upgradeInfo) {
        // Only forced replies touch the stored time.
        if (upgradeInfo.force_update) {
            String versionCode = new PreferenceManagerImpl(mContext, new GlobalEntity()).get("FORCE_UPDATE_VERSION_CODE_TIME", "");
            // An empty value means no forced version has been seen yet, so the current code and
            // time are stored.
            if (TextUtils.isEmpty(versionCode)) {
                L.d("记录上次更新时间:" + new Date().getTime());
                new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME", upgradeInfo.versionCode + "|" + new Date().getTime());
            } else {
                try {
                    // Stored values look like versionCode|millis, so "120|T" parses to 120. An
                    // offered 125 overwrites it with 125 and the current time, while an offered
                    // 120 keeps the first time. A non-numeric prefix is caught and leaves the
                    // value unchanged.
                    int preVersionCode = Integer.parseInt(versionCode.split("\\|")[0]);
                    if (preVersionCode < upgradeInfo.versionCode) {
                        L.d("记录上次更新时间:" + new Date().getTime());
                        new PreferenceManagerImpl(mContext, new GlobalEntity()).put("FORCE_UPDATE_VERSION_CODE_TIME", upgradeInfo.versionCode + "|" + new Date().getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Observable<VersionInfo> checkUpgrade4Release() {
        Observable<UpgradeInfo> versionInfoObservable = mUpgradeRepository
                .checkUpgrade(ChannelUtil.getChannel(mContext), AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        if (OemTypeEnumBiz.isLcp()) {
            versionInfoObservable = mUpgradeRepository.checkLCPUpgrade(ChannelUtil.getChannel(mContext), AppUtil.getVersionCode(mContext), mAppParam.getAppKey());
        }
        return versionInfoObservable.flatMap(new Func1<UpgradeInfo, Observable<VersionInfo>>() {
            @Override
            public Observable<VersionInfo> call(final UpgradeInfo upgradeInfo) {
                handleForceUpdate(upgradeInfo);
                if (upgradeInfo.update) {
                    final VersionInfo versionInfo = new VersionInfo(true,
                            false, upgradeInfo.versionName, upgradeInfo.log, upgradeInfo.fileUrl,
                            upgradeInfo.fileSize, upgradeInfo.versionCode, upgradeInfo.force_update,upgradeInfo.organization_ids);
                    // Private deployments add a second request, and its reply decides whether the
                    // update is still offered.
                    if (OemTypeEnumBiz.isPrivate()) {
                        return mUpgradeRepository.getPrivateApiInfo(OemTypeEnumBiz.getPrivateInfoUrl())
                                .flatMap(new Func1<ResponseBody, Observable<VersionInfo>>() {
                                    @Override
                                    public Observable<VersionInfo> call(ResponseBody responseBody) {
                                        if (responseBody != null) {
                                            try {
                                                String result = responseBody.string();
                                                Gson gson = new Gson();
                                                // Malformed JSON makes Gson throw an unchecked
                                                // exception, which ends the stream with an error
                                                // rather than mapping to noUpdate.
                                                PrivateDeploySettingData privateDeploySettingData = gson.fromJson(result, PrivateDeploySettingData.class);
                                                if (privateDeploySettingData != null && privateDeploySettingData.data != null && !TextUtils.isEmpty(privateDeploySettingData.data.version)) {
                                                    // The update is kept only when
                                                    // AppUtil.compareVersion of the deployment's version
                                                    // against serverVersion returns zero or more. A
                                                    // missing data block or an empty version falls
                                                    // through to noUpdate.
                                                    if (AppUtil.compareVersion(privateDeploySettingData.data.version, upgradeInfo.serverVersion) >= 0) {
                                                        return Observable.just(versionInfo);
                                                    }
                                                }
                                                return Observable.just(VersionInfo.noUpdate());
                                            } catch (IOException e) {
                                                // A failed body read is only logged and then falls
                                                // through to noUpdate below.
                                                e.printStackTrace();
                                            }
                                        }
                                        return Observable.just(VersionInfo.noUpdate());
                                    }
                                }).compose(RxUtil.<VersionInfo>applyAsySchedulers());
                    }
                    return Observable.just(versionInfo);
                }
                return Observable.just(VersionInfo.noUpdate());
            }
        }).compose(RxUtil.<VersionInfo>applyAsySchedulers());
    }

    /**
     * getName keeps only the last path component, so separators in versionName cut off the fixed
     * prefix. versionName 1.0 with code 7 gives the prefix plus 1.0_build_7.apk, while a/b gives
     * b_build_7.apk.
     */
    public static String getDownloadApkName(VersionInfo versionInfo) {

        return new File("NORTHWIND_" + versionInfo.versionName + "_build_" + versionInfo.versionCode + FILE_NAME_SUFFIX).getName();

    }

    @Override
    public long getMaxForceUpdateTime() {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the long literal makes the final product a
        // long.
        return 24 * 60 * 60 * 1000L;
    }
}

/*
 * Backs the system settings screen: language switching, measuring and clearing local caches,
 * update checks, a full address-book refresh and fetching push debug info. Each action builds an
 * Rx stream from an injected collaborator or a cache task and composes the shared RxUtil
 * transformers with the view and the destroy binding. Results reach the screen only through
 * ISystemSettingView callbacks. The update check runs in two steps: checkUpdate gets version info,
 * then checkVersionInfoIsCompanyUpdate decides whether the dialog applies to the user's companies.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.DataCleanUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISystemSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SystemSettingPresenter<T extends ISystemSettingView> extends BasePresenter<T> implements ISystemSettingPresenter {

    /**
     * Runs the full address-book rebuild for resetAddressBook.
     */
    private final ContactPatch mContactPatch;
    /**
     * Source of the push debug info shown by getDevicePushInfo.
     */
    private final ChatViewData mChatViewData;
    /**
     * Source of the user's companies, matched against the organization ids in update info.
     */
    private final CompanyViewData mCompanyViewData;

    public SystemSettingPresenter(ContactPatch contactPatch,
                                  ChatViewData chatViewData,
                                  CompanyViewData companyViewData) {
        mContactPatch = contactPatch;
        this.mChatViewData = chatViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void loadSetting() {
        // Nothing is fetched here; the view is asked to refresh with a null PassportSetting.
        mView.refreshSetting(null);
    }

    @Override
    public void changeLanguage(int languageType) {
        //如果没有改变语言,则不继续下面的操作
        if (LanguageUtil.getSetLanguageType() == languageType) {
            return;
        }

        //设置/保存应用语言
        util().preferenceManager().put("key_language", languageType);
        LanguageUtil.setApplicationLanguage(mView.context());
        //通知重启应用
        mView.restartApp();
    }

    @Override
    public void calcCacheSize() {
        // The sizes are summed inside Observable.create, so the directory walks run when the
        // stream is subscribed, not when calcCacheSize is called.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Running byte total across the four locations, passed to FileUtil.getFormatSize
                // for display.
                long fileSize = 0;

                try {
                    // Uses the app component's context rather than the view's.
                    Context context = getAppComponent().context();
                    //外部cache
                    fileSize += DataCleanUtil.getExternalCacheSize(context);
                    //内部cache
                    fileSize += DataCleanUtil.getInternalCacheSize(context);
                    //可能保存在内部存储空间的文件
                    fileSize += DataCleanUtil.getFilesSize(context);
                    //glide的磁盘缓存
                    File imageExternalDiskCacheDir = new File(context.getCacheDir(),
                            "image_manager_disk_cache");
                    // Measured with the local recursive walk; if the directory does not exist, it
                    // is not a directory, so File.length() returns 0 and nothing is added.
                    fileSize += getGlideCacheSize(imageExternalDiskCacheDir);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

                //返回结果
                subscriber.onNext(FileUtil.getFormatSize(fileSize));
                subscriber.onCompleted();
            }
        }).compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>error(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String cacheSize) {
                        mView.renderCacheSize(cacheSize);
                    }
                });
    }

    @Override
    public void clearCache() {
        // The deletions also run at subscription time: Glide's disk cache first, then the three
        // DataCleanUtil locations.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {

                try {
                    Context context = getAppComponent().context();
                    //清除glide的缓存
                    ImageLoader.glideClearDiskCache(context);
                    //清除外部cache
                    DataCleanUtil.cleanExternalCache(context);
                    //清除内部cache
                    DataCleanUtil.cleanInternalCache(context);
                    //清除可能保存在内部存储空间的文件
                    DataCleanUtil.cleanFiles(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                // The stream carries Void, so a single null item signals that the disk work has
                // finished.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        //清除glide的内存缓存
                        ImageLoader.glideClearMemoryCache(getAppComponent().context());
                        // Reached after the memory cache is cleared in this same callback, so the
                        // view is told only once both caches are emptied.
                        mView.finishClearCache();
                    }
                });
    }

    /**
     * Recursively sums file lengths: null gives 0, a plain file gives its length, and a directory
     * gives the sum over its children. For example, a directory holding files of 100 and 250 bytes
     * plus an empty subdirectory returns 350.
     */
    private long getGlideCacheSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long glideCacheSize = 0;
        // listFiles returns null if the directory cannot be read, and such a directory then counts
        // as 0.
        File[] subFileArray = file.listFiles();
        if (subFileArray != null) {
            for (File subFile : subFileArray) {
                glideCacheSize += getGlideCacheSize(subFile);
            }
        }
        return glideCacheSize;
    }

    @Override
    public void checkUpdate() {
        util().upgradeManager().checkUpgrade()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<VersionInfo>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<VersionInfo>() {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // The organization filter is consulted only when a newer version is
                        // reported; otherwise the no-update message is shown directly.
                        if (versionInfo.hasNewVersion) {
                            checkVersionInfoIsCompanyUpdate(versionInfo);
                        } else {
                            mView.showMsg(R.string.no_update);
                        }
                    }
                });
    }

    private void checkVersionInfoIsCompanyUpdate(final VersionInfo versionInfo) {
        // An empty organizationIds or the exact string "0" skips loading companies, and the dialog
        // is shown at once.
        if (!TextUtils.isEmpty(versionInfo.organizationIds) && !"0".equals(versionInfo.organizationIds)) {
            mCompanyViewData.getCompanies()
                    .compose(RxUtil.<List<Company>>common(mView))
                    .compose(this.<List<Company>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Company>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<Company> companies) {
                            // With a null or empty company list, neither the dialog nor a message
                            // is shown.
                            if (companies != null && companies.size() > 0) {
                                boolean isUpdater = false;
                                // Ids are compared exactly with each companyId, without trimming.
                                // For example, "12,34" matches a company with id "34", but "12,
                                // 34" does not, because of the leading space.
                                String[] companyList = versionInfo.organizationIds.split(",");
                                // split drops trailing empty strings, so a value made only of
                                // commas, such as ",", gives an empty array and takes the else
                                // branch, which shows the dialog.
                                if (companyList.length > 0) {
                                    // The labelled break leaves both loops at the first match, so
                                    // the dialog is shown at most once.
                                    aa:
                                    for (String id : companyList) {
                                        for (Company c : companies) {
                                            if (id.equals(c.companyId)) {
                                                mView.showCheckUpdateDialog(versionInfo);
                                                isUpdater = true;
                                                break aa;
                                            }
                                        }
                                    }
                                    // No listed id matched any of the user's companies.
                                    if (!isUpdater) {
                                        mView.showMsg(R.string.no_update);
                                    }
                                } else {
                                    mView.showCheckUpdateDialog(versionInfo);
                                }
                            }
                        }
                    });
        } else {
            mView.showCheckUpdateDialog(versionInfo);
        }
    }

    @Override
    public void resetAddressBook() {
        // Rebuilds the address book with a loading dialog; the Boolean result chooses between the
        // success and failure messages.
        mContactPatch.executeFullUpdate()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showMsg(aBoolean ? R.string.reset_success : R.string.reset_fail);
                    }
                });
    }

    @Override
    public void getDevicePushInfo() {
        // Fetches push debug info through the view's dialog transformer and passes it to
        // rendetPushInfo.
        mChatViewData.getDebuginfo()
                .compose(RxUtil.<DebugInfoData>commonWithDialog(mView))
                .compose(this.<DebugInfoData>bindToDestroyEvent())
                .subscribe(new Subscriber<DebugInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DebugInfoData debugInfoData) {
                        mView.rendetPushInfo(debugInfoData);
                    }
                });
    }
}

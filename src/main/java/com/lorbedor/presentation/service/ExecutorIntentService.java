package com.lorbedor.presentation.service;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.presentation.service.common.BaseIntentService;

import in.workarounds.bundler.Bundler;

/**
 * service执行器
 */
public class ExecutorIntentService extends BaseIntentService {

    /**
     * 是否检测socket连接，未连接之前
     */
    public static final int FLAG_CHECK_SOCKET = 1;
    /**
     * 检测未读消息数量
     */
    public static final int FLAG_CHECK_UNREAD_COUNT = (1 << 1);
    /**
     * 是否重链push
     */
    public static final int FLAG_CHECK_PUSH = (1 << 2);

    /**
     * 安装新的apk
     */
    public static final int FLAG_APK_INSTALL = (1 << 3);

    public ExecutorIntentService() {
        super(ExecutorIntentService.class.getName());
    }

    int mFlag;

    String mApkFilePath;

    /**
     * Each check tests its own bit, so one intent can ask for several, e.g. mFlag 5 (1|4) checks
     * the socket and reconnects push. The extras are copied into mFlag and mApkFilePath here, on
     * the worker, so each queued intent runs with its own values.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundler.inject(this, intent);
        checkSocket();
        checkUnReadCount();
        checkPush();
        checkApkInstall();
    }

    private void checkSocket() {
        // The socket connects only when it is down.
        if ((mFlag & FLAG_CHECK_SOCKET) == FLAG_CHECK_SOCKET) {
            if (!util().socketManager().isConnected()) {
                util().socketManager().connect(false);
            }
        }
    }

    private void checkUnReadCount() {

    }

    private void checkPush() {
        if ((mFlag & FLAG_CHECK_PUSH) == FLAG_CHECK_PUSH) {
            util().pushManager().connect();
        }
    }

    private void checkApkInstall() {
        if ((mFlag & FLAG_APK_INSTALL) == FLAG_APK_INSTALL) {
            // An empty or null path is skipped even when FLAG_APK_INSTALL is set.
            if (!TextUtils.isEmpty(mApkFilePath)) {
                AppOpenUtil.openFile(getApplication(), mApkFilePath);
            }
        }
    }
}

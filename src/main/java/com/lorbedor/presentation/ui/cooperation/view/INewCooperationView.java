/*
 * Contract for a screen with an APK panel and a recent-apps panel. It shows, hides or queries the
 * APK layout and shows default or recent ExtendedApp entries with a total. It also reports APK
 * loading, errors and loaded lists.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INewCooperationView extends IBaseView {
    boolean isApkShowing();
    void showDefaultAPK();
    void hideApk();
    void showAPKLayout();
    void showAPKLayout(ApkInfo apkInfo);
    void showDefaultApps();
    void showRecentApps(List<ExtendedApp> recentApps, int total);

    void showApkLoading();
    void hideApkLoading();
    void showLoadApkError(String errorMsg);
    void renderApkList(ApkOutData apkOutData, String tag);
    void renderApkList(ApkOutData apkOutData);
}

/*
 * Contract for app upgrades: Observable version checks yield VersionInfo, which the dialog and
 * silent-download methods act on, plus the force-update time limit.
 */
package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;

import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;

import rx.Observable;

public interface IUpgradeManager {
    Observable<VersionInfo> checkUpgrade();

    Observable<VersionInfo> getVersionDetail(int buildInt, String version);

    void upgradeSilent();

    void showUpgradeDialog(Activity activity, VersionInfo versionInfo);

    void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo);

    long getMaxForceUpdateTime();
}

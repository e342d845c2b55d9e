/*
 * Callbacks between SystemSettingPresenter and the settings screen. They cover refreshing
 * settings, dialogs for language, cache clearing, update, upgrade, address-book reset and dev
 * mode, and also restart, cache size text, cache-clear completion and push debug info. The
 * presenter shows updates through showCheckUpdateDialog, not showUpgradeDialog.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

public interface ISystemSettingView extends IBaseView {
    void refreshSetting(PassportSetting data);
    void showChangeLanguageDialog();
    void showClearCacheConfirmDialog();
    void showCheckUpdateDialog(VersionInfo versionInfo);
    void showUpgradeDialog(VersionInfo versionInfo);

    void restartApp();
    void renderCacheSize(String cacheSize);
    void finishClearCache();
    void showResetAddressBookConfirmDialog();
    void showDevModeDialog();
    void rendetPushInfo(DebugInfoData debugInfoData);
}

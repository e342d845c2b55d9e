/*
 * System settings presenter contract: loading settings, choosing a language, checking for updates,
 * cache size and clearing, address book reset and device push info.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISystemSettingPresenter extends IPresenter {

    void loadSetting();

    void changeLanguage(int item);

    void checkUpdate();

    void calcCacheSize();

    void clearCache();

    void resetAddressBook();

    void getDevicePushInfo();
}

/*
 * Presenter contract that loads app lists, then fetches an app token or callback URL by app id and
 * key.
 */
package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IExtendAppsPresenter extends IPresenter{
    void initData();

    void getAppToken(String appId, String appKey, String appPackage, String appActivity);

    void getAppCallbackUrl(String appId,String appKey);
}

/*
 * Contract for a private-deployment settings screen: look up settings by URL, splice a URL
 * locally, and save settings with an isHttp flag and the URL.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPrivateDeploySettingPresenter extends IPresenter {

    void getInfoByUrl(String url);

    void localSplicingUrl(String url);

    void savePrivateHostInfo(PrivateDeploySetting deploySetting, boolean isHttp, String url);
}

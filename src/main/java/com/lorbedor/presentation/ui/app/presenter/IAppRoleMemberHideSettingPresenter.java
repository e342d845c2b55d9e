/*
 * Presenter calls to set an app's member hidden flag, passed as an int, and to leave the app.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppRoleMemberHideSettingPresenter extends IPresenter {
    void updateMemberStatus(String appId, int hidden);
    void quitApp(AppDetailData appDetailData);
}

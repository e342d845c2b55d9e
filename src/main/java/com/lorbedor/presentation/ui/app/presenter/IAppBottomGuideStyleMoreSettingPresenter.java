/*
 * Presenter calls for the bottom guide settings screen: load an app's details and change one
 * worksheet's status.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppBottomGuideStyleMoreSettingPresenter extends IPresenter {
    void updateWorkSheetStatus(String workSheetId, AppWorkSheet appWorkSheet);

    void getAppInfo(String appId);
}

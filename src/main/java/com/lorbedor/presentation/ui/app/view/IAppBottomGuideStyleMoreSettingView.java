/*
 * View contract receiving AppDetailData to render, a signal to stop the refresh indicator, and the
 * AppWorkSheet whose status update succeeded.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppBottomGuideStyleMoreSettingView extends IBaseView {
    void renderAppDetailData(AppDetailData appDetailData);

    void hideRefresh();

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);
}

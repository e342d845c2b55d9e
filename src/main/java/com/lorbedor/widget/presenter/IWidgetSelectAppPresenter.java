/*
 * Contract for the three loads behind selecting an app, worksheet and page.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWidgetSelectAppPresenter extends IPresenter{
    void getApps();

    void getWorkSheets(String appId);

    void getPageList(String workSheetId);
}

/*
 * Contract for the presenter behind a custom-button widget click: open a worksheet view, resolve a
 * page name, or start a process from a button.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWidgetCustomBtnClickPresenter extends IPresenter{

    void openWorkSheetView(String workSheetId, String viewId, boolean open);

    void getPageName(String pageId);

    //一键操作
    void startProcessByPbc(ComponentButton.ButtonListBean btn, String appId, HomeApp apk, String mEventBusId);
}

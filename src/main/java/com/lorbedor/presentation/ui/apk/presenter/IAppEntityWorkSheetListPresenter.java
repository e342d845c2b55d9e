/*
 * Worksheet-list presenter contract that only adds setting the app id.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppEntityWorkSheetListPresenter extends IPresenter {
    void setAppId(String appId);
}

/*
 * Presenter calls to save an app's description within a project and fetch tokens, per app or
 * overall.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditAppDescriptionPresenter extends IPresenter {
    void updateAppDesc(String projectId, AppDetailData appDetailData);

    void getTokenBatch(String appId);

    void getTokenInfo();
}

/*
 * Files-list presenter contract: takes an app id and opens nodes by parent id.
 */
package com.lorbedor.presentation.ui.apk.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppEntityFilesListPresenter extends IPresenter {
    void setAppId(String appId);
    void getNodeDetail(String parentId);
}

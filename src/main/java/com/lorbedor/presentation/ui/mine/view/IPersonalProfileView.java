/*
 * Callbacks for editing a personal profile: exit confirmation, rendering, avatar upload finished
 * with its upload info or failed, and profile save success or failure.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPersonalProfileView extends IBaseView {
    void showExitConfirmDialog();
    void renderView();

    void uploadAvatarFinished(QiNiuUploadInfo uploadInfo);
    void uploadAvatarFailed();

    void onSaveProfileSuccess();
    void onSaveProfileFailed();
}

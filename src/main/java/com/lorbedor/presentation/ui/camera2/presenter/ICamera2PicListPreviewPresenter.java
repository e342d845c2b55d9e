/*
 * Presenter contract for a picture-list preview screen: one call requests OCR of an uploaded image
 * for a worksheet control.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICamera2PicListPreviewPresenter extends IPresenter {
    /**
     * 开始识别
     */
    void startOcr(String worksheetId, String controlId, String url, QiNiuUploadInfo qiNiuUploadInfo);

}

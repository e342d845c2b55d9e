package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of the captured-pictures preview: receives the OCR result of an uploaded picture.
 */
public interface ICamera2PicListPreviewView extends IBaseView {
    void getOcrControlBack(WorkSheetOcrOutData workSheetOcrBackData, QiNiuUploadInfo qiNiuUploadInfo);
}

/*
 * Requests OCR recognition of an image URL for one worksheet control and passes each result to the
 * view. startOcr builds the request through the injected WorksheetViewData, applies the dialog
 * transformer and the destroy binding, then forwards each emitted result to the view along with
 * the caller's upload info.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class Camera2PicListPreviewPresenter<T extends ICamera2PicListPreviewView> extends BasePresenter<T>
        implements  ICamera2PicListPreviewPresenter{

    private final WorksheetViewData mWorkSheetViewData;

    public Camera2PicListPreviewPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * qiNiuUploadInfo is final so the anonymous subscriber can capture it. It is handed back
     * unchanged with each OCR result.
     */
    @Override
    public void startOcr(String worksheetId, String controlId, String url, final QiNiuUploadInfo qiNiuUploadInfo) {
        // The dialog transformer receives mView. bindToDestroyEvent is composed after it to tie
        // the subscription to the destroy event.
        mWorkSheetViewData
                .getOcrControl(worksheetId, controlId, url)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                        // Each emitted result triggers one view callback.
                        mView.getOcrControlBack(workSheetOcrOutData,qiNiuUploadInfo);
                    }
                });
    }
}

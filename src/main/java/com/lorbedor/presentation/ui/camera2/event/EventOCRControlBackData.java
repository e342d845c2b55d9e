/*
 * Event carrying an OCR result and upload info, tagged with an id and class so each receiver can
 * pick out its own events.
 */
package com.lorbedor.presentation.ui.camera2.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;

public class EventOCRControlBackData {

    public WorkSheetOcrOutData mWorkSheetOcrOutData;
    public String mEventbusId;
    public Class mClass;
    public QiNiuUploadInfo mQiniuInfo;

    public EventOCRControlBackData(WorkSheetOcrOutData workSheetOcrBackData, String eventbusId, Class aClass, QiNiuUploadInfo qiniuInfo) {
        mWorkSheetOcrOutData =workSheetOcrBackData;
        mEventbusId = eventbusId;
        mClass = aClass;
        mQiniuInfo = qiniuInfo;
    }

    /**
     * Throws NullPointerException if id or aclass is null; a null stored field just gives false.
     */
    public boolean check(String id, Class aclass) {
        return id.equals(mEventbusId) && aclass.equals(mClass);
    }
}

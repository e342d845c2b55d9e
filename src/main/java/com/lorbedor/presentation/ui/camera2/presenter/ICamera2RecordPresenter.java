/*
 * Declares the requests the camera screen sends to its presenter. Every method returns void, so
 * any result has to come back through some channel other than a return value. Several arguments
 * reappear in ICamera2RecordView's callbacks.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Camera screen contract: scanned codes, rows created or linked from a scan, the photo's place and
 * time for the watermark, and text recognition of an uploaded picture.
 */
public interface ICamera2RecordPresenter extends IPresenter {
    void getQrCodeEntity(String qrcode);

    void getShareInfoByShareId(String shareId);

    void getRelevanceRowByIdCheck(String worksheetId, String rowId, int getType, String appId, String viewId);

    void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> data, String taskid, String appId, String viewId, WorkSheetRowBtn workSheetRowBtn, String rowId);

    /**
     * keyWords comes back unchanged as the second argument of
     * ICamera2RecordView.renderCanRelevanceList.
     */
    void getCanRelevanceRowList(String dataSource, String worksheetId, String rowId, String controlId, String appId, String viewId, String keyWords);

    /**
     * The same entity and source value come back, together with a RowDetailData, in
     * ICamera2RecordView.updateEntityRelevanceRow.
     */
    void getEntityRowId(WorksheetRecordListEntity worksheetRecordListEntity, String sourcevalue);

    /**
     * The same Company object is the second argument of ICamera2RecordView.renderCompanySetting.
     */
    void getCompanySetting(Company company);

    void getAddressByLatLong(PhotoExifInfo exifInfo);

    /**
     * The upload info given here has the same type as the second argument of getOcrControlBack,
     * next to the recognition result, in both ICamera2RecordView and ICamera2PicListPreviewView.
     */
    void startOcr(String worksheetId, String controlId, String url, QiNiuUploadInfo qiNiuUploadInfo);
}

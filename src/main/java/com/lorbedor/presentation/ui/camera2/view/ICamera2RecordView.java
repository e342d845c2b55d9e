/*
 * Declares the callbacks that deliver results to the camera screen. Each returns void. Several
 * carry back arguments from the matching presenter request, such as the search keywords, the
 * company, the list entity with its source value, and the upload info, so each result arrives with
 * its request's values.
 */
package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

import me.alnerix.imaging.core.IMGLatlongTime;

/**
 * Callbacks the camera presenter drives.
 */
public interface ICamera2RecordView extends IBaseView {
    /**
     * Both the raw scanned string and its parsed entity are given, so the screen can still use the
     * text.
     */
    void handleScanResult(String qrcode, InvitationQrcodeEntity invitationQrcodeEntity);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    /**
     * Carries no data; it only tells the screen to resume scanning.
     */
    void continueScan();

    /**
     * The controls list arrives beside the row data, so the screen gets both in one call.
     */
    void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData, ArrayList<WorksheetTemplateControl> receiveControls);

    void renderCreateSuccess(WorkSheetRecordHistoryEntity entity);

    void renderCanRelevanceList(String[] datas, String keyWords);

    /**
     * The entity and source value are those given to the presenter's getEntityRowId, now paired
     * with the fetched row detail.
     */
    void updateEntityRelevanceRow(WorksheetRecordListEntity worksheetRecordListEntity, RowDetailData rowDetailData, String sourcevalue);

    void renderCompanySetting(CompanySetting companySetting, Company company);

    void renderIMGLatlongTime(IMGLatlongTime time, boolean fromExif);

    /**
     * Same parameter types as ICamera2PicListPreviewView.getOcrControlBack, so one recognition
     * result can be handed to either screen.
     */
    void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutData, QiNiuUploadInfo qiNiuUploadInfo);
}

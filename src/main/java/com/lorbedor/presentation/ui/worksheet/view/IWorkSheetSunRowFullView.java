/*
 * Declares a subtable row screen that both supplies data and receives results. Its getters expose
 * the worksheet id, project id, controls and dynamic row detail to whoever drives it. The other
 * methods take back new detail, added or queried rows, permission to add related rows and a
 * recomputed control value.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetSunRowFullView extends IBaseView {

    String getWorkSheetId();

    String getProjectId();

    ArrayList<WorksheetTemplateControl> getControls();

    RowDetailData getRowDetailDataDymanic();

    void addRowDetailSystemFileds(RowDetailData rowDetailData);

    void renderNewAddDetail(WorkSheetDetail workSheetDetail);

    /**
     * lastPosition and sourceId also appear in allowAddSunRelevance, so both callbacks carry the
     * same position and source context.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity history, int lastPosition, String sourceId);

    void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> rows, WorkSheetRecordHistoryEntity history, WorksheetTemplateControl tempControl);

    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int lastPosition, String sourceId);

    void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean isSubtotal);
}

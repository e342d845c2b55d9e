/*
 * Declares presenter operations for sun rows held by a worksheet control. These cover checking
 * whether rows can be added, adding a sun row from a picked parent row, loading the sun-row
 * worksheet for selection, adding a record and appending queried rows.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;

import java.util.ArrayList;

public interface IWorkSheetSunRowFullPresenter extends IPresenter {

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl worksheetTemplateControl);

    void addSunRowBySelectParentRow(WorksheetTemplateControl sunControl, EventSelectRelevanceRow eventSelectRelevanceRow);

    void getControlSunRowWorksheetDetailIntoSelect(WorksheetTemplateControl control);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRowsBean, int pageSize, String appId, String viewId);
    /**
     * The only member here with a return value: a String for componentsBean, worked out from the
     * whole control list, with isAdd flagging whether the record is being added.
     */
    String getFormaluteCurrentControlValue(WorksheetTemplateControl componentsBean, ArrayList<WorksheetTemplateControl> controls, boolean isAdd);

    /**
     * Receives the query result list together with the control and the WorkSheetQuery that
     * produced it.
     */
    void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> result, WorksheetTemplateControl control, WorkSheetQuery query);
}

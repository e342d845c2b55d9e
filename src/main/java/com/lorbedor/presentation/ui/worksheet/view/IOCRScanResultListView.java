/*
 * Declares the contract for a screen that shows a list of scan results, on top of IBaseView. It
 * receives worksheet detail and, for each relevance control, its candidate entities.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IOCRScanResultListView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    /**
     * checkIds is an array, not a list, passed with the entities for the given control. The
     * interface does not say whether it can be null or empty.
     */
    void renderControlRelevanceEntities(WorksheetTemplateControl control,ArrayList<WorksheetRecordListEntity> entities,String[] checkIds);
}

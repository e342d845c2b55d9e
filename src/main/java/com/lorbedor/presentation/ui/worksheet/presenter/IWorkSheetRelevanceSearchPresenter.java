/*
 * Declares the presenter contract for searching relation rows. getRowRelationRows takes keyWords
 * and an isLoadMore flag, upodateRowRelationRows writes a changed relation set back, and three
 * setters each act on one WorksheetRecordListEntity using its control.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRelevanceSearchPresenter extends IPresenter {
    void getRowRelationRows(String rowId, String currRowId, String viewId, boolean showRowAddRecord, WorksheetTemplateControl control, boolean isDraft, WorksheetTemplateEntity entity, String keyWords, boolean isLoadMore);

    /**
     * Matches IWorkSheetRowListFragmentPresenter.upodateRowRelationRows except that it lacks the
     * trailing isMvp flag. The chosen items come in as an entity list, alongside a newValues
     * string and a list of tempAddRows ids.
     */
    void upodateRowRelationRows(String projectId, String worksheetId, String rowId, boolean isTitle, ArrayList<WorksheetRecordListEntity> items, String controlId, String newValues, ArrayList<String> tempAddRows, WorkSheetRecordHistoryEntity record, WorksheetTemplateControl control, String previousTitle, String viewId, boolean needModifiy);

    /**
     * setSpecialSubValue, setThirdSpecialValue and setFourSpecialValue all share the signature
     * (WorksheetRecordListEntity, WorksheetTemplateControl).
     */
    void setSpecialSubValue(WorksheetRecordListEntity historyEntity, WorksheetTemplateControl control);

    void setThirdSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl control);

    void setFourSpecialValue(WorksheetRecordListEntity item, WorksheetTemplateControl control);
}

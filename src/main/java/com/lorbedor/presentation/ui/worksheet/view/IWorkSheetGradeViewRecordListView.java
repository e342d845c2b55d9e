/*
 * Extends the record-list view contract with callbacks for load-more state, row button clicks,
 * extra rows, filters and the results of copying or deleting a view. Rows travel as ArrayLists of
 * WorksheetRecordListEntity, and filters as WorkSheetFilterList objects, one at a time or as a
 * list.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public interface IWorkSheetGradeViewRecordListView extends INewWorkSheetViewRecordListView {
    void showOrHideLoadMore(boolean isLoadMore);

    void handleRowButtonClick(WorksheetRecordListEntity clickEntity, RowDetailData rowDetailData, WorkSheetRowBtn btn);

    /**
     * Two overloads share this name. This one receives the current list plus a second list of
     * extra entities. The next one receives the list plus a single entity and its row id.
     */
    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> entities, ArrayList<WorksheetRecordListEntity> moreEntities);

    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> entities, WorksheetRecordListEntity currentEntity, String currentRowId);

    void showFilterDialog();

    void createFilterSuccess(WorkSheetFilterList filterList);

    /**
     * The annotation makes the compiler check that INewWorkSheetViewRecordListView already
     * declares this exact signature, so renaming or retyping it there breaks this line.
     */
    @Override
    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filterLists);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void refreshFilterList();

    void copyViewSuccess(WorkSheetView workSheetView);

    void deleteViewSuccess(WorkSheetView workSheetView);
}

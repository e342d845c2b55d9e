/*
 * Declares the callbacks a full-table worksheet screen receives: paged rows, worksheet info,
 * filter list handling, field permissions, a new entity name and added rows. It must also supply
 * an event bus id.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetTableFullView extends IBaseView {

    /**
     * Each batch comes with its paging state: pageIndex, whether this is the first page and
     * whether more pages remain.
     */
    void loadData(ArrayList<WorksheetRecordListEntity> rows, int pageIndex, boolean isFirstPage, boolean hasMore);

    void setWorksheetInfo(WorkSheetDetail workSheetDetail);


    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> worksheetFilters);

    void showFilterDialog();

    void createFilterSuccess(WorkSheetFilterList filterList);

    void refreshFilterList();

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissionList);

    void updateEntityName(String newName);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows);

    String getEventBusId();
}

/*
 * Declares the callbacks a worksheet recycle bin screen receives: the template, paged rows, row
 * updates, a load-more failure, and the completion of restoring rows, permanent removal and
 * clearing all rows.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWorksheetRecycleBinView extends IBaseView{

    void loadData(List<WorksheetRecordListEntity> rows, int pageIndex, boolean isFirst, boolean hasMore);

    void showLoadMoreError(boolean isLoadMore);

    void updateRow(int position, WorksheetRecordListEntity row);

    /**
     * 还原行
     */
    void restoreWorksheetRowsSuccess();

    /**
     * 物理删除行
     */
    void removeWorksheetRowCompleteSuccess();



    /**
     * 设置模板
     */
    void setTemplate(WorksheetTemplateEntity worksheetTemplateEntity);

    /**
     * Sits beside removeWorksheetRowCompleteSuccess and, like it, carries no data.
     */
    void removeAllRowsSuccess();

}

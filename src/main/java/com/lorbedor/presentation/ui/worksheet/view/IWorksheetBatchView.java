/*
 * Declares the callbacks a batch operation screen on worksheet records receives: the template,
 * paged rows, a load-more failure, and the completion of row deletion and of batch read.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWorksheetBatchView extends IBaseView{
    /**
     * 设置模板信息
     */
    void setTemplate(WorksheetTemplateEntity worksheetTemplateEntity);

    void loadData(List<WorksheetRecordListEntity> rows, int pageIndex, boolean isFirst, boolean hasMore);

    void showLoadMoreError(boolean isLoadMore);

    void deleteRowsSuccess();

    void batchReadSuccess();

}

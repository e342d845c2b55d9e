/*
 * Declares the contract for a worksheet draft list, on top of IBaseView. It receives loaded and
 * appended draft entities with a temporary-row count, the worksheet detail, and a hook for when a
 * row removal completes.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IWorkSheetDraftView extends IBaseView {
    /**
     * tempRowCount comes with the list. showDialog and defaultLoadMore are independent flags, and
     * the interface does not say how they interact.
     */
    void loadData(List<WorksheetRecordListEntity> list, int tempRowCount, boolean showDialog, boolean defaultLoadMore);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, int tempRowCount);

    void renderSheetInfo(WorkSheetDetail workSheetDetail);

    void removeWorksheetRowCompleteSuccess();
}

/*
 * Declares relevance-row search callbacks over IBaseView: a found row carrying the isMoreAdd and
 * isFromQuery flags also used by the record-detail contract, a load-more error with a clear flag,
 * and a list of deleted entities to remove.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetRelevanceRowSearchView extends IBaseView{
    void renderRowEntity(WorkSheetRecordHistoryEntity result, boolean isMoreAdd, boolean isFromQuery);

    void showLoadMoreError(boolean isClear);

    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> deletesEntities);
}

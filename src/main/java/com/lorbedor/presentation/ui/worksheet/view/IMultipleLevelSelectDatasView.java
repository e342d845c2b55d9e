/*
 * View contract extending IBaseView for a record list. It is handed its
 * MultipleLevelControlSelectDialogFragment container, receives records with a total count plus
 * refresh and has-more flags, and receives search results as one list.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IMultipleLevelSelectDatasView extends IBaseView {
    void setContainerView(MultipleLevelControlSelectDialogFragment context);

    void loadData(List<WorksheetRecordListEntity> dataList,int count, boolean isRefresh, boolean hasMore);

    void loadSearchData(ArrayList<WorksheetRecordListEntity> searchResultAll);
}

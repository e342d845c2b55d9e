/*
 * Declares loading worksheet detail by id, setting a WorkSheetDetail passed in, and fetching row
 * entities with nineteen parameters.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IOCRScanResultListPresenter extends IPresenter {

    void getWorkSheetDetail(String id);

    void setWorkSheetDetail(WorkSheetDetail data);

    /**
     * Here pageSize comes before pageIndex, the reverse of the record-history calls in the other
     * presenters. Both are ints, so a swap compiles.
     */
    void getWorkSheetRowEntities(String controlId, String id, int status, String keywords, String parentId, String sortType,
                                 int pageSize, int pageIndex, int parentControlType, boolean isSearch, int searchType, String appId,
                                 boolean clearKeyword, String viewId, String groupId, String controlName, String rowId, String filters,
                                 WorksheetTemplateControl control);
}

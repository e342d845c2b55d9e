/*
 * Declares presenter operations for a worksheet's views: reordering them from a single viewIds
 * string, deleting one view and fetching the worksheet detail; WorkSheetViewsPresenter below
 * implements it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetViewsPresenter extends IPresenter {

    void sortWorksheetView(String viewIds, String worksheetId, String appId);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);

    void getWrokSheetDetail(String workSheetId, String projectId);

}

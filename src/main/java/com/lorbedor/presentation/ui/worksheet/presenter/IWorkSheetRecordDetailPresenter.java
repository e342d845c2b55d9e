/*
 * Declares a compact record detail presenter contract: loading a row, its related rows, worksheet
 * info, node detail and member permission, and creating, updating, deleting, removing, restoring
 * and retitling rows. Every method is void, so results never come back as return values.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRecordDetailPresenter extends IPresenter {
    void getRowById(String workSheetId, String rowId,int viewType);

    void getRowsByIds(String controlId, String viewId,String rowId);

    void getWorkSheetInfo(String forExisContrxolRelation);

    void getNodeDetail(String nodeId);

    /**
     * The updateRow call takes posList, a list of Integer values, next to the control list.
     */
    void updateRow(String workSheetId,String rowId,ArrayList<WorksheetTemplateControl> list,ArrayList<Integer> posList);

    void createWorkSheetRow(String workSheetId,ArrayList<WorksheetTemplateControl> list,String nodeId);

    void deleteRow(String rowId,String viewId);

    void removeRowCompletely(String rowId,String viewId);

    void restoreRow(String rowId,String viewId);

    void updateRowTitle(String viewId, String rowId,WorksheetTemplateControl control,String newValue);

    void getMemberPermission(String sourceId);
}

/*
 * Declares a record-detail tab contract. Two queries, isAddRecord and getRowId, are read by
 * callers directly. Callbacks render sheet detail, row detail, buttons, comment count, app detail
 * and field permissions, and receive an int error reason.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetRecordeDetailTabView extends IBaseView {
    boolean isAddRecord();

    String getRowId();

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isEdit);

    void renderDetail(RowDetailData rowDetailData, boolean isUpdate);

    void renderBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    void intoErrorActivity(int reason);

    void renderCommentCount(int count);

    void renderAppDetail(AppDetailData appDetailData);

    /**
     * Permissions arrive as a list of WorkSheetControlPermission, so the implementer can apply
     * them control by control.
     */
    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions);

    void needLoadUrl();
}

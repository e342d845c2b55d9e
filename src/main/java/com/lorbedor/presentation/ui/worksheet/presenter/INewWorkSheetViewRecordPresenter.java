/*
 * Declares one call that adds a record from a control string for a worksheet and view, together
 * with a detail permission list.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface INewWorkSheetViewRecordPresenter extends IPresenter {

    void addRecord(String controlStr, String workSheetId, String workSheetViewId, ArrayList<WorkSheetControlPermission> detailPermission);
}

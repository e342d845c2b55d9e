/*
 * Declares one callback on top of IBaseView, which receives a WorkSheetViewPermissionData object.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetGroupFilterRowListView extends IBaseView{
    void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData viewPermissionData);
}

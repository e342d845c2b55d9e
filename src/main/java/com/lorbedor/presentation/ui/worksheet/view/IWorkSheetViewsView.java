/*
 * Declares the two callbacks a worksheet views screen receives: the worksheet detail and the view
 * that was deleted.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IWorkSheetViewsView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void deleteViewSuccess(WorkSheetView workSheetView);

}

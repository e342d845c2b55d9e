/*
 * View contract extending IBaseView with one callback that renders a WorkSheetDetail.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICopyWorkSheetView extends IBaseView {
    void renderWorkSheetDetail(WorkSheetDetail detail);
}

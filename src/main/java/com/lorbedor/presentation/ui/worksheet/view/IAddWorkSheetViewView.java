/*
 * View callbacks, extending IBaseView, that report an added, updated, deleted or copied
 * WorkSheetView and deliver an updated WorksheetTemplateEntity.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddWorkSheetViewView extends IBaseView {
    void addViewSuccess(WorkSheetView view);

    void updateViewSuccess(WorkSheetView view);

    void deleteViewSuccess(WorkSheetView view);

    void copyViewSuccess(WorkSheetView view);

    void updateTemplateEntity(WorksheetTemplateEntity template);
}
